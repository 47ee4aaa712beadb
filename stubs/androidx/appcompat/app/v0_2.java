// Stand-in for the shrunk appcompat permission result listener; it is an x3.e_2.
package androidx.appcompat.app;

public interface v0_2 extends x3.e_2 {
}
