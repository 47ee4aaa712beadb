// Stand-in for Material's CollapsingToolbarLayout: a FrameLayout with its stored insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    public WindowInsets lastInsets;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
