/*
 * Confirmed action of the delete dialog: removes one message from the database, then from the list
 * on screen if the delete took effect.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.view.View;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbMessage;

import com.mivilor.zbk.apps.MessageUtil;

class DeleteMessageClickListener implements View.OnClickListener {
    private final Model$tbMessage message;
    final MessageListFragment outer;

    DeleteMessageClickListener(MessageListFragment fragment, Model$tbMessage message) {
        this.outer = fragment;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The DAO is closed before the check, because the result is read from the in-memory
        // message object and not from the database.
        LocationDao dao = new LocationDao(outer.getActivity(), true);
        dao.deleteMessage(message);
        dao.close();
        // the DAO marks a deleted message as disabled
        if (message.enable.equals("0")) {
            // The adapter was built over this same list object in loadMessages, so removing from
            // it and notifying is enough to drop the row. On failure the list is left as it was.
            outer.messages.remove(message);
            outer.messageAdapter.notifyDataSetChanged();
            MessageUtil.showToast(outer.getActivity(), R.string.delete_success);
        } else {
            MessageUtil.showToast(outer.getActivity(), R.string.delete_fail);
        }
    }
}
