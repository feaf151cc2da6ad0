// Stand-in for the support library's permission check.
package c.g.e;

import android.content.Context;

public class a {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
