/*
 * Drives ExitActivity under Robolectric through its buttons, its three app grids and its ad dialog
 * in three settings: online against a PromoServer on local port 8089, offline from the saved
 * "exit_json" preference, and after a failed request. Static lists in Utils are reset before each
 * test and any server is stopped after it, so tests don't see each other's data or port. Grid
 * contents arrive asynchronously, so the online tests poll with await, which also runs queued
 * main-looper work. They compare the three grid sizes as one "a/b/c" string.
 */
package galtetro.liveweather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import galtetro.liveweather.Global.AppList;
import galtetro.liveweather.R;
import galtetro.liveweather.Util.Utils;
import galtetro.liveweather.gcm_notification.PreferencesUtils;
import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * Set only by tests that start a server. JUnit makes a new instance for each test, so this is
     * null in the others.
     */
    private PromoServer server;

    /**
     * These fields are static, so without this reset the apps, status or ad count left by one test
     * would still be there in the next. The last test relies on starting from an empty list, to
     * which it adds one entry.
     */
    @Before
    public void resetSharedState() {
        Utils.status = null;
        Utils.exitAppLists = new ArrayList<>();
        Utils.customAdMasters = new ArrayList<>();
        MeteoActivity.adCount = 0;
    }

    /**
     * Frees port 8089, which the next test that starts a server binds again.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart, so it waits about five seconds at most. Each pass idles
     * the main looper so that results posted from background work reach the views. A condition
     * that is already true costs no sleep, and the final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A grid whose adapter is still unset counts as 0 rather than throwing.
     */
    private static int count(Activity activity, int grid) {
        GridView view = activity.findViewById(grid);
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    /**
     * Sizes of the three grids in order, for example "6/4/3" for 13 apps.
     */
    private static String counts(Activity activity) {
        return count(activity, R.id.gvAppList) + "/" + count(activity, R.id.gvAppList1) + "/"
                + count(activity, R.id.gvAppList2);
    }

    @Test
    public void yesEndsWithOkNoCancelsBackStaysRateOpensTheStore() {
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // Back alone does not close the screen; only Yes or No do.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=galtetro.liveweather",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnYes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // A fresh activity is needed, since the first one is already finishing.
        ExitActivity other = Robolectric.setupActivity(ExitActivity.class);
        other.findViewById(R.id.btnNo).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertTrue(other.isFinishing());
    }

    @Test
    public void onlineTheServersAppsFillTheGridsAndALaterOpeningShowsTheAd() throws Exception {
        // The 13 apps split as 6, 4 and 3 across the grids.
        server = new PromoServer(8089, 13);
        final ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        await(() -> counts(activity).equals("6/4/3"));
        // The response is stored under exit_json, the same key the offline test fills by hand.
        assertTrue(PreferencesUtils.getInstance(activity).getPrefString("exit_json").contains("Promo app 13"));

        GridView second = activity.findViewById(R.id.gvAppList1);
        // Position 1 of the second grid: the first grid holds apps 1 to 6 and the second starts at
        // app 7, so this is app 8.
        second.performItemClick(null, 1, 1);
        assertEquals("market://details?id=example.promo.app8", shadowOf(activity).getNextStartedActivity().getDataString());

        // No await here, because a second opening already has the grids filled when setup returns,
        // and this time it shows the ad dialog.
        ExitActivity later = Robolectric.setupActivity(ExitActivity.class);
        assertEquals("6/4/3", counts(later));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The banner leads to the second ad's link, not the first.
        ad.findViewById(R.id.set_banner).performClick();
        assertEquals("market://details?id=example.promo.ad2", shadowOf(later).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineTheSavedListFillsTheGridsUntilConnectivityComesBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that connectivity can be restored later in the test.
        NetworkInfo mobile = connectivity.getActiveNetworkInfo();
        // With no active network the activity must fall back on the saved list instead of the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PreferencesUtils.getInstance(context).setPrefString("exit_json", "{\"data\":["
                + "{\"app_name\":\"Saved\",\"app_icon\":\"\",\"app_url\":\"market://details?id=saved\"}]}");

        final ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // One saved app fills one cell of the first grid, and no ad dialog shows while offline.
        assertEquals("1/0/0", counts(activity));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        server = new PromoServer(8089, 7);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        // Changing the shadow alone notifies no one; the broadcast is what makes the activity
        // reload.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // With 7 apps, 6 fill the first grid, leaving 1 for the second and none for the third.
        await(() -> counts(activity).equals("6/1/0"));
    }

    @Test
    public void aFailedRequestKeepsTheGrids() throws Exception {
        // A list already in memory, and no server runs in this test, so the request fails.
        Utils.exitAppLists.add(new AppList("Cached", "", "market://details?id=cached"));
        ExitActivity activity = Robolectric.setupActivity(ExitActivity.class);
        // The parser's log entry marks that the failed request has been handled.
        await(() -> !ShadowLog.getLogsForTag("AppListJSONParser").isEmpty());
        assertEquals("1/0/0", counts(activity));
        // The failure neither clears nor extends the static list.
        assertEquals(1, Utils.exitAppLists.size());
    }
}
