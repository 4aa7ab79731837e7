/*
 * Shows an exit confirmation screen that also lists other apps in three grids and may pop up a
 * full-screen custom ad. On create it binds the buttons and grids, then fills the grids from a
 * network request when online, or from the "exit_json" string saved in preferences when offline.
 * The parser reports back through OnAppListReceivedExit, which stores the list in
 * Utils.exitAppLists and splits it across the grids. Ads rotate through Utils.customAdMasters
 * using the shared counter MeteoActivity.adCount. "Yes" finishes with RESULT_OK, "No" finishes
 * without setting a result, and back does nothing.
 */
package galtetro.liveweather.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galtetro.liveweather.Global.AppList;
import galtetro.liveweather.Global.AppListJSONParser;
import galtetro.liveweather.Global.ExpandableGridView;
import galtetro.liveweather.Global.NetworkChangeReceiver;
import galtetro.liveweather.R;
import galtetro.liveweather.Util.Utils;
import galtetro.liveweather.adapter.AppList_Adapter;
import galtetro.liveweather.adapter.AppList_Adapter1;
import galtetro.liveweather.adapter.AppList_Adapter2;
import galtetro.liveweather.gcm_notification.PreferencesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the listener to SelectAllAppsExit, so the parser's results arrive through the
 * callbacks below; only the exit variant does any work.
 */
public class ExitActivity extends Activity implements AppListJSONParser.AppListListener {
    private TextView btnRate;
    /**
     * Each grid is backed by the matching appList field; the click handlers index those lists by
     * position, so a list and its grid's adapter must hold the same items in the same order.
     */
    ExpandableGridView grid_list, grid_list1, grid_list2;
    AppListJSONParser objAppListJSONParser;
    ArrayList<AppList> appList, appList1, appList2;
    private PreferencesUtils pref;
    private TextView no, yes;
    /**
     * A new instance is created and registered in onResume and unregistered in onPause.
     */
    BroadcastReceiver mNetworkBroadcastReceiver;

    /**
     * Reassigned each time setLayoutForAd builds a dialog.
     */
    private ImageView set_banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        objAppListJSONParser = new AppListJSONParser();
        pref = PreferencesUtils.getInstance(this);

        // bindConfirmExit must run first: setNetworkdetail and the listeners below use the grid
        // fields and the three lists that it assigns, and would hit null without it.
        bindConfirmExit();
        setNetworkdetail();
        showCustomAd();

