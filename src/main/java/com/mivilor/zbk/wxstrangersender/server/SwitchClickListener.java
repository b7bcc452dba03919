/*
 * On the switch button, builds an option code from two check boxes and saves the send mode and
 * message ids when the second box is checked. It then notifies Information, refreshes the playing
 * state and stops sending with code 13.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.widget.CheckBox;

import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.Information;

class SwitchClickListener implements View.OnClickListener{
	final FxService service;
	private final CheckBox secondCheck;
	private final CheckBox firstCheck;
	
	SwitchClickListener(FxService service, CheckBox firstCheck, CheckBox secondCheck){
		this.service = service;
		this.firstCheck = firstCheck;
		this.secondCheck = secondCheck;
	}

	@Override
	public void onClick(View kView) {
		switch(kView.getId()) {
		case R.id.float_switch:
			// Starts at -1, becomes -2 if the first box is checked, and loses 2 more if the second
			// is. The results are -1 for neither, -2 for first only, -3 for second only and -4 for
			// both.
			int option = -1;
			if(firstCheck.isChecked()){
				option = -2;
			}
			if(secondCheck.isChecked()){
				service.provider.putValue("KEY_SEND_MODE", String.valueOf(service.sendModeId));
				service.provider.putValue("SELECT_INFOS", service.getMessageIds());
				option -= 2;
				
			}
			// notifyStopped receives the option before stopSending is called, and the playing
			// state is refreshed between the two calls.
			Information.activeInstance.notifyStopped(option);
			service.setPlayingState(service.sending);
			Information.activeInstance.stopSending(13);
			break;
		}
	}
	
}
