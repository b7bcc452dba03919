package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.mivilor.zbk.wxstrangersender.ui.Information;

class FriendSendClickListener implements View.OnClickListener {
	final FxService service;
	private final CheckBox thirdCheck;
	private final CheckBox secondCheck;
	private final CheckBox firstCheck;
	FriendSendClickListener(FxService service, CheckBox firstCheck, CheckBox secondCheck, CheckBox thirdCheck) {
		this.service = service;
		this.thirdCheck = thirdCheck;
		this.secondCheck = secondCheck;
		this.firstCheck = firstCheck;
	}

	@Override
	public void onClick(View kView) {
		if(!firstCheck.isChecked() && !secondCheck.isChecked() && !thirdCheck.isChecked()) {
			Toast.makeText(service, "请先勾选一项要发送的内容", Toast.LENGTH_LONG).show();
		}
		else {
			if(service.musicName == null && thirdCheck.isChecked()){
				Toast.makeText(service, "请先选择音频文件", Toast.LENGTH_LONG).show();
			}
			else{
				int option = -128;
				if(thirdCheck.isChecked()){
					option = -192;
				}
				if(secondCheck.isChecked()){
					option -= 32;
				}
				if(firstCheck.isChecked()){
					service.provider.putValue("KEY_SEND_MODE", String.valueOf(service.sendModeId));
					service.provider.putValue("SELECT_INFOS", service.getMessageIds());
					option -= 16;
					
				}
				option -= service.collectIndex;
				Information.activeInstance.notifyStopped(option);
				service.setPlayingState(service.sending);
				Information.activeInstance.stopSending(13);
			}
		}
    }
	
}
