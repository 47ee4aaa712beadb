// Stand-in for the shrunk androidx.core AccessibilityViewCommand.
package m0;

import android.view.View;

public interface v_2 {
    boolean perform(View view, n_2 arguments);
}
