/*
 * On a message item click, takes the message at the same index from the fragment's list and, one
 * second later, runs a DelayedOpenRunnable for it.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import coo.common.database.model.Model$tbMessage;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageListFragment outer;

    MessageItemClickListener(MessageListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id) {
        Model$tbMessage message = (Model$tbMessage) outer.messages.get(index);
        // The handler is built on the clicking thread, so the runnable runs on that thread's
        // looper.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedOpenRunnable(this, message), 1000L);
    }
}
