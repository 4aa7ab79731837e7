package galtetro.liveweather.gcm_notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String values kept in the app's default shared preferences.
 */
public class PreferencesUtils {

    private final SharedPreferences preferences;

    private PreferencesUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferencesUtils getInstance(Context context) {
        return new PreferencesUtils(context);
    }

    public String getPrefString(String key) {
        return preferences.getString(key, null);
    }

    public void setPrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
