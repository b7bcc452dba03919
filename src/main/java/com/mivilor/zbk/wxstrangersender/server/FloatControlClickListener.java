/*
 * Routes clicks on the expanded control panel. Close removes the panel, and collapse replaces it
 * with the collapsed reply panel. The two music buttons load or send audio through the service.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.wbl60.R;

class FloatControlClickListener implements View.OnClickListener {
	final FxService service;

	FloatControlClickListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onClick(View kView) {
		switch(kView.getId()) {
		case R.id.close:
			service.removePanel();
			break;
		case R.id.float_music:
			service.loadMusic();
			break;
		case R.id.float_collapse:
			service.removePanel();
			service.showCollapseReplyPanel();
			break;
		// 发送音频	
		case R.id.float_music_send:
			service.sendMusic();
        	break;
		}
		
    }
}
