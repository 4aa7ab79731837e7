/*
 * Holds one day of forecast: low and high temperatures as strings, optional icon and condition
 * text, a drawable id, and an ordered list of hourly HoursForecasts entries. Getters that take a
 * Context delegate to Util, so conversion happens on each read without altering the stored
 * strings. It is Serializable, so the hourly entries are written along with the day.
 */
package galtetro.liveweather.MODEL;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import galtetro.liveweather.Util.Util;

public class ForecastConditions implements Serializable {

    private static final long serialVersionUID = -2794343055346902048L;

    private String dayOfWeek;
    private String lowTemperature;
    private String highTemperature;
    private String dayOfWeekLong;

    /**
     * Boxed Integer, so it is null until setIconResId runs; unboxing it directly before then
     * throws NullPointerException.
     */
    private Integer iconResId;

    private String icon;
    private String condition;
    /**
     * Created with the object, so addHoursForecasts never meets a null list; ArrayList keeps the
     * order entries were added.
     */
    private List<HoursForecasts> hoursForecasts = new ArrayList<>();

    /**
     * Leaves icon, condition, iconResId and dayOfWeekLong null; the five-argument constructor also
     * fills icon and condition.
     */
    public ForecastConditions(String dayOfWeek, String lowTemperature, String highTemperature) {
        super();
        this.dayOfWeek = dayOfWeek;
        this.lowTemperature = lowTemperature;
        this.highTemperature = highTemperature;
    }

    public ForecastConditions(String dayOfWeek, String lowTemperature, String highTemperature, String icon, String condition) {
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

    /**
     * The WithUnit getters pass true to the three-argument Util overload; the plain ones use the
     * two-argument form.
     */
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

    public void addHoursForecasts(HoursForecasts hf){
        this.hoursForecasts.add(hf);
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this object and
     * in anything serialized from it later.
     */
    public List<HoursForecasts> getHoursForecasts(){
        return this.hoursForecasts;
    }
}
