// Stand-in for the viewpager's fragment adapter: c() counts the pages, getItem(i) makes page i's fragment.
package androidx.viewpager.widget;

import android.app.Fragment;
import android.app.FragmentManager;

public abstract class a {
    final FragmentManager fragmentManager;

    protected a(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int c();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void setPrimaryItem(Fragment fragment) {
    }
}
