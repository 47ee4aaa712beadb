// Stand-in for the shrunk permission library's result callback.
package x3;

public interface e_2 {
    void d(boolean allGranted);

    void i();
}
