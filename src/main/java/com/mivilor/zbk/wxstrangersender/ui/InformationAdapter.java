/*
 * Fills each row of an information list with the information's content, its response content and
 * the number of send records that name it. The count is read fresh from the database on every
 * bind, and the count view gets a click listener built from this adapter and that row's
 * information.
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
import coo.common.database.model.Model$tbInformation;

import java.util.List;

public class InformationAdapter extends ArrayAdapter {
    int                layoutId;
    LayoutInflater     inflater;

    public InformationAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a non-null root and no attach flag, inflate attaches the layout to the new
            // LinearLayout and returns that wrapper, so the wrapper is the view that gets reused.
            convertView = inflater.inflate(layoutId, new LinearLayout(getContext()));
        }
        Model$tbInformation information = (Model$tbInformation) getItem(position);
        ((TextView) convertView.findViewById(R.id.information_content)).setText(information.content);
        ((TextView) convertView.findViewById(R.id.information_key)).setText(information.responseContent);
        TextView count = (TextView) convertView.findViewById(R.id.information_send_count);
        // A self-closing dao is opened for each bind, so every shown row costs one count query.
        count.setText(String.valueOf(new LocationDao(getContext(), true).getInformationSendCount(information.id)));
        count.setOnClickListener(new InfoRecordClickListener(this, information));
        return convertView;
    }
}
