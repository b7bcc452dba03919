package com.mivilor.zbk.wxstrangersender.ui;

import android.widget.TextView;

/**
 * 长度计数器 of the information editor, the same as the message editor's.
 */
class InfoLengthWatcher extends MessageLengthWatcher {

    InfoLengthWatcher(AddInformationActivity activity, TextView counter) {
        super(activity, counter);
    }
}
