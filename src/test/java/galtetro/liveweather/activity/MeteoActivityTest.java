/*
 * Checks MeteoActivity's navigation. Three menu items each start their own screen, and back opens
 * ExitActivity for a result, after which only RESULT_OK finishes the home screen.
 */
package galtetro.liveweather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import galtetro.liveweather.R;

@RunWith(RobolectricTestRunner.class)
public class MeteoActivityTest {

    @Test
    public void menuLeadsToHistoryWorldAndPreferences() {
        ShadowActivity home = shadowOf(Robolectric.setupActivity(MeteoActivity.class));

        // getNextStartedActivity removes the intent it returns, so each check sees only the one
        // just started.
        home.clickMenuItem(R.id.history);
        assertEquals(HistoryActivity.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
        home.clickMenuItem(R.id.world);
        assertEquals(WorldMeteoActivity.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
        home.clickMenuItem(R.id.preferences);
        assertEquals(PreferencesActivity.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksExitActivityAndOnlyYesEndsTheApp() {
        MeteoActivity activity = Robolectric.setupActivity(MeteoActivity.class);
        ShadowActivity home = shadowOf(activity);

        activity.onBackPressed();
        // Back starts ExitActivity for a result rather than finishing the home screen directly.
        Intent exit = home.getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // The result is delivered by hand, since ExitActivity itself is not run in this test.
        home.receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        // A second back press is needed because the first request has already been answered.
        activity.onBackPressed();
        home.receiveResult(home.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }
}
