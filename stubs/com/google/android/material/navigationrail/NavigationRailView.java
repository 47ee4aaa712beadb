// Stand-in for Material's NavigationRailView: a FrameLayout with its top (m) and bottom (n) inset settings.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {
    public Boolean m;
    public Boolean n;

    public NavigationRailView(Context context) {
        super(context);
    }
}
