// Stand-in for the appcompat activity base: a framework Activity whose toolbar is the action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.widget.Toolbar;

public class e_2 extends Activity {
    public void G(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager q() {
        return getFragmentManager();
    }

    public Bar z() {
        return new Bar();
    }

    public class Bar {
        public void k() {
            getActionBar().hide();
        }

        public void t(boolean show) {
            getActionBar().setDisplayHomeAsUpEnabled(show);
        }

        public void s(boolean enabled) {
            getActionBar().setHomeButtonEnabled(enabled);
        }

        public void x(CharSequence title) {
            getActionBar().setTitle(title);
        }
    }
}
