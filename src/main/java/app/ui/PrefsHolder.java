package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Holds the app's SharedPreferences in a static field so request classes can read values without a
 * Context.
 */
public class PrefsHolder {


    public static SharedPreferences prefs;

    public PrefsHolder(Context context) {
        // The file is named after the package; each construction replaces the static reference.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * The device id stored under "AndroidId", which FirstMenuImgRequest sends too; a new one is
     * stored the first time.
     */
    public String getUniqueId() {
        if (prefs.getString("AndroidId", null) == null) {
            prefs.edit().putString("AndroidId", UUID.randomUUID().toString()).apply();
        }
        return prefs.getString("AndroidId", null);
    }
}
