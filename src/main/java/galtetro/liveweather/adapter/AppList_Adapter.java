package galtetro.liveweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import galtetro.liveweather.Global.AppList;
import galtetro.liveweather.R;

/**
 * Grid cells of promoted apps: the icon, loaded with Glide, above the name.
 */
public class AppList_Adapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<AppList> apps;

    public AppList_Adapter(Context context, ArrayList<AppList> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppList getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        AppList app = getItem(position);
        ((TextView) view.findViewById(R.id.appName)).setText(app.getAppName());
        Glide.with(context).load(app.getAppIcon()).into((ImageView) view.findViewById(R.id.appIcon));
        return view;
    }
}
