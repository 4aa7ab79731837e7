package galtetro.liveweather.adapter;

import android.content.Context;

import java.util.ArrayList;

import galtetro.liveweather.Global.AppList;

/**
 * The promoted apps' adapter, under the name that the exit screen's grid 3 uses.
 */
public class AppList_Adapter2 extends AppList_Adapter {

    public AppList_Adapter2(Context context, ArrayList<AppList> apps) {
        super(context, apps);
    }
}
