package com.mivilor.zbk.wxstrangersender.server;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

/** 
 * 资源播放完成监听器
 */
 
class MusicCompletionListener implements OnCompletionListener {
	
	final FxService service;
	
	MusicCompletionListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		service.onPlayComplete();
	}
	 
}
