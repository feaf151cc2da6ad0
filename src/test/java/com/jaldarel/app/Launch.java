/*
 * Launches MainActivity under Robolectric and prints what a user would see: title, tabs, drawer
 * entries, loaded page, open dialogs and the latest toast. MainActivityTest reuses start and
 * dialog. The screen is built asynchronously, so start alternates idling the main looper with
 * short real sleeps until an outcome appears or time runs out.
 */
package com.jaldarel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;
import com.google.android.material.navigation.NavigationView;
import com.jaldarel.app.activity.MainActivity;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Starts the app (-Ddrawer=true: drawer mode; -Dlink=URL: opened with a link) and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts MainActivity and waits up to 5 s for its error toast, or its screen and update dialog. */
    static MainActivity start(Intent intent) {
        // Clears the dialogs recorded by earlier launches, so dialog() only finds this launch's.
        ShadowDialog.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 250 rounds of 20 ms give the 5 s limit. A toast ends the wait early, as in the error
        // case, and so does a built pager together with a showing Update dialog.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null && (activity.viewPager == null || dialog("Update") == null); i++) {
            // Runs main-thread work posted by background loading before the next sleep.
            shadowOf(Looper.getMainLooper()).idle();
            // A real sleep gives background threads time to progress, which idling the looper
            // alone does not.
            LockSupport.parkNanos(20_000_000);
        }
        return activity;
    }

    /** The open dialog whose title and message hold text, else null. */
    static AlertDialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shadow's list, so only those still showing count.
            if (dialog.isShowing() && describe(dialog).contains(text)) return (AlertDialog) dialog;
        }
        return null;
    }

    private static String describe(Dialog dialog) {
        // Title and message are joined with " | ", so a single contains() check matches text in
        // either.
        ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
        return alert.getTitle() + " | " + alert.getMessage();
    }

    @Test
    public void start() {
        // Boolean.getBoolean reads a system property, so drawer mode stays off unless
        // -Ddrawer=true is given.
        AppConfig.useDrawer = Boolean.getBoolean("drawer");
        String link = System.getProperty("link");
        // A link arrives as an ACTION_VIEW intent, as when another app opens it.
        MainActivity activity = start(link == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // A null pager means startup failed; then only dialogs and the toast are printed.
        if (activity.viewPager != null) {
            System.out.println("Title: " + activity.getActionBar().getTitle());
            // Tabs are listed only while the tab layout is on screen, so a hidden tab strip prints
            // none.
            for (int i = 0; activity.tabLayout.isShown() && i < activity.tabLayout.getChildCount(); i++) {
                TextView tab = (TextView) activity.tabLayout.getChildAt(i);
                System.out.println("Tab: " + tab.getText() + (tab.isSelected() ? " (selected)" : ""));
            }
            Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            for (int i = 0; i < drawer.size(); i++) {
                System.out.println("Drawer: " + drawer.getItem(i).getTitle() + (drawer.getItem(i).isChecked() ? " (checked)" : ""));
            }
            // The shadow reports the last url passed to loadUrl, not rendered content.
            System.out.println("Page: " + shadowOf(activity.getCurrentFragment().webView).getLastLoadedUrl());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) System.out.println("Dialog: " + describe(dialog));
        }
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
