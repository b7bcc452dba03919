/*
 * Opens the send-record screen for one information item. Its id and content are passed as extras,
 * and the content goes under the key "infocontent".
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Intent;
import android.view.View;

import com.mivilor.zbk.wxstrangersender.ui.record.MessageRecordActivity;

import coo.common.database.model.Model$tbInformation;

class InfoRecordClickListener implements View.OnClickListener {
    private final Model$tbInformation information;
    final InformationAdapter outer;

    InfoRecordClickListener(InformationAdapter outer, Model$tbInformation information) {
        this.outer = outer;
        this.information = information;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(outer.getContext(), MessageRecordActivity.class);
        intent.putExtra("", information.id);
        intent.putExtra("infocontent", information.content);
        // The activity is started from the adapter's context, so it runs in whatever screen hosts
        // the list.
        outer.getContext().startActivity(intent);
    }
}
