// Stand-in for the material TabLayout: a row of tabs, one per pager page; a tap selects a tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    public interface d_2 {
        void c(g_2 tab);

        void b(g_2 tab);

        void a(g_2 tab);
    }

    public static class g_2 {
        private final int position;
        private final TextView view;

        g_2(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int f() {
            return position;
        }

        public g_2 o(int icon) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            return this;
        }
    }

    private final List<g_2> tabs = new ArrayList<>();
    private final List<d_2> listeners = new ArrayList<>();
    private g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tabs are built once, a tap never moves the pager and paging selects no tab, unlike the
     * material TabLayout, which links both ways and follows adapter changes.
     */
    public void setupWithViewPager(ViewPager pager) {
        for (int i = 0; i < pager.getAdapter().c(); i++) {
            TextView view = new TextView(getContext());
            view.setText(pager.getAdapter().getPageTitle(i));
            g_2 tab = new g_2(i, view);
            view.setOnClickListener(v -> select(tab));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        selected = tabs.get(pager.getCurrentItem());
        mark(selected, true);
    }

    private void select(g_2 tab) {
        g_2 old = selected;
        selected = tab;
        mark(old, false);
        mark(tab, true);
        for (d_2 listener : listeners) {
            if (old == tab) listener.a(tab);
            else {
                listener.b(old);
                listener.c(tab);
            }
        }
    }

    private static void mark(g_2 tab, boolean selected) {
        tab.view.setSelected(selected);
        tab.view.setBackgroundColor(selected ? 0xFF0D47A1 : 0);
    }

    public void c(d_2 listener) {
        listeners.add(listener);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public g_2 w(int index) {
        return tabs.get(index);
    }
}
