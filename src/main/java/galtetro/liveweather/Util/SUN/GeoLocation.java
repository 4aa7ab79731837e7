package galtetro.liveweather.Util.SUN;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * Where a city lies: coordinates in degrees, its country code and its time zone.
 */
public class GeoLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private double latitude;
    private double longitude;
    private String countryCode;
    private TimeZone timeZone;

    public GeoLocation(double latitude, double longitude, String countryCode, TimeZone timeZone) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.countryCode = countryCode;
        this.timeZone = timeZone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
