/*
 * When a chat row is tapped, passes the row position to the "CHAT_NOTIFY" callback's onStop if one
 * is registered, and logs any error. It then swaps the current panel for the collapsed reply panel
 * through the static FxService.instance.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;

import com.mivilor.zbk.server.INotify;
import coo.common.util.Logger;

class ChatItemClickListener implements View.OnClickListener {
	
	final ChatInfoAdapter adapter;
	int position;
	ChatItemClickListener(ChatInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		INotify notify = adapter.provider.getNotify("CHAT_NOTIFY");
    	if(notify != null) {
    		try {
				notify.onStop(position);
			} catch (Throwable e) {
				Logger.printError(e);
			}
    	}
    	
    	// Runs even when no callback exists or it throws, so the panel change happens on every
    	// click.
    	FxService.instance.removePanel();
    	FxService.instance.showCollapseReplyPanel();
    }

}
