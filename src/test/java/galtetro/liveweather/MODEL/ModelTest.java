package galtetro.liveweather.MODEL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.TimeZone;

import galtetro.liveweather.Util.Meteo;
import galtetro.liveweather.Util.SUN.GeoLocation;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void temperaturesAreShownInThePreferredUnit() {
        CurrentConditions current = new CurrentConditions("Clear", "20", "50", "01d", null, null, null, 5);
        current.setDewpoint("10");
        ForecastConditions day = new ForecastConditions("Mon", "-5", "30");
        HoursForecasts hour = new HoursForecasts("Mon", "0", "12.6");

        assertEquals("20", current.getTemperatureInPreferredUnit(context));
        assertEquals("20°C", current.getTemperatureInPreferredUnitWithUnit(context));
        assertEquals("13°C", hour.getHighTemperatureInPreferredUnitWithUnit(context));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("unit", "F").commit();
        assertEquals("68", current.getTemperatureInPreferredUnit(context));
        assertEquals("68°F", current.getTemperatureInPreferredUnitWithUnit(context));
        assertEquals("50°F", current.getDewpointInPreferredUnit(context));
        assertEquals("23", day.getLowTemperatureInPreferredUnit(context));
        assertEquals("86°F", day.getHighTemperatureInPreferredUnitWithUnit(context));
        assertEquals("32°F", hour.getLowTemperatureInPreferredUnitWithUnit(context));
    }

    @Test
    public void windTextsGiveTheDirectionWhenThereIsAnAngle() {
        CurrentConditions current = new CurrentConditions("Clear", "20", "50", "01d", null, null, null, 5);
        assertEquals("18.0 km/h", current.constructWindCondition());
        current.setAngleForWind(100f);
        assertEquals("E - 18.0 km/h", current.constructWindCondition());

        HoursForecasts hour = new HoursForecasts("Mon", "0", "10");
        hour.constructWindCondition(7, 350);
        assertEquals("N - 25.2 km/h", hour.getWind());
        hour.constructWindCondition(7, 200);
        assertEquals("S - 25.2 km/h", hour.getWind());
    }

    @Test
    public void meteoIsStaleAfterFifteenMinutes() {
        Meteo meteo = new Meteo();
        assertTrue(meteo.isOutOfDate());
        meteo.setLastUpdate(new Date(System.currentTimeMillis() - 14 * 60 * 1000));
        assertFalse(meteo.isOutOfDate());
        meteo.setLastUpdate(new Date(System.currentTimeMillis() - 16 * 60 * 1000));
        assertTrue(meteo.isOutOfDate());
    }

    @Test
    public void meteoFormatsItsDatesAndReadsItsLocation() {
        Meteo meteo = new Meteo("Paris", null, null);
        assertEquals("", meteo.getCurrentDateFormatted());
        assertTrue(Double.isNaN(meteo.getLatitude()));
        assertNull(meteo.getCountryCode());
        assertEquals(TimeZone.getDefault(), meteo.getTimeZone());

        Date date = new Date(2026 - 1900, 6, 14, 9, 5);
        meteo.setLastUpdate(date);
        meteo.setCurrentDate(date);
        assertEquals("09:05", meteo.getLastUpdateFormatted());
        assertEquals("Tuesday 14 July", meteo.getCurrentDateFormatted());

        meteo.setLocation(new GeoLocation(48.85, 2.35, "FR", TimeZone.getTimeZone("Europe/Paris")));
        meteo.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(48.85, meteo.getLatitude(), 0);
        assertEquals(2.35, meteo.getLongitude(), 0);
        assertEquals("FR", meteo.getCountryCode());
        assertEquals("UTC", meteo.getTimeZone().getID());
    }
}