        // Opening is only tried when isOnline reports a network; the URL comes from appList at the
        // tapped position.
        grid_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (isOnline()) {
                    // With no app able to handle the URL, startActivity throws
                    // ActivityNotFoundException, which is caught so a toast is shown instead of a
                    // crash.
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(position).getAppUrl()));
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        grid_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (isOnline()) {
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appList1.get(position).getAppUrl()));
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


        grid_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (isOnline()) {
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(appList2.get(position).getAppUrl()));
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "No internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs only when Utils.status is "true", the ad list is not empty and the banner at the
     * current index is not empty. The counter moves before the dialog is built, wrapping at the
     * last index and staying at 0 when there is a single ad. Example with three ads: adCount 1
     * becomes 2 and ad 2 is shown; next time 2 equals size - 1, so it resets to 0 and ad 0 is
     * shown.
     */
    private void showCustomAd() {
        // matches treats "true" as a whole-string pattern, so only the exact text "true" passes.
        if (Utils.status != null && Utils.status.matches("true")) {
            if (Utils.customAdMasters != null && Utils.customAdMasters.size() > 0) {
                if (!Utils.customAdMasters.get(MeteoActivity.adCount).getAd_banner().matches("")) {
                    if (MeteoActivity.adCount == Utils.customAdMasters.size() - 1) {
                        MeteoActivity.adCount = 0;
                    } else {
                        if (Utils.customAdMasters.size() > 1) {
                            MeteoActivity.adCount++;
                        }
                    }

                    setLayoutForAd();
                }
            }
        }
    }

    /**
     * Builds a title-less, full-screen, translucent dialog whose window is sized to the display's
     * pixel width and height, then shows the banner at the current MeteoActivity.adCount.
     */
    private void setLayoutForAd() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        DisplayMetrics mMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mMetrics);

        // The dialog covers the whole screen.
        int height = mMetrics.heightPixels;
        int width = mMetrics.widthPixels;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.dialog_ad);

        // The layout is set after setContentView so the window takes the full display size
        // measured above.
        dialog.getWindow().setLayout(width, height);

        dialog.setCanceledOnTouchOutside(true);

        set_banner = dialog.findViewById(R.id.set_banner);

        // Use the cached bitmap when there is one for this ad, otherwise load the banner
        if (Utils.customAdMastersBitmap != null && Utils.customAdMastersBitmap.size() > 0) {
            // A size at or below adCount means there is no cached entry for that index. Example:
            // with two cached bitmaps and adCount 2, the banner URL is loaded with Glide; with
            // adCount 1, bitmap 1 is used.
            if (Utils.customAdMastersBitmap.size() <= MeteoActivity.adCount) {
                Glide.with(getApplicationContext())
                        .load(Utils.customAdMasters.get(MeteoActivity.adCount).getAd_banner()).into(set_banner);
            } else {
                set_banner.setImageBitmap(Utils.customAdMastersBitmap.get(MeteoActivity.adCount));
            }
        } else {
            Glide.with(getApplicationContext())
                    .load(Utils.customAdMasters.get(MeteoActivity.adCount).getAd_banner())
                    .into(set_banner);
        }

        set_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MeteoActivity.adCount is read when the banner is tapped, not when the dialog was
                // built.
                gotoStore(Utils.customAdMasters.get(MeteoActivity.adCount).getAds_link());
            }
        });

        // The status and the banner are checked again at the moved index; if either fails, the
        // dialog is built but never shown.
        if (Utils.status.matches("true")) {
            if (!Utils.customAdMasters.get(MeteoActivity.adCount).getAd_banner().matches("")) {
                dialog.show();
            }
        }
    }

    /**
     * Opens the ad's link with ACTION_VIEW and shows a toast when no app can handle it.
     */
    public void gotoStore(String ads_link) {
        final Uri uri = Uri.parse(ads_link);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Assigns every view field and creates the three empty lists; setRecyclerView clears these
     * lists, so they must exist before any app list arrives.
     */
    private void bindConfirmExit() {

        no = findViewById(R.id.btnNo);
        yes = findViewById(R.id.btnYes);
        btnRate = findViewById(R.id.btnRate);
        grid_list = findViewById(R.id.gvAppList);
        grid_list.setExpanded(true);
        grid_list1 = findViewById(R.id.gvAppList1);
        grid_list1.setExpanded(true);
        grid_list2 = findViewById(R.id.gvAppList2);
        grid_list2.setExpanded(true);
        appList = new ArrayList();
        appList1 = new ArrayList();
        appList2 = new ArrayList();

        btnRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The store listing URL is built from this app's own package name.
                final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK with CLEAR_TASK starts the viewer in its own task, clearing any
                // existing task for it.
                myAppLinkToMarket.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK lets the starting activity tell "yes" apart from "no", which finishes
                // without setting a result.
                setResult(RESULT_OK);
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Splits the list by index into three slices: items 0 to 5 go to appList, 6 to 9 to appList1
     * and the rest to appList2. Example: 8 items give slices of 6, 2 and 0. Each adapter is set
     * through runOnUiThread, which runs at once on the UI thread and otherwise posts to it.
     */
    private void setRecyclerView(ArrayList<AppList> lstAppLists) {
        // Clearing first makes a repeated call replace the grids' contents instead of appending to
        // them.
        appList.clear();
        appList1.clear();
        appList2.clear();

        // Both bounds are checked so a list shorter than six items does not throw.
        for (int d = 0; d < 6 && d < lstAppLists.size(); d++) {
            appList.add(lstAppLists.get(d));
            Log.d("size", "setRecyclerView: " + appList.size());
        }

        final AppList_Adapter adapterApp = new AppList_Adapter(this, appList);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                grid_list.setAdapter(adapterApp);

            }
        });

        for (int d = 6; d < 10 && d < lstAppLists.size(); d++) {
            appList1.add(lstAppLists.get(d));
            Log.d("size", "setRecyclerView: " + appList1.size());
        }

        final AppList_Adapter1 adapterApp1 = new AppList_Adapter1(this, appList1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                grid_list1.setAdapter(adapterApp1);
            }
        });

        for (int d = 10; d < lstAppLists.size(); d++) {
            appList2.add(lstAppLists.get(d));
            Log.d("size", "setRecyclerView: " + appList2.size());
        }

        final AppList_Adapter2 adapterApp2 = new AppList_Adapter2(this, appList2);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                grid_list2.setAdapter(adapterApp2);

            }
        });
    }

    /**
     * The parser fetches this path and reports back through OnAppListReceivedExit.
     */
    private void requestAppList() {

        objAppListJSONParser.SelectAllAppsExit(this, "/app_link/journey_exit");

    }

    // Back is ignored; the user leaves through the yes/no buttons
    @Override
    public void onBackPressed() {

    }

    /**
     * Online, a fresh list is always requested; a non-empty Utils.exitAppLists is shown at once,
     * otherwise the request is issued a second time and the grids wait for the callback. Offline,
     * the list saved in preferences is used.
     */
    public void setNetworkdetail() {
        if (isOnline()) {
            requestAppList();
            if (Utils.exitAppLists.size() > 0) {
                setRecyclerView(Utils.exitAppLists);
            } else {
                requestAppList();
            }
        } else {
            showMoreApps();
        }
    }

    /**
     * Left empty; this screen only uses the exit list.
     */
    @Override
    public void OnAppListReceived(ArrayList<AppList> appMasters) {

    }

    /**
     * A null or empty list is ignored, so the grids keep what they show. A non-empty list replaces
     * Utils.exitAppLists, which later instances of this screen show right away.
     */
    @Override
    public void OnAppListReceivedExit(ArrayList<AppList> appMasters) {
        if (appMasters != null && appMasters.size() > 0) {

            Utils.exitAppLists = appMasters;

            setRecyclerView(appMasters);
        }
    }

    /**
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * network also is; any other transport alone gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        }
        return false;
    }

    /**
     * Falls back to the JSON saved under "exit_json"; a missing or empty string does nothing. The
     * two links are only overwritten when present and non-empty. A missing "data" array throws
     * JSONException, which is caught and printed, and the links already set stay set.
     */
    private void showMoreApps() {
        String strResponse = pref.getPrefString("exit_json");

        if (!TextUtils.isEmpty(strResponse)) {
            try {
                JSONObject json = new JSONObject(strResponse);

                // optString returns an empty string for a missing key, so the emptiness check is
                // what filters absent links.
                if (json.optString("ac_link") != null && !TextUtils.isEmpty(json.optString("ac_link"))) {
                    Utils.acc_link = json.optString("ac_link");
                }
                if (json.optString("privacy_link") != null && !TextUtils.isEmpty(json.optString("privacy_link"))) {
                    Utils.privacy_policy = json.optString("privacy_link");
                }

                final JSONArray jArray = json.getJSONArray("data");
                // An empty array leaves the grids as they are.
                if (jArray.length() != 0) {
                    ArrayList<AppList> appList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jArray);

                    setRecyclerView(appList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Listens for connectivity changes while the screen is in front; onPause unregisters the
        // same instance, so each registration is matched by one unregistration.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);

        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(mNetworkBroadcastReceiver);

    }
}
