/*
 * Taps three preferences of PreferencesActivity by calling onPreferenceTreeClick directly, then
 * checks the intents they start: a store page, a developer page and an email.
 */
package galtetro.liveweather.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    private final PreferencesActivity activity = Robolectric.setupActivity(PreferencesActivity.class);

    /**
     * Returns the intent just started, or null if the click started nothing, which would make the
     * caller throw.
     */
    private Intent click(String key) {
        activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference(key));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateOtherAppsAndContactStartTheirIntents() {
        assertEquals("http://play.google.com/store/apps/details?id=galtetro.liveweather",
                click("rate").getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                click("others").getDataString());
        // The started intent wraps the email in EXTRA_INTENT, as a chooser intent does, so the
        // test unwraps it before checking.
        Intent email = click("contact").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("contact@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Live Weather", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
