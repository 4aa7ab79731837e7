package galtetro.liveweather.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import galtetro.liveweather.R;

/**
 * The world weather map. Up goes to MeteoActivity, its parent in the manifest.
 */
public class WorldMeteoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.map);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ImageView) findViewById(R.id.map)).setImageResource(R.drawable.world_map);
    }
}
