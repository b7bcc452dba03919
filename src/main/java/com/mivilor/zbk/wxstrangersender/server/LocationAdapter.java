/*
 * Lists Model$tbLocation rows, showing each name and a "sent/num" pair, where sent comes from
 * LocationDao.getLocationSendCount for the location id. Each row gets a LocationClickListener with
 * its position. That listener reaches the "runCheck" callback through this adapter's provider and
 * closes the panel through its service.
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

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbLocation;

import java.util.List;

public class LocationAdapter extends ArrayAdapter{
	FxService service;
	int layoutRes;
	LayoutInflater inflater;
	ServicerProvider provider;
	
	public LocationAdapter(Context context, FxService service, int textViewResourceId,
            List rows) {
		super(context, textViewResourceId, rows);
		this.service = service;
		this.layoutRes = textViewResourceId;
		inflater = LayoutInflater.from(context);
		provider = ServicerProvider.getInstance(context, null);
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// Inflating with a non-null root returns a new LinearLayout wrapper; a recycled view is
		// reused as it is.
		if (convertView == null)
			convertView = inflater.inflate(this.layoutRes, new LinearLayout(this.getContext()));
		TextView positionName = (TextView) convertView.findViewById(R.id.position_name);
		Model$tbLocation location = (Model$tbLocation) getItem(position);
		positionName.setText(location.name);
		TextView positionNum = (TextView) convertView.findViewById(R.id.position_num);
		
		// A new LocationDao is built for every bind, so the count is read again each time the row
		// is shown. For example, a count of 3 with num 10 displays "3/10".
		LocationDao dao = new LocationDao(getContext(), true);
		positionNum.setText(String.valueOf(dao.getLocationSendCount(location.id)) + "/" + location.num);
		convertView.setOnClickListener(new LocationClickListener(this, position));
		return convertView;
	}
	
	
}
