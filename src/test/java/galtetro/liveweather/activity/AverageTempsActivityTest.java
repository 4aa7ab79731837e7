package galtetro.liveweather.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.ListPreference;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import galtetro.liveweather.LiveWeatherApp;
import galtetro.liveweather.R;

@RunWith(RobolectricTestRunner.class)
public class AverageTempsActivityTest {

    private static final String PARIS = "3;3;5;7;11;14;16;16;13;10;6;3;7;8;12;16;20;23;25;25;21;16;11;8";

    private AverageTempsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AverageTempsActivity.class)
                .putExtra("#city#", "Paris").putExtra("RawData", PARIS);
        return Robolectric.buildActivity(AverageTempsActivity.class, intent).setup().get();
    }

    /** The texts the averages view draws, with the colour of each. */
    private static List<String> drawn(AverageTempsActivity activity) {
        final List<String> texts = new ArrayList<>();
        activity.findViewById(R.id.averageTemps).draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text + " " + Integer.toHexString(paint.getColor()));
            }
        });
        return texts;
    }

    @Test
    public void showsTheCityAndTwelveMonthsAndSendsAScreenView() {
        AverageTempsActivity activity = open();

        assertEquals("Paris", ((TextView) activity.findViewById(R.id.city)).getText().toString());
        List<String> texts = drawn(activity);
        assertEquals(24, texts.size());
        assertEquals("January ff212121", texts.get(0));
        assertEquals("3°C / 7°C ff1565c0", texts.get(1));
        assertEquals("3°C / 8°C ff1565c0", texts.get(23));
        assertEquals("Help4", ((LiveWeatherApp) activity.getApplication())
                .getTracker(LiveWeatherApp.TrackerName.APP_TRACKER).get("&cd"));
    }

    @Test
    public void preferencesChooseTheUnitAndTheColours() {
        PreferencesActivity preferences = Robolectric.setupActivity(PreferencesActivity.class);
        ((ListPreference) preferences.findPreference("unit")).setValue("F");
        ((ListPreference) preferences.findPreference("textColor")).setValue("#C62828");
        ((ListPreference) preferences.findPreference("secondTextColor")).setValue("#2E7D32");
        AverageTempsActivity activity = open();

        assertEquals(Color.parseColor("#C62828"), ((TextView) activity.findViewById(R.id.city)).getCurrentTextColor());
        List<String> texts = drawn(activity);
        assertEquals("January ffc62828", texts.get(0));
        assertEquals("37°F / 45°F ff2e7d32", texts.get(1));
    }
}
