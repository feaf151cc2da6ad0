/*
 * Parses an update description given as JSON, compares its version with the installed versionCode
 * and, when it is higher, shows a dialog whose button opens the description's url. setContext has
 * to run before checkForUpdate, because the package lookup and the dialog both use the one static
 * context.
 */
package com.jaldarel.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

// Offers the update page's link when its version is above the installed versionCode.
public class UpdateChecker {

    private static Context context;

    public static void setContext(Context context) {
        UpdateChecker.context = context;
    }

    public static void checkForUpdate(String json) {
        try {
            JSONObject object = new JSONObject(json);
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // An equal version counts as up to date: with versionCode 3, a version of 3 returns
            // here and 4 shows the dialog.
            if (object.getInt("version") <= installed) return;
            final String url = object.getString("url");
            new AlertDialog.Builder(context)
                    .setTitle("Update available")
                    .setMessage("A new version is available.")
                    .setPositiveButton("Update", (dialog, which) ->
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                    .show();
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            // Malformed JSON, a missing or non-numeric version, a missing url or an unknown
            // package only print the trace, and no dialog appears.
            e.printStackTrace();
        }
    }
}
