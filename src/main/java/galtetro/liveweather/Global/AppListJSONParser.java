package galtetro.liveweather.Global;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import galtetro.liveweather.R;
import galtetro.liveweather.Util.Utils;
import galtetro.liveweather.gcm_notification.PreferencesUtils;

/**
 * Fetches the promoted apps and ads from the promo server, whose base address is the string
 * resource promo_server, and turns its JSON into AppList items.
 */
public class AppListJSONParser {

    public interface AppListListener {
        void OnAppListReceived(ArrayList<AppList> appMasters);

        void OnAppListReceivedExit(ArrayList<AppList> appMasters);
    }

    /**
     * Requests path off the UI thread. A good answer is saved under the preference "exit_json" and
     * fills Utils; the list, or null when the request failed, reaches the context, which must be
     * an AppListListener, on the UI thread.
     */
    public void SelectAllAppsExit(final Context context, final String path) {
        final AppListListener listener = (AppListListener) context;
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppList> apps = null;
                try {
                    String body = get(context.getString(R.string.promo_server) + path);
                    apps = readResponse(new JSONObject(body));
                    PreferencesUtils.getInstance(context).setPrefString("exit_json", body);
                } catch (IOException | JSONException e) {
                    Log.w("AppListJSONParser", "No app list from " + path, e);
                }
                final ArrayList<AppList> result = apps;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.OnAppListReceivedExit(result);
                    }
                });
            }
        }).start();
    }

    private String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private ArrayList<AppList> readResponse(JSONObject json) throws JSONException {
        ArrayList<AppList> apps = SetAppListPropertiesFromJSONArray(json.getJSONArray("data"));

        Utils.status = json.optString("status");
        ArrayList<CustomAdMaster> ads = new ArrayList<>();
        JSONArray jAds = json.optJSONArray("ads");
        for (int i = 0; jAds != null && i < jAds.length(); i++) {
            JSONObject ad = jAds.getJSONObject(i);
            ads.add(new CustomAdMaster(ad.optString("ad_banner"), ad.optString("ads_link")));
        }
        Utils.customAdMasters = ads;
        if (!json.optString("ac_link").isEmpty()) {
            Utils.acc_link = json.optString("ac_link");
        }
        if (!json.optString("privacy_link").isEmpty()) {
            Utils.privacy_policy = json.optString("privacy_link");
        }
        return apps;
    }

    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jArray) throws JSONException {
        ArrayList<AppList> apps = new ArrayList<>();
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject app = jArray.getJSONObject(i);
            apps.add(new AppList(app.optString("app_name"), app.optString("app_icon"), app.optString("app_url")));
        }
        return apps;
    }
}
