/*
 * Opens the send-record screen for one message, passing its id under "mid" and its content under
 * "infocontent".
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Intent;
import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.record.MessageRecordActivity;

import coo.common.database.model.Model$tbMessage;

class MessageRecordClickListener implements View.OnClickListener {
    private final Model$tbMessage message;
    final  MessageAdapter         outer;

    MessageRecordClickListener(MessageAdapter outer, Model$tbMessage message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(outer.getContext(), MessageRecordActivity.class);
        intent.putExtra("mid", message.id);
        intent.putExtra("infocontent", message.content);
        // Started from the adapter's context, which is the context given when the adapter was
        // built.
        outer.getContext().startActivity(intent);
    }
}
