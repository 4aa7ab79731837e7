package galtetro.liveweather.Global;

/**
 * One promoted app: its name, the address of its icon and the link that opens it.
 */
public class AppList {

    private String appName;
    private String appIcon;
    private String appUrl;

    public AppList(String appName, String appIcon, String appUrl) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
