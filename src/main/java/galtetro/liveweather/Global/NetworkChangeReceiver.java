package galtetro.liveweather.Global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import galtetro.liveweather.activity.ExitActivity;

/**
 * Refreshes the exit screen's grids when connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final ExitActivity exitActivity;

    public NetworkChangeReceiver(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        exitActivity.setNetworkdetail();
    }
}
