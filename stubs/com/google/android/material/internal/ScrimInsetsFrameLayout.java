// Stand-in for Material's ScrimInsetsFrameLayout: a FrameLayout with its insets rect (g) and scrim (c).
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {
    public Rect g;
    public Drawable c;

    public ScrimInsetsFrameLayout(Context context) {
        super(context);
    }

    // 子类覆盖此方法以接收 insets
    public void a(WindowInsets insets) {
    }
}
