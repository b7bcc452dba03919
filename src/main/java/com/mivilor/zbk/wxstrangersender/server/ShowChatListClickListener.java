package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.view.View.OnClickListener;

class ShowChatListClickListener implements OnClickListener {
	final FxService service;

	ShowChatListClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		service.showChatMessageList();
	}
}
