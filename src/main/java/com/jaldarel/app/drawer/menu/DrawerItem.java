/*
 * Immutable pair of a drawer entry's title and the url it opens.
 */
package com.jaldarel.app.drawer.menu;

public class DrawerItem {
    public final String title;
    public final String url;

    public DrawerItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
