/*
 * Supplies the pager's fragments and tab labels from AppConfig: page i is a PageFragment for
 * urls[i], labelled with titles[i]. The pager reports the shown fragment through setPrimaryItem,
 * and getCurrentFragment hands that fragment back, null until the first report.
 */
package com.jaldarel.app.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.jaldarel.app.AppConfig;
import com.jaldarel.app.fragment.PageFragment;

// A page per title in tab mode; in drawer mode one page, which the drawer fills.
public class PagerAdapter extends androidx.viewpager.widget.a {

    private final Context context;
    private Fragment currentFragment;

    public PagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int c() {
        // In tab mode, urls needs at least as many entries as titles, since getItem indexes it
        // with the same position.
        return AppConfig.useDrawer ? 1 : AppConfig.titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.newInstance(AppConfig.useDrawer ? null : AppConfig.urls[position]);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object title = AppConfig.titles[position];
        // An Integer is resolved as a string resource id, e.g. R.string.about gives its text; any
        // other title is cast to String.
        return title instanceof Integer ? context.getString((Integer) title) : (String) title;
    }

    @Override
    public void setPrimaryItem(Fragment fragment) {
        currentFragment = fragment;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
