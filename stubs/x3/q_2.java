// Stand-in for the shrunk permission library's request: checks each permission on the activity.
package x3;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class q_2 {
    public static void a(Activity activity, androidx.appcompat.app.v0_2 listener, f_2 interceptor, ArrayList permissions) {
        ArrayList granted = new ArrayList();
        ArrayList denied = new ArrayList();
        for (Object p : permissions) {
            (activity.checkSelfPermission((String) p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        }
        if (denied.isEmpty()) {
            interceptor.g(activity, permissions, granted, true, listener);
        } else {
            interceptor.e(activity, permissions, denied, false, listener);
        }
    }
}
