/*
 * Opens the details screen for a row tapped in the head list.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import coo.common.database.model.Model$tbMessage;

class HeadItemClickListener implements AdapterView.OnItemClickListener {
    final MessageListFragment outer;

    HeadItemClickListener(MessageListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The row position indexes headMessages directly, because the head list's adapter was
        // built over that same list in loadMessages.
        Model$tbMessage message = (Model$tbMessage) outer.headMessages.get(index);
        Intent intent = new Intent(outer.getActivity(), Information.class);
        intent.putExtra("", String.valueOf(message.id));
        outer.startActivity(intent);
        // Unlike the delayed opener, this path sets no slide animation. It only records the opened
        // id after starting the screen.
        outer.lastMessageId = String.valueOf(message.id);
    }
}
