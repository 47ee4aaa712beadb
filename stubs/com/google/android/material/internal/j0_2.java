// Stand-in for the shrunk Material ViewUtils.RelativePadding: start, top, end, bottom.
package com.google.android.material.internal;

public class j0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
