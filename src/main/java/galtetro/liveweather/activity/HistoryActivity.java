/*
 * Offers three entries: the hot and cold layouts open MapHistoryActivity with a boolean extra, and
 * the average layout opens a dialog for searching cities. City data is read once from the
 * averageTemps string array, each entry split at its first ';' into a name and the rest, and kept
 * in resource order in dataCities. As the user types, the dialog keeps only names that start with
 * the typed text, ignoring case. Tapping a name starts AverageTempsActivity with the name and its
 * raw data as extras. The menu adds Up navigation to MeteoActivity and an item that opens
 * WorldMeteoActivity.
 */
package galtetro.liveweather.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import galtetro.liveweather.R;
import galtetro.liveweather.Util.Util;

public class HistoryActivity extends AppCompatActivity {

    /**
     * onCreateDialog builds this dialog once, and onPrepareDialog resets it before every show.
     */
    private static final int DIALOG_CHOOSE_CITY_ID = 343434;

    private View hot;
    private View cold;
    private View average;

    private ListView list;
    /**
     * Holds the names currently in the list, in adapter order, so a click position maps to the
     * tapped name; replaced on each search change and each time the dialog is prepared.
     */
    private String[] values;
    /**
     * Insertion order keeps the resource order in the list; a repeated name keeps its first
     * position but takes the later entry's value.
     */
    private LinkedHashMap<String, String> dataCities = new LinkedHashMap<String, String>();
    private EditText searchCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                Intent upIntent = new Intent(this, MeteoActivity.class);
                if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack.
                    TaskStackBuilder.from(this)
                            // Add all of this activity's parents to the back stack
                            .addNextIntent(upIntent)
                                    // Navigate up to the closest parent
                            .startActivities();
                    finish();
                } else {
                    // This activity is part of this app's task, so simply
                    // navigate up to the logical parent activity.
                    NavUtils.navigateUpTo(this, upIntent);
                }
                return true;

            // Opens WorldMeteoActivity on top of this screen.
            case R.id.world:
                Intent toWorld = new Intent(this, WorldMeteoActivity.class);
                startActivity(toWorld);

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {

        hot = findViewById(R.id.hotLayout);
        cold = findViewById(R.id.coldLayout);
        average = findViewById(R.id.averageLayout);

        hot.setOnClickListener(layoutsClickListener);
        cold.setOnClickListener(layoutsClickListener);
        average.setOnClickListener(layoutsClickListener);

        configureDataCities();
    }

    private void configureDataCities() {

        for (String data : getResources().getStringArray(R.array.averageTemps)) {
            // Every entry must contain ';': otherwise indexOf gives -1 and substring(0, -1)
            // throws. Example: "Name;1;2;3" stores key "Name" with value "1;2;3".
            int firstIndex = data.indexOf(';');
            dataCities.put(data.substring(0, firstIndex),
                    data.substring(firstIndex + 1));
        }
    }

    private View.OnClickListener layoutsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Click on Average Temperatures layout
            if (v.getId() == R.id.averageLayout) {
                // Display the dialog & search over cities
                showDialog(DIALOG_CHOOSE_CITY_ID);

            } else {
                // Click on hot or cold layout
                // Go to the Hot & cold history activity
                final Intent toMapHistoryActivity = new Intent(getApplicationContext(), MapHistoryActivity.class);
                // The extra is true for the hot layout and false for the cold one.
                toMapHistoryActivity.putExtra("MAP_HISTORY_TYPE", v.getId() == R.id.hotLayout);
                startActivity(toMapHistoryActivity);
            }
        }
    };

    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // Guards against a position outside the current values array.
            if (values != null && position < values.length) {

                String city = values[position];
                // The value is everything after the first ';'; AverageTempsActivity reads 24
                // fields from it, twelve monthly values followed by twelve more.
                String rawData = dataCities.get(city);
                Intent toAverageTempsActivity = new Intent(getApplicationContext(), AverageTempsActivity.class);
                toAverageTempsActivity.putExtra("#city#", city);
                toAverageTempsActivity.putExtra("RawData", rawData);
                startActivity(toAverageTempsActivity);
            }
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // nothing to do here
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nothing to do here
        }

        @Override
        public void afterTextChanged(Editable s) {

            // list is null until the dialog has been created.
            if (list != null) {

                String val = s.toString();
                // Rebuilding from the full key set on every change lets deleting characters widen
                // the results again. Example: typing "pa" keeps names starting with "Pa" or "pa",
                // and clearing the text shows all names.
                values = dataCities.keySet().toArray(new String[dataCities.size()]);

                if (val.length() > 0) {

                    ArrayList<String> partialValues = new ArrayList();
                    for (String city : values) {
                        if (city.toLowerCase().startsWith(val.toLowerCase())) {
                            partialValues.add(city);
                        }
                    }

                    values = partialValues.toArray(new String[partialValues.size()]);
                }

                list.setAdapter(new ArrayAdapter(getApplicationContext(),
                        android.R.layout.simple_list_item_1, values));
            }
        }
    };

    private Dialog createListDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.city_average_element);
        // list and searchCity are only assigned here, so onPrepareDialog and the search watcher
        // depend on this dialog having been built.
        this.list = dialog.findViewById(R.id.list);
        list.setOnItemClickListener(listItemClickListener);

        this.searchCity = dialog.findViewById(R.id.city_to_display);
        // Adds the no-suggestions and filter flags to the field's existing input type.
        searchCity.setInputType(searchCity.getInputType() | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_VARIATION_FILTER);

        searchCity.addTextChangedListener(searchTextWatcher);

        // Sets the window width to 300 dp converted to pixels by Util.dpiToPixels, by changing the
        // window's attributes object in place.
        dialog.getWindow().getAttributes().width = (int)Util.dpiToPixels(getApplicationContext(), 300);

        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);

        // With no city data, the list and the search text keep what they held at the last show.
        if (!dataCities.isEmpty()) {
            values = dataCities.keySet().toArray(new String[dataCities.size()]);
            list.setAdapter(new ArrayAdapter(this,
                    android.R.layout.simple_list_item_1, values));

            // Clearing the text fires afterTextChanged, which rebuilds the list from all names.
            searchCity.setText("");
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // Any other id returns null, so no dialog is created for it.
        switch (id) {
            case DIALOG_CHOOSE_CITY_ID:
                dialog = createListDialog();
                break;
        }

        return dialog;
    }
}
