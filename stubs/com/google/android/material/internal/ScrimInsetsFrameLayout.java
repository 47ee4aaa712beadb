// Stand-in for Material's ScrimInsetsFrameLayout: a FrameLayout with its insets rect and scrim drawable.
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect insets;
    public Drawable insetForeground;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    // 子类覆盖此方法以接收 insets
    public void onInsetsChanged(WindowInsets insets) {
    }
}
