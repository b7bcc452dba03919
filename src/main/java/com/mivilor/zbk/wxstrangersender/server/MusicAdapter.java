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

import java.util.List;

public class MusicAdapter extends ArrayAdapter {
	FxService service;
	int layoutRes;
	LayoutInflater inflater;
	private ServicerProvider provider;
	
	public MusicAdapter(Context context, FxService service, int textViewResourceId,
            List rows) {
		super(context, textViewResourceId, rows);
		this.service = service;
		this.layoutRes = textViewResourceId;
		inflater = LayoutInflater.from(context);
		provider = ServicerProvider.getInstance(context, null);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(this.layoutRes, new LinearLayout(this.getContext()));
		TextView positionName = (TextView) convertView.findViewById(R.id.position_name);
		MusicEntry music = (MusicEntry) getItem(position);
		positionName.setText(music.title);
		TextView positionNum = (TextView) convertView.findViewById(R.id.position_num);
		
		positionNum.setText(String.valueOf(music.duration));
		convertView.setOnClickListener(new MusicClickListener(this, position));
		return convertView;
	}
	
}
