/*
 * Sets the app theme on an activity and tints each menu icon white, skipping items without one;
 * mutate() keeps the tint off other users of the same drawable.
 */
package com.jaldarel.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import com.jaldarel.app.R;

public class ThemeHelper {

    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    public static void tintMenu(Menu menu, Context context) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) icon.mutate().setTint(Color.WHITE);
        }
    }
}
