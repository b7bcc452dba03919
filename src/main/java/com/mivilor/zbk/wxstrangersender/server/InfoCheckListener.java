/*
 * Toggles one information item in the adapter's selected list and updates the row's check box.
 * Clicks are ignored when the radio choice for the adapter's mode is all, random all or key.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.view.View;
import android.widget.CheckBox;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.model.Model$tbInformation;

class InfoCheckListener implements View.OnClickListener {
	final SelectableInfoAdapter adapter;
	Model$tbInformation info;
	
	InfoCheckListener(SelectableInfoAdapter adapter, Model$tbInformation info) {
		this.adapter = adapter;
		this.info = info;
		
	}
	
	@Override
	public void onClick(View kView) {
		// mode 1 checks the service's send radio group and mode 0 its chat radio group. Any other
		// mode value never matches, so the click always toggles.
		if(((adapter.service.sendRadioId == R.id.radio_all || adapter.service.sendRadioId == R.id.radio_random_all || adapter.service.sendRadioId == R.id.radio_key) &&
				adapter.mode == 1) ||
				((adapter.service.chatRadioId == R.id.radio_all || adapter.service.chatRadioId == R.id.radio_random_all || adapter.service.chatRadioId == R.id.radio_key) &&
				adapter.mode == 0)){
		
		}
		else{
			CheckBox checkBox = (CheckBox)kView.findViewById(R.id.chk_information);
	        // A selected item is removed and unchecked; otherwise it is added and checked. Because
	        // add only happens when the item is absent, this path never creates duplicates.
	        if(adapter.selected.contains(info)) {
	        	adapter.selected.remove(info);
	        	checkBox.setChecked(false);
	        }
	        else{
	        	adapter.selected.add(info);
	        	checkBox.setChecked(true);
	        }
		}
        
    }

}
