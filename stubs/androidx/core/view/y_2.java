// Stand-in for the shrunk androidx.core OnApplyWindowInsetsListener.
package androidx.core.view;

import android.view.View;

public interface y_2 {
    l2_2 onApplyWindowInsets(View view, l2_2 insets);
}
