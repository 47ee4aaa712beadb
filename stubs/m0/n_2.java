// Stand-in for the shrunk androidx.core accessibility command arguments; none are read.
package m0;

public class n_2 {
}
