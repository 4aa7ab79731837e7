/*
 * Checks that HistoryActivity's tiles, menu and city dialog start the right screens. It then
 * builds each started activity from its intent to check the title, map image or extras it shows.
 * The activity is created as a field, so JUnit's new instance per test gives each test a fresh
 * one. The city test checks the list before and after filtering, and that a click uses the
 * filtered position.
 */
package galtetro.liveweather.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import galtetro.liveweather.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private final HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
    private final ShadowActivity history = shadowOf(activity);

    @Test
    public void hotAndColdTilesOpenTheirOwnMaps() {
        activity.findViewById(R.id.hotLayout).performClick();
        assertMap(history.getNextStartedActivity(), true, R.drawable.hot_map, "Hot history");
        activity.findViewById(R.id.coldLayout).performClick();
        assertMap(history.getNextStartedActivity(), false, R.drawable.cold_map, "Cold history");
    }

    private static void assertMap(Intent intent, boolean hot, int map, String title) {
        // Defaulting to the opposite of the expected value makes a missing extra fail instead of
        // passing by default.
        assertEquals(hot, intent.getBooleanExtra("MAP_HISTORY_TYPE", !hot));
        // Building the target screen from the intent checks that the extra really selects its
        // title and image.
        MapHistoryActivity screen = Robolectric.buildActivity(MapHistoryActivity.class, intent).setup().get();
        assertEquals(title, screen.getTitle().toString());
        // Compares the resource the map drawable was created from, not its pixels.
        assertEquals(map, shadowOf(((ImageView) screen.findViewById(R.id.map)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void worldItemOpensTheWorldMap() {
        // The world item here leads to WorldMeteoActivity, whose map must be the world image.
        history.clickMenuItem(R.id.world);
        WorldMeteoActivity world = Robolectric.buildActivity(WorldMeteoActivity.class,
                history.getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.world_map,
                shadowOf(((ImageView) world.findViewById(R.id.map)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cityDialogFiltersByPrefixAndOpensTheAverages() {
        activity.findViewById(R.id.averageLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Android's showDialog calls this three-argument form; Robolectric's calls another one.
        activity.onPrepareDialog(0, dialog, null);
        ListView list = dialog.findViewById(R.id.list);
        assertArrayEquals(new String[]{"London", "Madrid", "Moscow", "New York", "Paris", "Sydney", "Tokyo"},
                items(list.getAdapter()));

        ((EditText) dialog.findViewById(R.id.city_to_display)).setText("mA");
        assertArrayEquals(new String[]{"Madrid"}, items(list.getAdapter()));

        // Position 0 in the filtered list is Madrid, whereas in the full list it would be London.
        shadowOf(list).performItemClick(0);
        Intent averages = history.getNextStartedActivity();
        assertEquals(AverageTempsActivity.class.getName(), averages.getComponent().getClassName());
        assertEquals("Madrid", averages.getStringExtra("#city#"));
        // The 24 semicolon-separated values for the chosen city arrive as one string extra.
        assertEquals("3;4;6;7;11;15;18;18;15;11;6;4;10;12;16;18;22;28;32;31;26;20;14;10",
                averages.getStringExtra("RawData"));
    }

    /**
     * The cast assumes every adapter item is a String; any other type throws ClassCastException.
     */
    private static String[] items(ListAdapter adapter) {
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) adapter.getItem(i);
        }
        return items;
    }
}
