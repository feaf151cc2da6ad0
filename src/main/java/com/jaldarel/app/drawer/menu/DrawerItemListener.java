/*
 * Callback that receives the chosen drawer entry together with its tapped menu item.
 */
package com.jaldarel.app.drawer.menu;

import android.view.MenuItem;

public interface DrawerItemListener {
    void onDrawerItemSelected(DrawerItem drawerItem, MenuItem item);
}
