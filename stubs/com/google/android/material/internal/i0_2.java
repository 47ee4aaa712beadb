// Stand-in for the shrunk Material ViewUtils.OnApplyWindowInsetsListener with relative padding.
package com.google.android.material.internal;

import android.view.View;
import android.view.WindowInsets;

public interface i0_2 {
    WindowInsets c(View view, WindowInsets insets, RelativePadding padding);
}
