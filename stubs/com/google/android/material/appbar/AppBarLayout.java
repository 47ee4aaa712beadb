// Stand-in for Material's AppBarLayout: a LinearLayout with its stored insets (l) and status bar foreground (A).
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowInsets;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public WindowInsets l;
    public Drawable A;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return l != null ? l.getSystemWindowInsetTop() : 0;
    }
}
