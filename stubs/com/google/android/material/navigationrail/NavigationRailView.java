// Stand-in for Material's NavigationRailView: a FrameLayout with its top and bottom inset settings.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;

    public NavigationRailView(Context context) {
        super(context);
    }
}
