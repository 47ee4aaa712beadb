// Stand-in for Material's SwipeDismissBehavior: swipe direction (d), alpha fractions (f, g).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int d;
    public float f;
    public float g;

    // 可否滑动移除该视图
    public boolean s(View view) {
        return true;
    }
}
