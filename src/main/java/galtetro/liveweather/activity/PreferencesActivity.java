package galtetro.liveweather.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import galtetro.liveweather.R;
import galtetro.liveweather.Util.InfosWrapper;
import galtetro.liveweather.Util.UtilInfos;

/**
 * The temperature unit, the two text colours, and the rate, other apps and contact entries.
 */
public class PreferencesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        String key = preference.getKey();
        if (UtilInfos.RATE_KEY.equals(key)) {
            InfosWrapper.rate(this);
        } else if (UtilInfos.OTHERS_KEY.equals(key)) {
            InfosWrapper.otherApps(this);
        } else if (UtilInfos.CONTACT_KEY.equals(key)) {
            UtilInfos.contact(this);
        } else {
            return super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        return true;
    }
}
