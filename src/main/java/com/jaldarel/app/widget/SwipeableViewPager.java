/*
 * A ViewPager with only the layout-inflation constructor, adding no behaviour of its own.
 */
package com.jaldarel.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SwipeableViewPager extends ViewPager {

    public SwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
