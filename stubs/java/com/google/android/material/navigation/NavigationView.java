// Stand-in for the material NavigationView: a header, then a row for each menu item; a tap performs it.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private final Menu menu = new PopupMenu(getContext(), this).getMenu();
    private final LinearLayout rows = new LinearLayout(getContext());

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows.setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(rows);
    }

    public View f(int index) {
        return getChildAt(index);
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * Rows are rebuilt only when the view is made visible, so later menu changes stay hidden until
     * then, unlike the material NavigationView, which follows its menu.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) return;
        rows.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(32, 32, 32, 32);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setBackgroundColor(item.isChecked() ? 0xFF1565C0 : 0);
            row.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
            rows.addView(row);
        }
    }
}
