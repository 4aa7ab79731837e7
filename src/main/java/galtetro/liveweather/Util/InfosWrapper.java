/*
 * Fixed answers and thin delegates: both flags return constants, rate opens the store page through
 * UtilInfos, otherApps the developer listing.
 */
package galtetro.liveweather.Util;

import android.content.Context;

public class InfosWrapper {

    public static boolean isGoogle() {
        return true;
    }

    public static boolean isGooglePro() {
        return false;
    }

    public static void rate(Context context) {
        UtilInfos.launchMarketLink(context, "android.support.compat");
    }

    public static void otherApps(Context context) {
        UtilInfos.searchMarketLink(context);
    }
}
