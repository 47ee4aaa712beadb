// Stand-in for Material's SwipeDismissBehavior: swipe direction, fade start and end fractions.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int swipeDirection;
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;

    // 可否滑动移除该视图
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
