/*
 * Holds the forecast for one time slot: day, hour, low and high temperature strings, optional icon
 * and condition, a drawable id and a wind label. The wind label is not taken from the constructors
 * but built by constructWindCondition from a speed and an angle, and it stays null until that
 * method runs. Getters taking a Context hand the stored temperature strings to Util for conversion
 * at read time.
 */
package galtetro.liveweather.MODEL;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

import galtetro.liveweather.Util.Util;

public class HoursForecasts implements Serializable {

    private static final long serialVersionUID = -1228412354088960504L;

    private String dayOfWeek;
    private String lowTemperature;
    private String highTemperature;
    /**
     * Not set by either constructor; only setHour fills it.
     */
    private String hour;
    private String dayOfWeekLong;

    private Integer iconResId;

    private String icon;
    private String condition;
    /**
     * Derived text only; getWind returns null until constructWindCondition has been called.
     */
    private String wind;

    public HoursForecasts(String dayOfWeek, String lowTemperature, String highTemperature) {
        super();
        this.dayOfWeek = dayOfWeek;
        this.lowTemperature = lowTemperature;
        this.highTemperature = highTemperature;
    }

    /**
     * Adds icon and condition to what the three-argument constructor sets; hour, wind, iconResId
     * and dayOfWeekLong still start null.
     */
    public HoursForecasts(String dayOfWeek, String lowTemperature, String highTemperature, String icon, String condition) {
        super();
        this.dayOfWeek = dayOfWeek;
        this.lowTemperature = lowTemperature;
        this.highTemperature = highTemperature;
        this.icon = icon;
        this.condition = condition;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getLowTemperature() {
        return lowTemperature;
    }

    public void setLowTemperature(String lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public String getHighTemperature() {
        return highTemperature;
    }

    public void setHighTemperature(String highTemperature) {
        this.highTemperature = highTemperature;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getHighTemperatureInPreferredUnitWithUnit(Context context) {
        return Util.getTemperatureInPreferredUnit(context, this.highTemperature, true);
    }

    public String getHighTemperatureInPreferredUnit(Context context) {
        return Util.getTemperatureInPreferredUnit(context, this.highTemperature);
    }

    public String getLowTemperatureInPreferredUnit(Context context) {
        return Util.getTemperatureInPreferredUnit(context, this.lowTemperature);
    }

    public String getLowTemperatureInPreferredUnitWithUnit(Context context) {
        return Util.getTemperatureInPreferredUnit(context, this.lowTemperature, true);
    }

    public String getDayOfWeekLong() {
        return dayOfWeekLong;
    }

    public void setDayOfWeekLong(String dayOfWeekLong) {
        this.dayOfWeekLong = dayOfWeekLong;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    /**
     * Rebuilds wind from scratch on each call, so a second call replaces the label rather than
     * appending to it. The angle is a primitive, so a direction part is always included, unlike
     * the CurrentConditions version; it is narrowed to float for Util. For 10 m/s at angle 90 the
     * result is the direction text, " - ", then "36.0 km/h".
     */
    public void constructWindCondition(double windSpeed, double angleForWind) {
        this.wind = "";
        this.wind += Util.getDirectionFromAngle((float) angleForWind) + " - ";
        // wind speed is in m/s, shown in km/h
        this.wind += String.format(Locale.US, "%.1f", windSpeed * 3.6) + " km/h";
    }

    public String getWind(){
        return this.wind;
    }
}
