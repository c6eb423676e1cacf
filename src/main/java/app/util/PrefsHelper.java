/*
 * Reads boolean and int values from one private SharedPreferences file named by prefsName,
 * returning false or 0 when a key is absent. The name and key fields are static but not final.
 */
package app.util;

import android.content.Context;

public class PrefsHelper {
    public static String prefsName = "gogoanimes.tv";

    public static String ratingKey = "IS_RATING";
    public static String sessionCountKey = "SESSION_COUNT";
    public static String getInfoKey = "IS_GET_INFO";

    public static boolean getBooleanPref(Context context, String key) {
        // The contains check returns false for a missing key; a key stored under another type
        // would still make getBoolean throw ClassCastException.
        if (context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).contains(key)) {
            return
                    context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
        } else {
            return false;
        }

    }

    /**
     * Same pattern as getBooleanPref: a missing key gives 0.
     */
    public static int getIntPref(Context context, String key) {
        if (context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).contains(key)) {
            return
                    context.getSharedPreferences(PrefsHelper.prefsName, Context.MODE_PRIVATE).getInt(key, 0);
        } else {
            return 0;
        }
    }
}
