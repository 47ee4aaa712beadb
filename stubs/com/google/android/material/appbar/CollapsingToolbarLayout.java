// Stand-in for Material's CollapsingToolbarLayout: a FrameLayout with its stored insets (F).
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.l2_2;

public class CollapsingToolbarLayout extends FrameLayout {
    public l2_2 F;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
