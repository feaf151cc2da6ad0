/*
 * Adds checkable entries to a drawer menu and keeps each MenuItem paired with its DrawerItem, in
 * the order added; tapping an entry passes both to the listener.
 */
package com.jaldarel.app.drawer.menu;

import android.view.Menu;
import android.view.MenuItem;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class DrawerMenuHelper {

    private final Menu menu;
    private final DrawerItemListener listener;
    private final Map<MenuItem, DrawerItem> items = new LinkedHashMap<>();

    public DrawerMenuHelper(Menu menu, DrawerItemListener listener) {
        this.menu = menu;
        this.listener = listener;
    }

    public void add(String title, int icon, final DrawerItem item) {
        // Ids follow the map size, so the first entry added gets id 1 and the third gets 3.
        MenuItem menuItem = menu.add(Menu.NONE, items.size() + 1, Menu.NONE, title).setCheckable(true);
        if (icon != 0) menuItem.setIcon(icon);
        menuItem.setOnMenuItemClickListener(clicked -> {
            listener.onDrawerItemSelected(item, clicked);
            // Returning true marks the click as consumed, so no further menu handling runs.
            return true;
        });
        items.put(menuItem, item);
    }

    public Map.Entry<MenuItem, DrawerItem> getFirstItem() {
        // Throws NoSuchElementException when no entry has been added yet.
        return items.entrySet().iterator().next();
    }

    public Collection<MenuItem> getMenuItems() {
        return items.keySet();
    }
}
