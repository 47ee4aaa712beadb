// Stand-in for the shrunk androidx.core ObjectsCompat.equals.
package l0;

import java.util.Objects;

public class b_2 {
    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
