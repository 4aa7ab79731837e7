package galtetro.liveweather.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * Conversions and formats shared by the model and the screens.
 */
public class Util {

    public final static SimpleDateFormat LAST_UPDATE_FORMATTER = new SimpleDateFormat("HH:mm");
    public final static SimpleDateFormat CURRENT_DATE_FORMATTER = new SimpleDateFormat("EEEE d MMMM");

    private final static String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    /**
     * Compass direction of a wind angle in degrees, 0 being north: 100 gives "E", 350 gives "N".
     */
    public static String getDirectionFromAngle(float angle) {
        float normalized = (angle % 360 + 360) % 360;
        return DIRECTIONS[Math.round(normalized / 45) % DIRECTIONS.length];
    }

    public static String getTemperatureInPreferredUnit(Context context, String celsius) {
        return getTemperatureInPreferredUnit(context, celsius, false);
    }

    /**
     * Temperatures are stored in Celsius. The preference "unit" ("C" or "F") chooses the unit
     * shown, rounded to a whole degree. A value that is not a number is returned as it is.
     */
    public static String getTemperatureInPreferredUnit(Context context, String celsius, boolean withUnit) {
        double value;
        try {
            value = Double.parseDouble(celsius);
        } catch (NullPointerException | NumberFormatException e) {
            return celsius;
        }

        String unit = PreferenceManager.getDefaultSharedPreferences(context).getString("unit", "C");
        if ("F".equals(unit)) {
            value = value * 9 / 5 + 32;
        }

        return Math.round(value) + (withUnit ? "°" + unit : "");
    }

    public static float dpiToPixels(Context context, int dpi) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The two text colours chosen in the preferences, as "#RRGGBB" strings under the keys
     * "textColor" and "secondTextColor".
     */
    public static HashMap<String, String> getColorsFromPreferences(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        HashMap<String, String> colors = new HashMap<>();
        colors.put("textColor", prefs.getString("textColor", "#212121"));
        colors.put("secondTextColor", prefs.getString("secondTextColor", "#1565C0"));
        return colors;
    }
}
