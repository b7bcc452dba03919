/*
 * Adapter for message rows, used for both lists in the message fragment. Each row shows the
 * message text and its send count, and tapping the count opens that message's records. The
 * showDelete flag decides whether the delete button is wired or hidden, and it stays fixed for the
 * adapter's lifetime.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilor.zbk.wbl60.R;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbMessage;
import coo.common.util.Logger;

import java.util.ArrayList;

public class MessageAdapter extends ArrayAdapter {
    private LayoutInflater     inflater;
    /**
     * The fragment that gets delete requests, and whose activity supplies the context for the
     * database.
     */
    MessageListFragment        listener;
    private int                layoutId;
    /**
     * True for the main list and false for the head list.
     */
    private boolean            showDelete;

    public MessageAdapter(Context context, int layoutId, ArrayList messages,
            MessageListFragment listener, boolean showDelete) {
        super(context, layoutId, messages);
        // The list must not be null here, as size() is called on it.
        Logger.logMessage("informationTypeCode length=" + messages.size());
        inflater = LayoutInflater.from(getContext());
        this.layoutId = layoutId;
        this.listener = listener;
        this.showDelete = showDelete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout informationLayout = null;
        if (convertView == null) {
            // inflate with a root returns that root, so the result is the new LinearLayout
            // wrapper, and the cast to LinearLayout holds.
            informationLayout = (LinearLayout) inflater.inflate(layoutId,
                    new LinearLayout(getContext()));
        } else {
            informationLayout = (LinearLayout) convertView;
        }
        Model$tbMessage message = (Model$tbMessage) getItem(position);
        TextView informationContent = (TextView) informationLayout
                .findViewById(R.id.information_content);
        TextView sendCount = (TextView) informationLayout
                .findViewById(R.id.information_send_count);
        informationContent.setText(message.content);

        if (message != null) {
            View deleteView = informationLayout.findViewById(R.id.information_delete);
            // One adapter always takes the same branch, so a recycled row never comes back with
            // the wrong delete state. A main-list row is never hidden, and a head-list row never
            // gets a listener.
            if (showDelete) {
                deleteView.setOnClickListener(new MessageDeleteClickListener(this, message));
            } else {
                deleteView.setVisibility(View.GONE);
            }
            LocationDao dao = new LocationDao(listener.getActivity(), true);
            // Read from the database on every draw, so the shown number follows new sends each
            // time the list redraws.
            int count = dao.getMessageSendCount(message.id);
            sendCount.setText(String.valueOf(count));
            // A new listener per draw ties the tap to the message this row shows now.
            sendCount.setOnClickListener(new MessageRecordClickListener(this, message));
        }
        return informationLayout;
    }
}
