package galtetro.liveweather.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import galtetro.liveweather.R;

/**
 * The hot history map when the extra MAP_HISTORY_TYPE is true, the cold one otherwise. Up goes to
 * HistoryActivity, its parent in the manifest.
 */
public class MapHistoryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        boolean hot = getIntent().getBooleanExtra("MAP_HISTORY_TYPE", true);
        setTitle(hot ? R.string.hot_history : R.string.cold_history);
        ((ImageView) findViewById(R.id.map)).setImageResource(hot ? R.drawable.hot_map : R.drawable.cold_map);
    }
}
