// Stand-in for the shrunk androidx.core ViewCompat helpers: layout direction, relative padding.
package androidx.core.view;

import android.view.View;

public class j0_2 {
    public static int d(View view) {
        return view.getLayoutDirection();
    }

    public static void k(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
