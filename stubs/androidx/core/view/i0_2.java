// Stand-in for the shrunk androidx.core ViewCompat helpers: fitsSystemWindows, requestApplyInsets.
package androidx.core.view;

import android.view.View;

public class i0_2 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }

    public static void k(View view) {
        view.requestApplyInsets();
    }
}
