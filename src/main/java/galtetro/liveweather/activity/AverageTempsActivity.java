package galtetro.liveweather.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;

import galtetro.liveweather.AverageTempsView;
import galtetro.liveweather.LiveWeatherApp;
import galtetro.liveweather.R;
import galtetro.liveweather.Util.Util;

/**
 * Shows the monthly averages for one city. HistoryActivity opens it with the extras "#city#" (the
 * name) and "RawData" (the ';'-separated values).
 */
public class AverageTempsActivity extends AppCompatActivity {

    private static final int NUMBER_OF_MONTHS = 12;
    private AverageTempsView averageTempsView;
    private TextView cityTxt;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.average_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // cityTxt must already be bound here. onCreate runs setupViews before the first onResume,
        // so it is.
        applyColorsFromPrefs();

        // The data is read again from the launching intent on every resume. If either extra is
        // missing, the views keep what they already show.
        initData(getIntent().getStringExtra("#city#"),
                getIntent().getStringExtra("RawData"));

        sendScreenView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.empty_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up always targets HistoryActivity, whatever screen actually started this one.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                Intent upIntent = new Intent(this, HistoryActivity.class);
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack.
                    TaskStackBuilder.from(this)
                            // Add all of this activity's parents to the back stack
                            .addNextIntent(upIntent)
                                    // Navigate up to the closest parent
                            .startActivities();
                    // Finishing stops this screen from staying under the rebuilt task.
                    finish();
                } else {
                    // This activity is part of this app's task, so simply
                    // navigate up to the logical parent activity.
                    NavUtils.navigateUpTo(this, upIntent);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        averageTempsView = findViewById(R.id.averageTemps);
        cityTxt = findViewById(R.id.city);
    }

    /**
     * Init data with the city name and its average temperatures by month.
     *
     * @param rawData : twelve monthly values followed by twelve more, separated by ';' characters.
     */
    private void initData(String city, String rawData) {

        if (city != null && rawData != null) {

            // Split the data into an array depending on the ; characters.
            ArrayList<String[]> annualConditions = new ArrayList<String[]>();
            String[] data = rawData.split(";");

            // Month i is paired with entry i + 12. For example, month 0 gets {data[0], data[12]}
            // and month 11 gets {data[11], data[23]}. rawData needs at least 24 fields or data[i +
            // 12] throws. String.split drops trailing empty fields, so "...;;" ends up with fewer
            // fields than separators suggest.
            for (int i = 0; i < NUMBER_OF_MONTHS; ++i) {
                annualConditions.add(new String[]{data[i], data[i + NUMBER_OF_MONTHS]});
            }

            cityTxt.setText(city);
            averageTempsView.setAnnualConditions(annualConditions);
        }

    }

    private void applyColorsFromPrefs() {

        HashMap<String, String> mapColors = Util.getColorsFromPreferences(getApplicationContext());
        // Both preference values must be colour strings that Color.parseColor accepts, such as
        // "#RRGGBB". Any other string makes it throw.
        int mainTextColor = Color.parseColor(mapColors.get("textColor"));
        int secondTextColor = Color.parseColor(mapColors.get("secondTextColor"));

        cityTxt.setTextColor(mainTextColor);
        if (averageTempsView != null) {
            averageTempsView.applyTextColor(mainTextColor, secondTextColor);
        }
    }

    protected void sendScreenView(Activity context) {
        Tracker t = ((LiveWeatherApp) context.getApplication()).getTracker(
                LiveWeatherApp.TrackerName.APP_TRACKER);
        // Set screen name.
        t.setScreenName("Help4");

        // Send a screen view.
        t.send(new HitBuilders.AppViewBuilder().build());
    }
}
