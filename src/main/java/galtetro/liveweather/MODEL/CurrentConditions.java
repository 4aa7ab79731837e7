/*
 * Holds one snapshot of current weather, mostly as ready-to-show strings, plus the raw wind angle
 * and speed from which constructWindCondition builds a wind label on demand. Getters that take a
 * Context pass a stored temperature string to Util, so unit conversion happens at read time and
 * the stored values stay unchanged. The class is Serializable with a fixed serialVersionUID, so
 * every field must keep a serializable type for instances to be written and read back.
 */
package galtetro.liveweather.MODEL;

import android.content.Context;

import java.io.Serializable;
import java.util.Locale;

import galtetro.liveweather.Util.Util;

public class CurrentConditions implements Serializable {

    private static final long serialVersionUID = 6715397776243233860L;
    private String condition;
    private String temperature;
    private String humidity;
    private String icon;
    private String windCondition;
    private String dateTime;
    private int iconResId;
    private String pressure;
    /**
     * Boxed so that null can mean no direction is known; constructWindCondition then leaves out
     * the direction part.
     */
    private Float angleForWind;
    private double windSpeed;
    private String windchill;
    private String dewpoint;
    private String visibility;
    private String dayOfWeekLong;

    /**
     * Only the listed fields are set here; pressure, windchill, dewpoint, visibility and
     * dayOfWeekLong stay null and iconResId stays 0 until their setters run. The speed arrives as
     * an int and is widened into the double field.
     */
    public CurrentConditions(String condition, String temperature, String humidity, String icon, String windCondition, String dateTime,
                             Float angleForWind, int windSpeed) {
        super();
        this.condition = condition;
        this.temperature = temperature;
        this.humidity = humidity;
        this.icon = icon;
        this.windCondition = windCondition;
        this.dateTime = dateTime;
        this.angleForWind = angleForWind;
        this.windSpeed = windSpeed;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getWindCondition() {
        return windCondition;
    }

    public void setWindCondition(String windCondition) {
        this.windCondition = windCondition;
    }

    /**
     * Builds the label from angleForWind and windSpeed alone, not from the windCondition field.
     * With no angle and a speed of 5 the result is "18.0 km/h"; with an angle it is the direction
     * text from Util, then " - ", then the same speed. Locale.US keeps a dot as the decimal
     * separator whatever the device locale.
     */
    public String constructWindCondition() {

        String wind = "";

        if (this.angleForWind != null) {
            wind += Util.getDirectionFromAngle(this.angleForWind) + " - ";
        }

        // wind speed is in m/s, shown in km/h
        wind += String.format(Locale.US, "%.1f", this.windSpeed * 3.6) + " km/h";

        return wind;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Float getAngleForWind() {
        return this.angleForWind;
    }

    public void setAngleForWind(Float angleForWind) {
        this.angleForWind = angleForWind;
    }

    public double getWindSpeed() {
        return this.windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getTemperatureInPreferredUnit(Context context) {
        return Util.getTemperatureInPreferredUnit(context, this.temperature);
    }

    /**
     * Same delegation as getTemperatureInPreferredUnit, but through the three-argument overload
     * with true as the last argument.
     */
    public String getTemperatureInPreferredUnitWithUnit(Context context) {
        return Util.getTemperatureInPreferredUnit(context, this.temperature, true);
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public String getWindchill() {
        return windchill;
    }

    public void setWindchill(String windchill) {
        this.windchill = windchill;
    }

    public String getDewpoint() {
        return dewpoint;
    }

    /**
     * Dewpoint is offered only through the three-argument overload with true, and it is null until
     * setDewpoint has run, so Util receives null before then.
     */
    public String getDewpointInPreferredUnit(Context context) {
        return Util.getTemperatureInPreferredUnit(context, this.dewpoint, true);
    }

    public void setDewpoint(String dewpoint) {
        this.dewpoint = dewpoint;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setDayOfWeekLong(String dayOfWeekLong) {
        this.dayOfWeekLong = dayOfWeekLong;
    }

    public String getDayOfWeekLong() {
        return dayOfWeekLong;
    }
}
