// Stand-in for the shrunk androidx.core Insets: left, top, right, bottom.
package e0;

public class c_2 {
    public static final c_2 e = new c_2(0, 0, 0, 0);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).a == a && ((c_2) o).b == b && ((c_2) o).c == c && ((c_2) o).d == d;
    }
}
