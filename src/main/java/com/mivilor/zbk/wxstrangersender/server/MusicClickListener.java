package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

class MusicClickListener implements View.OnClickListener {
	final MusicAdapter adapter;
	int position;
	MusicClickListener(MusicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		FxService.instance.playMusic(((MusicEntry) adapter.getItem(position)).path, ((MusicEntry) adapter.getItem(position)).title);
		adapter.service.removeMusicPanel();
    }

}
