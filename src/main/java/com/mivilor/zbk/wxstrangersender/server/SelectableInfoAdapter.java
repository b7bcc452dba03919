/*
 * Shows each information item as "responseContent--content" with a check box that reflects whether
 * the item is in the shared selected list. InfoCheckListener changes that same list, so the
 * caller's list ends up holding the chosen items. mode decides which radio group controls whether
 * clicks toggle.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.model.Model$tbInformation;
import coo.common.util.Logger;

import java.util.ArrayList;

public class SelectableInfoAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int layoutRes;
    /**
     * Held by reference, so toggles made through InfoCheckListener are visible to whoever passed
     * the list in.
     */
    ArrayList selected;
    FxService service;
    /**
     * InfoCheckListener reads 1 as the send radio group and 0 as the chat radio group; other
     * values let every click toggle.
     */
    int mode;

    public SelectableInfoAdapter(Context context, FxService service, int textViewResourceId,
                                ArrayList selectableInfos, ArrayList selected, int mode) {
        super(context, textViewResourceId, selectableInfos);
        Logger.logMessage("informationTypeCode length="
                        + selectableInfos.size());
        inflater = LayoutInflater.from(getContext());
        this.layoutRes = textViewResourceId;
        this.selected = selected;
        this.service = service;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
    	LinearLayout layout;
        if (convertView == null)
        	layout = (LinearLayout) inflater.inflate(this.layoutRes, new LinearLayout(this.getContext()));
        else
        	layout = (LinearLayout) convertView;
        
		Model$tbInformation info = (Model$tbInformation) getItem(position);
		TextView txt = (TextView)layout.findViewById(R.id.information_content);
		txt.setText(info.responseContent + "--" + info.content);
        ((CheckBox)layout.findViewById(R.id.chk_information)).setChecked(selected.contains(info));
        // A fresh listener per bind ties the row to the item it currently shows.
        layout.setOnClickListener(new InfoCheckListener(this, info));
        return layout;
    }
}
