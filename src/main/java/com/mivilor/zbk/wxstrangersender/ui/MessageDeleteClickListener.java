/*
 * Delete button of a message row: hands the message to the fragment.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

import coo.common.database.model.Model$tbMessage;

class MessageDeleteClickListener implements View.OnClickListener {
    final  MessageAdapter   outer;
    private final Model$tbMessage message;

    MessageDeleteClickListener(MessageAdapter outer, Model$tbMessage message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The fragment shows a confirmation dialog, and the actual delete runs only from that
        // dialog's positive button.
        outer.listener.confirmDeleteMessage(message);
    }
}
