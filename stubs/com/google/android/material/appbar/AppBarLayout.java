// Stand-in for Material's AppBarLayout: a LinearLayout with its stored insets and status bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public WindowInsets lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }
}
