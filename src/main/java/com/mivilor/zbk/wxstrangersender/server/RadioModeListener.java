package com.mivilor.zbk.wxstrangersender.server;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.mivilor.zbk.wbl60.R;

class RadioModeListener implements OnCheckedChangeListener {
	final FxService service;

	RadioModeListener(FxService service) {
		this.service = service;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			int sendModeId = R.id.information_content;
			if ((service.sendRadioId == R.id.radio_all || service.sendRadioId == R.id.radio_random_all || service.sendRadioId == R.id.radio_key)
					&& (button.getId() == R.id.radio_self_define || button.getId() == R.id.radio_random_define)) {
				service.selectedMessages.clear();
				service.informationAdapter.notifyDataSetChanged();
			}
			service.sendRadioId = button.getId();
			if (service.sendRadioId == R.id.radio_all || service.sendRadioId == R.id.radio_random_all || service.sendRadioId == R.id.radio_key) {
				service.selectedMessages.clear();
				service.selectedMessages.addAll(service.messages);
				service.informationAdapter.notifyDataSetChanged();
			}
			service.sendModeId = service.sendRadioId == R.id.radio_random_all ? sendModeId
					: ((service.sendRadioId == R.id.radio_key) ? R.id.float_collapse
							: ((service.sendRadioId == R.id.radio_random_define) ? R.id.position_name
									: (service.sendRadioId == R.id.radio_random_all ? sendModeId
											: (service.sendRadioId == R.id.radio_all ? R.id.float_textview_collapse
													: R.id.chk_information))));
		}
	}
}
