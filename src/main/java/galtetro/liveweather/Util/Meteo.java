/*
 * Bundles what is kept for one city: current conditions, a list of daily forecasts, sun times, a
 * location, and update and current dates. Ids come from a static counter shared by all instances
 * in the process; static fields are not serialized, so the counter restarts at 0 in a new process
 * while deserialized objects keep their stored ids. Latitude, longitude, country code and time
 * zone are read through the location and fall back to fixed values when it is null.
 */
package galtetro.liveweather.Util;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import galtetro.liveweather.MODEL.CurrentConditions;
import galtetro.liveweather.MODEL.ForecastConditions;
import galtetro.liveweather.Util.SUN.GeoLocation;

public class Meteo implements Serializable {
    private static final long serialVersionUID = 2946843325554547794L;

    /**
     * Post-incremented by the no-argument constructor and pre-incremented by putIdToNext.
     */
    private static long NEXT_ID = 0;

    private long id;

    private CurrentConditions currentConditions;

    /**
     * Starts empty; setForecastConditions can swap in the caller's own list, after which
     * addForecastConditions writes into that list.
     */
    private List<ForecastConditions> forecastConditionses = new LinkedList<>();

    private String city;

    private Date sunrise;
    private Date sunset;

    private GeoLocation location;

    private Date lastUpdate;

    private Date currentDate;

    private boolean isCityInError;

    /**
     * Takes the current counter value, then bumps it: the first instance gets id 0 and leaves
     * NEXT_ID at 1.
     */
    public Meteo() {
        this.id = NEXT_ID++;
    }

    /**
     * Does not touch the counter, so id stays at its default 0 unless putIdToNext is called.
     */
    public Meteo(String city, CurrentConditions currentConditions, GeoLocation location) {
        super();
        this.city = city;
        this.currentConditions = currentConditions;
        this.location = location;
    }

    public boolean isCityInError() {
        return isCityInError;
    }

    public void setCityInError(boolean _isCityInError) {
        this.isCityInError = _isCityInError;
    }

    public CurrentConditions getCurrentConditions() {
        return currentConditions;
    }

    public void setCurrentConditions(CurrentConditions _currentConditions) {
        this.currentConditions = _currentConditions;
    }

    public List<ForecastConditions> getForecastConditionses() {
        return forecastConditionses;
    }

    public void addForecastConditions(ForecastConditions forecastConditions) {
        this.forecastConditionses.add(forecastConditions);
    }

    /**
     * 
     * @return city
     */
    public String getCity() {
        return city;
    }

    public void setCity(String _city) {
        this.city = _city;
    }

    public long getId() {
        return id;
    }

    /**
     * Increments before assigning, so with NEXT_ID at 1 the id becomes 2 and NEXT_ID is 2
     * afterward.
     */
    public void putIdToNext() {
        this.id = ++NEXT_ID;
    }

    public Date getSunrise() {
        return sunrise;
    }

    public void setSunrise(Date _sunrise) {
        this.sunrise = _sunrise;
    }

    public Date getSunset() {
        return sunset;
    }

    public void setSunset(Date _sunset) {
        this.sunset = _sunset;
    }

    /**
     * NaN signals a missing location; test with Double.isNaN, since NaN compares unequal to
     * everything, itself included.
     */
    public double getLatitude() {
        return this.location != null ? this.location.getLatitude() : Double.NaN;
    }

    public double getLongitude() {
        return this.location != null ? this.location.getLongitude() : Double.NaN;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date _lastUpdate) {
        this.lastUpdate = _lastUpdate;
    }

    /**
     * A missing lastUpdate counts as out of date. Otherwise the result is true only strictly after
     * the 15-minute mark: updated at 10:00, it is false at exactly 10:15 and true at 10:16.
     */
    public boolean isOutOfDate() {
        boolean existsAndOutOfDate;

        if (this.lastUpdate == null) {
            existsAndOutOfDate = true;
        } else {
            // data is considered stale 15 minutes after the last update
            Calendar lastUpdateCal = Calendar.getInstance(TimeZone.getDefault());
            lastUpdateCal.setTime(this.lastUpdate);
            lastUpdateCal.add(Calendar.MINUTE, 15);

            Calendar currentCal = Calendar.getInstance(TimeZone.getDefault());
            currentCal.setTime(new Date());

            existsAndOutOfDate = currentCal.after(lastUpdateCal);
        }

        return existsAndOutOfDate;
    }

    /**
     * With no lastUpdate the current time is formatted instead of returning null.
     */
    public String getLastUpdateFormatted() {
        Date d = this.lastUpdate;

        if (d == null) {
            d = new Date();
        }

        return Util.LAST_UPDATE_FORMATTER.format(d);
    }

    /**
     * Returns an empty string, not null, while currentDate is unset.
     */
    public String getCurrentDateFormatted() {
        String f = "";

        if (this.currentDate != null) {
            f = Util.CURRENT_DATE_FORMATTER.format(this.currentDate);
        }

        return f;
    }

    public Date getCurrentDate() {
        return this.currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public String getCountryCode() {
        String countryCode = null;

        if (this.location != null) {
            countryCode = this.location.getCountryCode();
        }

        return countryCode;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    /**
     * Silently ignored when no location is set, so set the location first.
     */
    public void setTimeZone(TimeZone timeZone) {
        if (this.location != null)
            this.location.setTimeZone(timeZone);
    }

    /**
     * Falls back to the device default zone when there is no location.
     */
    public TimeZone getTimeZone() {
        return this.location != null ? this.location.getTimeZone() : TimeZone.getDefault();
    }

    public void setForecastConditions(List<ForecastConditions> forecastConditionses) {
        this.forecastConditionses = forecastConditionses;
    }
}
