// Stand-in for the shrunk androidx.core WindowInsetsCompat: wraps android.view.WindowInsets.
package androidx.core.view;

import android.graphics.Insets;
import android.view.WindowInsets;

public class l2_2 {
    public final j2_2 a;

    public l2_2(WindowInsets insets) {
        a = new j2_2(insets);
    }

    public int b() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public int c() {
        return a.insets.getSystemWindowInsetLeft();
    }

    public int d() {
        return a.insets.getSystemWindowInsetRight();
    }

    public int e() {
        return a.insets.getSystemWindowInsetTop();
    }

    // type 是 WindowInsets.Type 的位掩码
    public e0.c_2 a(int type) {
        Insets i = a.insets.getInsets(type);
        return new e0.c_2(i.left, i.top, i.right, i.bottom);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l2_2 && ((l2_2) o).a.insets.equals(a.insets);
    }
}
