// Stand-in for DrawerLayout: the content, with the second child as a start drawer shown only while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    public interface DrawerListener {
        void onDrawerChanged(boolean open);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();
    private int lockMode;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(1).setVisibility(GONE);
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    public void open() {
        if (lockMode != LOCK_MODE_LOCKED_CLOSED) show(true);
    }

    public void d(int gravity) {
        show(false);
    }

    public void setDrawerLockMode(int mode) {
        lockMode = mode;
    }

    /**
     * Opens or closes at once by visibility and tells listeners immediately; the real DrawerLayout
     * animates the slide.
     */
    private void show(boolean open) {
        getChildAt(1).setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : listeners) listener.onDrawerChanged(open);
    }
}
