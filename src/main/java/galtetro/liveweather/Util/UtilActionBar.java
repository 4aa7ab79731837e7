/*
 * Builds intents for the three top-level screens, each flagged to bring an existing instance to
 * the front of its task rather than stacking a new copy.
 */
package galtetro.liveweather.Util;

import android.content.Context;
import android.content.Intent;

import galtetro.liveweather.activity.MeteoActivity;
import galtetro.liveweather.activity.PreferencesActivity;
import galtetro.liveweather.activity.WorldMeteoActivity;

public class UtilActionBar {

    /**
     * The caller starts the returned intent; nothing is launched here.
     */
    public static Intent createHomeIntent(Context context) {
        Intent intent = new Intent(context, MeteoActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return (intent);
    }

    public static Intent createWorldIntent(Context context) {
        Intent intent = new Intent(context, WorldMeteoActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return (intent);
    }

    public static Intent createPreferencesIntent(Context context) {
        Intent intent = new Intent(context, PreferencesActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return (intent);
    }
}
