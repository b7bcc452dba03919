/*
 * Chat counterpart of SendDefineClickListener, checking chatRadioId and selectedChatMessages. It
 * shows a long toast when a define mode has nothing chosen and otherwise removes the panel.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.widget.Toast;

import com.mivilor.zbk.wbl60.R;

class SendSelfDefineClickListener implements View.OnClickListener {
	final FxService service;

	SendSelfDefineClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		if((service.chatRadioId == R.id.radio_random_define || service.chatRadioId == R.id.radio_self_define) && service.selectedChatMessages.size() == 0) {
			Toast.makeText(service, "请指定要发送的消息", Toast.LENGTH_LONG).show();
		}
		else {
			service.removePanel();
		}
    }

}
