// Stand-in for the rating prompt: counts launches and days since the first, then shows the given dialog.
package d.c.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class a {
    private final Activity activity;
    private final SharedPreferences prefs;
    private int days;
    private int launches;
    private boolean showAfterCrash = true;
    private AlertDialog.Builder builder;

    public a(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("rate", Context.MODE_PRIVATE);
    }

    public void e(int days) {
        this.days = days;
    }

    public void f(int launches) {
        this.launches = launches;
    }

    public void g(boolean showAfterCrash) {
        this.showAfterCrash = showAfterCrash;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            prefs.edit().putBoolean("crashed", true).commit();
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    public void d(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public void b() {
        long now = System.currentTimeMillis();
        int count = prefs.getInt("launches", 0) + 1;
        long first = prefs.getLong("first", now);
        boolean crashed = prefs.getBoolean("crashed", false);
        prefs.edit().putInt("launches", count).putLong("first", first).putBoolean("crashed", false).apply();
        if (prefs.getBoolean("never", false) || (crashed && !showAfterCrash)
                || count < launches || now - first < days * 86_400_000L) return;
        AlertDialog dialog = builder.show();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            dialog.getButton(which).setOnClickListener(v -> {
                dialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                }
                if (which == DialogInterface.BUTTON_NEUTRAL) prefs.edit().remove("launches").remove("first").apply();
                else prefs.edit().putBoolean("never", true).apply();
            });
        }
    }
}
