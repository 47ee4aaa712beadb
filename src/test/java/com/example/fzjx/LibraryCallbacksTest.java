/*
 * Exercises TypedCallback when it is built around Material and AppCompat library views or
 * behaviours. The tests call its window-insets, padding, swipe-dismiss, side-sheet and permission
 * callbacks directly and then read the fields those views expose. Every view is built on
 * Robolectric's application context, so nothing is attached to a window.
 */
package com.example.fzjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.v0_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.internal.RelativePadding;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

// 库视图交给 TypedCallback 的回调
@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static WindowInsets insets(int left, int top, int right, int bottom) {
        // Only the system-bar type is set, with the given pixel edges.
        return new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void appBarKeepsFittingInsetsAndRelayoutsOnChange() {
        AppBarLayout bar = new AppBarLayout(context());
        bar.setFitsSystemWindows(true);
        bar.statusBarForeground = new ColorDrawable();
        TypedCallback callback = new TypedCallback(8, bar);
        WindowInsets insets = insets(0, 24, 0, 0);
        // Fitting insets come back as the same object, not consumed, and are kept in lastInsets.
        // With a status bar foreground set, drawing stays enabled.
        assertSame(insets, callback.onApplyWindowInsets(bar, insets));
        assertSame(insets, bar.lastInsets);
        assertFalse(bar.willNotDraw());
        bar.layout(0, 0, 10, 10);
        // A new but equal insets object after layout must not request another layout.
        callback.onApplyWindowInsets(bar, insets(0, 24, 0, 0));
        assertFalse(bar.isLayoutRequested());
        bar.setFitsSystemWindows(false);
        bar.layout(0, 0, 10, 10);
        // Once the bar stops fitting system windows, the stored insets are cleared, and the test
        // expects drawing disabled and a layout requested.
        callback.onApplyWindowInsets(bar, insets);
        assertNull(bar.lastInsets);
        assertTrue(bar.willNotDraw() && bar.isLayoutRequested());
    }

    @Test
    public void collapsingToolbarAndScrimConsumeInsets() {
        CollapsingToolbarLayout toolbar = new CollapsingToolbarLayout(context());
        toolbar.setFitsSystemWindows(true);
        WindowInsets insets = insets(1, 2, 3, 4);
        // The toolbar consumes the insets yet still keeps the original object.
        assertTrue(new TypedCallback(9, toolbar).onApplyWindowInsets(toolbar, insets).isConsumed());
        assertSame(insets, toolbar.lastInsets);
        final WindowInsets[] hooked = new WindowInsets[1];
        ScrimInsetsFrameLayout scrim = new ScrimInsetsFrameLayout(context()) {
            @Override
            public void onInsetsChanged(WindowInsets insets) {
                hooked[0] = insets;
            }
        };
        scrim.insetForeground = new ColorDrawable();
        TypedCallback callback = new TypedCallback(10, scrim);
        assertTrue(callback.onApplyWindowInsets(scrim, insets).isConsumed());
        // The scrim copies the four edges into its Rect and passes the original object to
        // onInsetsChanged.
        assertEquals(new Rect(1, 2, 3, 4), scrim.insets);
        assertSame(insets, hooked[0]);
        assertFalse(scrim.willNotDraw());
        callback.onApplyWindowInsets(scrim, insets(0, 0, 0, 0));
        // With all-zero insets, the test expects drawing turned off.
        assertTrue(scrim.willNotDraw());
    }

    @Test
    public void relativePaddingFollowsLayoutDirection() {
        View view = new View(context());
        new TypedCallback(11, null).c(view, insets(1, 2, 3, 4), new RelativePadding());
        // Left-to-right: start takes the left 1, end takes the right 3, bottom takes 4, and top is
        // left at 0.
        assertEquals("1 0 3 4", view.getPaddingStart() + " " + view.getPaddingTop() + " " + view.getPaddingEnd() + " " + view.getPaddingBottom());
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        new TypedCallback(11, null).c(view, insets(1, 2, 3, 4), new RelativePadding());
        // Right-to-left swaps the sides: start 3, end 1.
        assertEquals("3 1 4", view.getPaddingStart() + " " + view.getPaddingEnd() + " " + view.getPaddingBottom());
    }

    // 上下 inset 设置为 null 时按 fitsSystemWindows; 只加起始边
    @Test
    public void navigationRailAddsTopBottomAndStart() {
        NavigationRailView rail = new NavigationRailView(context());
        rail.paddingTopSystemWindowInsets = true;
        RelativePadding padding = new RelativePadding();
        padding.end = 7;
        new TypedCallback(10, rail).c(rail, insets(1, 2, 3, 4), padding);
        // With the top flag set, top takes 2 and start takes 1, the preset end of 7 is untouched,
        // and bottom stays 0.
        assertEquals("1 2 7 0", padding.start + " " + padding.top + " " + padding.end + " " + padding.bottom);
        rail.paddingTopSystemWindowInsets = false;
        rail.setFitsSystemWindows(true);
        padding = new RelativePadding();
        new TypedCallback(10, rail).c(rail, insets(1, 2, 3, 4), padding);
        // With the flag off and fitsSystemWindows on, bottom takes 4, top stays 0, and the rail's
        // own bottom padding becomes 4.
        assertEquals("1 0 0 4", padding.start + " " + padding.top + " " + padding.end + " " + padding.bottom);
        assertEquals(4, rail.getPaddingBottom());
    }

    @Test
    public void swipeDismissSlidesByDirectionUnlessRefused() {
        View view = new View(context());
        view.layout(0, 0, 100, 50);
        assertTrue(new TypedCallback(new SwipeDismissBehavior()).perform(view, null));
        // Dismissing slides the view by its width, 100, toward the end side and fades it fully
        // out.
        assertEquals(100, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        view.layout(0, 0, 100, 50);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        new TypedCallback(new SwipeDismissBehavior()).perform(view, null);
        // In right-to-left layout the slide goes to -100.
        assertEquals(-100, view.getLeft());
        View kept = new View(context());
        kept.layout(0, 0, 100, 50);
        assertFalse(new TypedCallback(new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        }).perform(kept, null));
        // A behaviour that refuses the view makes perform return false and leaves its position and
        // alpha unchanged.
        assertTrue(kept.getLeft() == 0 && kept.getAlpha() == 1f);
    }

    @Test
    public void sideSheetHeightIsNeverNegative() {
        SideSheetBehavior sheet = new SideSheetBehavior();
        sheet.m = 300;
        sheet.l = 20;
        sheet.n = 10;
        TypedCallback callback = new TypedCallback(sheet);
        assertEquals(300, callback.getSheetWidth());
        // The expected 270 is 300 minus 20 minus 10.
        assertEquals(270, callback.getAvailableHeight());
        sheet.l = 400;
        // Raising l to 400 would go below zero, but the result is held at 0.
        assertEquals(0, callback.getAvailableHeight());
    }

    @Test
    public void permissionsReportGrantedOrDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the camera permission is granted, so RECORD_AUDIO stays denied.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final String[] said = {""};
        v0_2 listener = new v0_2() {
            @Override
            public void d(boolean allGranted) {
                said[0] += "granted " + allGranted;
            }

            @Override
            public void i() {
                said[0] += ", denied";
            }
        };
        TypedCallback callback = new TypedCallback(25);
        callback.d(activity, new ArrayList(Arrays.asList(Manifest.permission.CAMERA)), listener);
        callback.d(activity, new ArrayList(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)), listener);
        // The first call, with all permissions granted, records d(true). The second, with one
        // denied, records only i, so each call reaches exactly one listener method.
        assertEquals("granted true, denied", said[0]);
    }
}
