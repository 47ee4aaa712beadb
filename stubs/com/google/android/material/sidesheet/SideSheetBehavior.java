// Stand-in for Material's SideSheetBehavior: only the sizes that TypedCallback reads.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int l;
    public int m;
    public int n;
}
