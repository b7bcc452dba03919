/*
 * Saves the chat send mode and the selected chat message ids to the provider. It then stops
 * sending with code 13 and refreshes the playing state from the service's sending flag. Both
 * values are stored before stopSending runs.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.Information;

class SendModeClickListener implements View.OnClickListener {
	final FxService service;

	SendModeClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		service.provider.putValue("KEY_SEND_CHAT_MODE", String.valueOf(service.chatSendModeId));
		service.provider.putValue("SELECT_INFOS", service.getChatMessageIds());
		Information.activeInstance.stopSending(13);
		service.setPlayingState(service.sending);
	}
		
}
