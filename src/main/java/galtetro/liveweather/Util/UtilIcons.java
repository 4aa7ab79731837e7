/*
 * Translates an icon code string into a drawable resource id through a fixed lookup table filled
 * once when the class loads.
 */
package galtetro.liveweather.Util;

import java.util.HashMap;

import galtetro.liveweather.R;

public class UtilIcons {

    /**
     * Codes ending in n map to moon drawables where one exists; "50d" and "50n" share fog, and
     * "03n" and "04n" share moon_cloudy.
     */
    public final static HashMap<String, Integer> MAP_ICONS = new HashMap<>();
    
    static {
        MAP_ICONS.put("01d", R.drawable.sunny);
        MAP_ICONS.put("01n", R.drawable.moon);
        MAP_ICONS.put("02d", R.drawable.partly_cloudy);
        MAP_ICONS.put("02n", R.drawable.moon_partly_cloudy);
        MAP_ICONS.put("03d", R.drawable.mostly_cloudy);
        MAP_ICONS.put("03n", R.drawable.moon_cloudy);
        MAP_ICONS.put("04d", R.drawable.cloudy);
        MAP_ICONS.put("04n", R.drawable.moon_cloudy);
        MAP_ICONS.put("09d", R.drawable.storm);
        MAP_ICONS.put("09n", R.drawable.moon_rain);
        MAP_ICONS.put("10d", R.drawable.chance_of_rain);
        MAP_ICONS.put("10n", R.drawable.moon_rain);
        MAP_ICONS.put("11d", R.drawable.thunderstorm);
        MAP_ICONS.put("11n", R.drawable.moon_chance_of_storm);
        MAP_ICONS.put("13d", R.drawable.snow);
        MAP_ICONS.put("13n", R.drawable.moon_snow);
        MAP_ICONS.put("50d", R.drawable.fog);
        MAP_ICONS.put("50n", R.drawable.fog);
    }

    /**
     * Unknown codes, null included since HashMap.get accepts it, fall back to sunny: icon("01n")
     * gives moon, icon("xx") gives sunny.
     */
    public static int icon(String openWeatherIconCode) {

        Integer resId = MAP_ICONS.get(openWeatherIconCode);

        if (resId == null) {
            resId = R.drawable.sunny;
        }

        return resId;
    }

}
