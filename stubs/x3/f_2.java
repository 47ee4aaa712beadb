// Stand-in for the shrunk permission library's interceptor: request, granted, denied.
package x3;

import android.app.Activity;

import java.util.ArrayList;

public interface f_2 {
    void d(Activity activity, ArrayList permissions, androidx.appcompat.app.v0_2 listener);

    void g(Activity activity, ArrayList permissions, ArrayList granted, boolean allGranted, e_2 callback);

    void e(Activity activity, ArrayList permissions, ArrayList denied, boolean never, e_2 callback);
}
