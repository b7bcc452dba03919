package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.view.View.OnClickListener;

import com.mivilor.zbk.wxstrangersender.ui.Information;

class SendClickListener implements OnClickListener {
	final FxService service;

	SendClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		service.provider.putValue("KEY_SEND_MODE", service.sendModeId + "");
		service.provider.putValue("SELECT_INFOS", service.getMessageIds());

		Information.activeInstance.stopSending(13);

		service.setPlayingState(service.sending);
	}
}
