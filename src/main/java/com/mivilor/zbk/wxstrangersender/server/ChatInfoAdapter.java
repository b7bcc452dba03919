/*
 * List adapter that shows each Model$tbInformation's content text in a row and attaches a
 * ChatItemClickListener carrying that row's position. The click listener reaches the "CHAT_NOTIFY"
 * callback through this adapter's provider field. The FxService constructor argument is accepted
 * but not stored.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;

import coo.common.database.model.Model$tbInformation;
import coo.common.util.Logger;

import java.util.ArrayList;

public class ChatInfoAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int layoutRes;
    /**
     * Set from ServicerProvider.getInstance in the constructor and read by ChatItemClickListener
     * when a row is tapped.
     */
    ServicerProvider provider;
    

    public ChatInfoAdapter(Context context, FxService service, int textViewResourceId,
                                ArrayList selectableInfos) {
        super(context, textViewResourceId, selectableInfos);
        Logger.logMessage("informationTypeCode length="
                        + selectableInfos.size());
        inflater = LayoutInflater.from(getContext());
        this.layoutRes = textViewResourceId;
        provider = ServicerProvider.getInstance(context, null);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
    	LinearLayout layout;
        // Inflating with a non-null root attaches the row to a fresh LinearLayout and returns that
        // wrapper, so the cast holds for new rows. Recycled convertViews are the same kind of
        // wrapper.
        if (convertView == null)
        	layout = (LinearLayout) inflater.inflate(this.layoutRes, new LinearLayout(this.getContext()));
        else
        	layout = (LinearLayout) convertView;
        
		Model$tbInformation info = (Model$tbInformation) getItem(position);
		TextView txt = (TextView)layout.findViewById(R.id.information_content);
		txt.setText(info.content);
		// A new listener is attached on every bind, so a recycled row reports its current
		// position, not the one it was first built for.
		layout.setOnClickListener(new ChatItemClickListener(this, position));
                
        return layout;

    }
    
}
