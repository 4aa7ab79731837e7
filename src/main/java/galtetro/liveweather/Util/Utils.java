package galtetro.liveweather.Util;

import android.graphics.Bitmap;

import java.util.ArrayList;

import galtetro.liveweather.Global.AppList;
import galtetro.liveweather.Global.CustomAdMaster;

/**
 * What the promo server last answered, shared by the screens for this run of the app.
 */
public class Utils {

    public static String acc_link;
    public static String privacy_policy;
    public static String status;
    public static ArrayList<AppList> exitAppLists = new ArrayList<>();
    public static ArrayList<CustomAdMaster> customAdMasters = new ArrayList<>();
    public static ArrayList<Bitmap> customAdMastersBitmap = new ArrayList<>();
}
