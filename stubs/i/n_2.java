// Stand-in for the shrunk appcompat MenuBuilder.Callback.
package i;

import android.view.MenuItem;

public interface n_2 {
    boolean q(p_2 menu, MenuItem item);

    void b(p_2 menu);
}
