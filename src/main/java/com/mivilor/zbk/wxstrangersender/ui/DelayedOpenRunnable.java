/*
 * Opens the details screen for one message when run, for callers that want the open to happen
 * later. It reaches the fragment through the listener it was built with and records which message
 * was opened there.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Intent;

import coo.common.database.model.Model$tbMessage;

class DelayedOpenRunnable implements Runnable {
    private final Model$tbMessage message;
    final MessageItemClickListener outer;

    DelayedOpenRunnable(MessageItemClickListener outer, Model$tbMessage message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        // The message id goes in as a string extra, and the same string is stored as the
        // fragment's last opened id.
        Intent intent = new Intent(outer.outer.getActivity(), Information.class);
        intent.putExtra("", String.valueOf(message.id));
        outer.outer.startActivity(intent);
        outer.outer.lastMessageId = String.valueOf(message.id);
        // Android applies this animation only when it is called right after startActivity, so it
        // must stay after that call. The new screen slides in from the left and the old one slides
        // out to the right.
        outer.outer.getActivity().overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }
}
