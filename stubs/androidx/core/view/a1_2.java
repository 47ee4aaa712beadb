// Stand-in for the shrunk androidx.core ViewCompat.offsetLeftAndRight.
package androidx.core.view;

import android.view.View;

public class a1_2 {
    public static void l(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
