/*
 * Steps the service's collectIndex up or down within 1 to 9 and writes it into indexView; the
 * music button loads music instead.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

class CollectIndexClickListener implements View.OnClickListener {
	final FxService service;
	private final TextView indexView;
	CollectIndexClickListener(FxService service, TextView indexView) {
		this.service = service;
		this.indexView = indexView;
	}

	@Override
	public void onClick(View kView) {
		switch(kView.getId()) {
		case R.id.edit_collect_index_add:
			service.collectIndex++;
			// Clamps after incrementing: pressing add at 9 gives 10, which is reset to 9, so the
			// label stays at 9.
			if(service.collectIndex > 9)
				service.collectIndex = 9;
			indexView.setText("收藏位置" + service.collectIndex);
			break;
		case R.id.edit_collect_index_min:
			service.collectIndex--;
			// Same clamp at the low end: pressing minus at 1 gives 0, which is reset to 1.
			if(service.collectIndex < 1)
				service.collectIndex = 1;
			indexView.setText("收藏位置" + service.collectIndex);
			break;
		case R.id.float_music:
			service.loadMusic();
			break;
		}
	}
}
