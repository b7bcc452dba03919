/*
 * List adapter for locations. Each row shows the location's name and a count of the form
 * "sent/num", and has two click targets. Tapping the count opens its records. Tapping delete asks
 * the Information screen to confirm the removal.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbLocation;

import java.util.List;

public class LocationAdapter extends ArrayAdapter {
    /**
     * May be null; the delete listener checks for that before calling it.
     */
    Information        listener;
    int                layoutId;
    LayoutInflater     inflater;

    public LocationAdapter(Context context, Information listener, int layoutId, List list) {
        super(context, layoutId, list);
        this.listener = listener;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a non-null root, inflate attaches the layout to that new LinearLayout and
            // returns the wrapper, so the row view is the wrapper. The lookups by id below still
            // find the inner views.
            convertView = inflater.inflate(layoutId, new LinearLayout(getContext()));
        }
        TextView name = (TextView) convertView.findViewById(R.id.position_name);
        Model$tbLocation location = (Model$tbLocation) getItem(position);
        name.setText(location.name);
        TextView num = (TextView) convertView.findViewById(R.id.position_num);
        LocationDao dao = new LocationDao(getContext(), true);
        // The count is read from the database each time a row is drawn. With 3 sends and num 10
        // the row reads "3/10".
        int enableRecord = dao.getLocationSendCount(location.id);
        num.setText(enableRecord + "/" + location.num);
        // Listeners are made anew on each call, so a recycled row always acts on the location it
        // is showing now and not on an earlier one.
        num.setOnClickListener(new LocationRecordClickListener(this, location));
        convertView.findViewById(R.id.position_delete).setOnClickListener(
                new LocationDeleteClickListener(this, location));
        return convertView;
    }
}
