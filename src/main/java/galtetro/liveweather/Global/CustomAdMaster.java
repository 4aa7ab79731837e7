package galtetro.liveweather.Global;

/**
 * One full-screen ad: the address of its banner and the link that a tap opens.
 */
public class CustomAdMaster {

    private String ad_banner;
    private String ads_link;

    public CustomAdMaster(String ad_banner, String ads_link) {
        this.ad_banner = ad_banner;
        this.ads_link = ads_link;
    }

    public String getAd_banner() {
        return ad_banner;
    }

    public String getAds_link() {
        return ads_link;
    }
}
