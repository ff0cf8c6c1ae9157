package co.ceryle.fitgridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * Stand-in for the FitGridView library's adapter, which Maven Central does not serve. It inflates
 * the item layout for a new cell, reuses the view that the grid hands back for a known one, and
 * lets onBindView fill it.
 */
public abstract class FitGridAdapter extends BaseAdapter {
    private final Context context;
    private final int itemLayout;
    /** Set by FitGridView: row x column. */
    int size;

    public FitGridAdapter(Context context, int itemLayout) {
        this.context = context;
        this.itemLayout = itemLayout;
    }

    public abstract void onBindView(int position, View view);

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        }
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ((FitGridView) parent).cellHeight()));
        onBindView(position, convertView);
        return convertView;
    }
}
