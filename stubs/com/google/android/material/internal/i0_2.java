// Stand-in for the shrunk Material ViewUtils.OnApplyWindowInsetsListener with relative padding.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.l2_2;

public interface i0_2 {
    l2_2 c(View view, l2_2 insets, j0_2 padding);
}
