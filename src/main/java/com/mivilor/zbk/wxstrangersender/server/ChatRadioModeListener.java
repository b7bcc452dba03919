/*
 * Reacts to a mode radio button becoming checked by updating shared FxService state. chatRadioId
 * records the chosen button, selectedChatMessages is cleared or refilled, and chatSendModeId is
 * derived from the new mode. The list adapter is told to redraw after each change to the selection
 * list.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.widget.CompoundButton;

import com.mivilor.zbk.wbl60.R;

/**
 * 切换选项回调，切换附加选项内容
 */
class ChatRadioModeListener implements CompoundButton.OnCheckedChangeListener {
    
    final FxService service;

    ChatRadioModeListener(FxService service){
        this.service = service;
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored, so only the newly checked button changes state.
        if (isChecked) {
        	// Compares the previous mode with the new button, so it must run before chatRadioId
        	// is overwritten below.
        	if( (service.chatRadioId == R.id.radio_all || service.chatRadioId == R.id.radio_random_all || service.chatRadioId == R.id.radio_key )
        	  &&(buttonView.getId() == R.id.radio_self_define || buttonView.getId() == R.id.radio_random_define)){
        		//当从默认模式切换至自定义模式时，清除所有信息
        		service.selectedChatMessages.clear();
        		service.informationAdapter.notifyDataSetChanged();
        	}
            service.chatRadioId = buttonView.getId();
            // For the three default modes (all, random all, key), the selection is replaced by
            // every entry of service.messages. Clearing first keeps entries from being doubled.
            if(service.chatRadioId == R.id.radio_all 
                    || service.chatRadioId == R.id.radio_random_all
                    || service.chatRadioId == R.id.radio_key){
            	service.selectedChatMessages.clear();
                service.selectedChatMessages.addAll(service.messages);
                service.informationAdapter.notifyDataSetChanged();
                    }
           // Maps the mode to a view id. For example, radio_key gives float_collapse, and any mode
           // not listed falls through to chk_information.
           service.chatSendModeId = service.chatRadioId == R.id.radio_random_all? R.id.information_content
                    :service.chatRadioId == R.id.radio_key?R.id.float_collapse
                    :service.chatRadioId == R.id.radio_random_define?R.id.position_name
                    :service.chatRadioId == R.id.radio_random_all?R.id.information_content
                            :service.chatRadioId == R.id.radio_all?R.id.float_textview_collapse
                            :R.id.chk_information;
        }
    }
}
