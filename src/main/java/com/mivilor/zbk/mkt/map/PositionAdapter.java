/*
 * List adapter that shows each location's name with a delete button, over the same list the
 * activity calls locations.
 */
package com.mivilor.zbk.mkt.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.model.Model$tbLocation;

import java.util.List;

public class PositionAdapter extends ArrayAdapter
{
	BaiduMapActivity activity;
	int itemLayout;
	LayoutInflater inflater;

	/**
	 * 绑定指定资源表的列表适配器
	 * @param ctx 上下文环境
	 * @param resId 资源表ID
	 * @param values 数据项列表
	 */
	public PositionAdapter(Context ctx, BaiduMapActivity activity, int resId, List values)
	{
		super(ctx, resId, values);
		this.activity = activity;
		this.itemLayout = resId;
		inflater =  LayoutInflater.from(ctx);
	}

	public View getView( int position,  View view,  ViewGroup parent)
	{
		View v =  view;
		if (v == null)
			v = inflater.inflate(itemLayout, new LinearLayout(this.getContext()));

		TextView loc = (TextView)v.findViewById(R.id.position_name);
		Model$tbLocation item = (Model$tbLocation)this.getItem(position);
		loc.setText(item.name);
		View btn = v.findViewById(R.id.position_delete);
		// A new listener is set on each bind because a reused row may now show a different item.
		btn.setOnClickListener(new DeleteClickListener(this,item));
		return v;
	}
}
