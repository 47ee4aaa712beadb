// Stand-in for Material's ViewUtils.RelativePadding.
package com.google.android.material.internal;

public class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
