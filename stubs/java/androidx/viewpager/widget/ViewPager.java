// Stand-in for ViewPager: every page's fragment is added at once and only the current page shows.
package androidx.viewpager.widget;

import android.app.Fragment;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private a adapter;
    private Fragment[] pages;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        pages = new Fragment[adapter.c()];
        for (int i = 0; i < pages.length; i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(generateViewId());
            addView(page);
            pages[i] = adapter.getItem(i);
            adapter.fragmentManager.beginTransaction().add(page.getId(), pages[i]).commitNow();
        }
        setCurrentItem(0);
    }

    public a getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < pages.length; i++) getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        adapter.setPrimaryItem(pages[item]);
    }

    /**
     * Empty here, unlike the real ViewPager, which keeps this many pages on each side of the
     * current one.
     */
    public void setOffscreenPageLimit(int limit) {
    }
}
