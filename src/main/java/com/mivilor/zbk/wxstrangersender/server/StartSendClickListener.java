/*
 * On click, saves the send mode and selected message ids through service.provider. It then stops
 * the active Information screen's sending with code 13 and updates the service's playing state.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.Information;

/**
 * 发送按钮回调，保存发送选项，启动发送
 */
class StartSendClickListener implements View.OnClickListener {
    
    final FxService service;

    StartSendClickListener(FxService service){
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.provider.putValue("KEY_SEND_MODE", service.sendModeId+"");
        service.provider.putValue("SELECT_INFOS", service.getMessageIds());
        // Information.activeInstance must be set when the button is clicked, or this call throws.
        Information.activeInstance.stopSending(13);
        service.setPlayingState(service.sending);
    }
}
