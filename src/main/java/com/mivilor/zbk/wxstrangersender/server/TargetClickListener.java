package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

class TargetClickListener implements View.OnClickListener {
	final TargetAdapter adapter;
	int position;
	TargetClickListener(TargetAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		FxService.instance.playMusic(((TargetEntry) adapter.getItem(position)).target, ((TargetEntry) adapter.getItem(position)).title);
		adapter.service.removeMusicPanel();
    }

}
