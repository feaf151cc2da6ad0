// Stand-in for the appcompat drawer toggle: the toolbar's navigation button opens and closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private boolean open;

    /**
     * Ignores openText and closeText, which the appcompat drawer toggle uses as accessibility
     * descriptions.
     */
    public b_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openText, int closeText) {
        this.drawer = drawer;
        this.toolbar = toolbar;
    }

    @Override
    public void onDrawerChanged(boolean open) {
        this.open = open;
    }

    public void i() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(v -> {
            if (open) drawer.d(Gravity.START);
            else drawer.open();
        });
    }
}
