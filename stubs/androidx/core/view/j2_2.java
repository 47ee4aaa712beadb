// Stand-in for the shrunk androidx.core WindowInsetsCompat implementation.
package androidx.core.view;

import android.view.WindowInsets;

public class j2_2 {
    public final WindowInsets insets;

    j2_2(WindowInsets insets) {
        this.insets = insets;
    }

    // 消费全部 insets
    public l2_2 c() {
        return new l2_2(WindowInsets.CONSUMED);
    }

    public e0.c_2 k() {
        return new l2_2(insets).a(WindowInsets.Type.systemBars());
    }
}
