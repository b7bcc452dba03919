/*
 * Message screen with two lists, export, new-message creation, delete confirmation and update or
 * install checks. setup makes the handler and downloader, runs the checks, then finds the views
 * and binds the buttons. onResume reloads both lists from the DAO each time the screen comes back.
 * Helper classes in this package share its package-level fields: messages and messageAdapter for
 * deletes and export, headMessages for head-row taps, lastMessageId for opened messages, handler
 * for export progress and downloadTask for update callbacks.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mivilor.zbk.wbl60.R;

import coo.common.config.Config;
import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbMessage;
import coo.common.util.ComTool;
import coo.common.util.Logger;

import com.mivilor.zbk.update.UpdateCallback;
import com.mivilor.zbk.update.UpdateDownloader;
import com.mivilor.zbk.apps.AppFinder;
import com.mivilor.zbk.view.MessageDialog;

import java.util.ArrayList;
import java.util.Date;

public class MessageListFragment extends BaseFragment implements View.OnClickListener, Config {
    private ListView                               messageList;
    /**
     * Replaced on every loadMessages call. Holders must read the field again rather than keep a
     * reference.
     */
    MessageAdapter                                 messageAdapter;
    private ListView                               headList;
    private AdapterView.OnItemClickListener        messageClickListener;
    private AdapterView.OnItemClickListener        headClickListener;
    ArrayList                                      messages;
    ArrayList                                      headMessages;
    private View                                   exportButton;
    private View                                   newMessageButton;
    /**
     * Set to the id of the message opened last, whichever path opened it.
     */
    String                                         lastMessageId;
    UpdateDownloader                               downloadTask;
    private UpdateCallback                         updateCallback;
    private UpdateCallback                         installCallback;
    /**
     * Export progress target. It is created in setup, so an export must not start before setup
     * runs.
     */
    Handler                                        handler;

    /**
     * Listener and callback objects are made once here and reused across every reload of the
     * lists.
     */
    public MessageListFragment() {
        messageClickListener = new MessageItemClickListener(this);
        headClickListener = new HeadItemClickListener(this);
        updateCallback = new UpdateCallbackListener(this);
        installCallback = new InstallCheckCallback(this);
    }

    /**
     * Picks install or reinstall wording by whether the description contains the not_install
     * string. If value contains it, the prompt ends with whether_install_now; otherwise it ends
     * with re_install_now. Both positive actions start a download check, and the negative button
     * gets no listener.
     */
    public static void showInstallPrompt(UpdateDownloader download, Context context, String value) {
        MessageDialog dialog = new MessageDialog(context);
        String value_tip = "";

        if (value.contains(context.getString(R.string.not_install))) {
            value_tip = value + context.getString(R.string.whether_install_now);
            dialog.setPositiveListener(new InstallClickListener(download));
            dialog.setNegativeListener(null);
        } else {
            value_tip = value + context.getString(R.string.re_install_now);
            dialog.setPositiveListener(new ReinstallClickListener(download));
            dialog.setNegativeListener(null);
        }
        dialog.setMessage(value_tip);
        dialog.show();
    }

    final void checkWechatInstall() {

        AppFinder appFinder = new AppFinder(getActivity());
        // A null or empty description means no prompt. Any other text goes into the dialog as it
        // is.
        String value = appFinder.describeApp("com.tencen1.mm", "", 501);

        if (value != null && value.length() > 0) {
            // A fresh downloader per prompt, separate from downloadTask.
            UpdateDownloader download = new UpdateDownloader(getActivity(),
                    "https://updates.example/apps/update.xml", apkDir,
                    R.layout.progress_bar, R.id.tv_pg);
            showInstallPrompt(download, getActivity(), value);
        }
    }

    final void checkAppInstall() {
        AppFinder appFinder = new AppFinder(getActivity());
        // Same flow as checkWechatInstall, with its own arguments to describeApp.
        String value = appFinder.describeApp("", "", 16888);
        if (value != null && value.length() > 0) {
            UpdateDownloader download = new UpdateDownloader(getActivity(),
                    "https://updates.example/apps/update.xml", apkDir,
                    R.layout.progress_bar, R.id.tv_pg);
            showInstallPrompt(download, getActivity(), value);
        }
    }

    private void bindClickListeners() {
        exportButton.setOnClickListener(this);
        newMessageButton.setOnClickListener(this);
    }

    /**
     * Each call builds new lists and new adapters. The main list has delete enabled, and the head
     * list has it hidden.
     */
    private void loadMessages() {
        LocationDao dao = new LocationDao(getActivity(), true);
        // Assigned before the adapter is built, so deletes that edit messages change the very list
        // the adapter shows.
        messages = dao.getMessages();
        messageAdapter = new MessageAdapter(getActivity(), R.layout.item_message_bottom, messages,
                this, true);
        messageList.setAdapter(messageAdapter);
        messageList.setOnItemClickListener(messageClickListener);
        headMessages = dao.getHeadMessages();
        headList.setAdapter(new MessageAdapter(getActivity(), R.layout.item_message_bottom, headMessages,
                this, false));
        headList.setOnItemClickListener(headClickListener);
    }

    private void findViews() {
        messageList = (ListView) findView(R.id.information_list);
        headList = (ListView) findView(R.id.information_list_head);
        exportButton = findView(R.id.btn_export);
        newMessageButton = findView(R.id.btn_new_message);
    }

    private void exportToExcel() {
        new Thread(new ExportTask(this)).start();
    }

    /**
     * The layout is inflated into a new LinearLayout, and that wrapper is returned as the
     * fragment's view.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout ll = new LinearLayout(getActivity());
        return inflater.inflate(R.layout.information_list, ll);
    }

    public void confirmDeleteMessage(Model$tbMessage message) {
        // When ComTool.startResetTimer() returns false, no dialog is shown and nothing is deleted.
        if (!ComTool.startResetTimer())
            return;
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setMessageRes(R.string.delete_message);
        dialog.setPositiveListener(new DeleteMessageClickListener(this, message));
        dialog.setNegativeListener(null);
        dialog.show();
    }

    @Override
    protected void setup() {
        // The log is opened first, so the lines logged below and in adapters have a target.
        Logger.openLog("wxStrangeLog", "");
        Logger.logMessage("log init");
        handler = new ExportHandler(getActivity());
        downloadTask = new UpdateDownloader(getActivity(), "https://updates.example/apps/update.xml",
                apkDir, R.layout.progress_bar, R.id.tv_pg);
        // Update checks are started before the views are looked up. Their callbacks run later
        // through UpdateCallbackListener and InstallCheckCallback.
        downloadTask.checkPackageUpdate(updateCallback);
        downloadTask.checkUrlUpdateWithListener("com.tencent.mm60.test", installCallback);
        // findViews must come before bindClickListeners, which calls methods on the views it
        // finds.
        findViews();
        bindClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the startActivityForResult call in onClick. Any other result is
        // passed straight to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            Model$tbMessage message = new Model$tbMessage();
            message.content = data.getStringExtra("new_information");
            message.enable = "1";
            // The time is stored as a string of epoch milliseconds.
            message.time = "" + new Date().getTime();
            LocationDao dao = new LocationDao(getActivity(), true);
            message.id = dao.insertMessage(message);
            // insertMessage returns -1 on failure. In that case only a dialog is shown and the
            // list is left as it was.
            if (message.id == -1L) {
                MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setMessageRes(R.string.create_message_fail);
                dialog.show();
            } else {
                // Put at index 0, so that the synthetic click on position 0 below opens this new
                // message.
                messages.add(0, message);
                messageAdapter.notifyDataSetChanged();
                messageClickListener.onItemClick(messageList, null, 0, 1L);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        // export
            case R.id.btn_export:
                exportToExcel();
                break;

            case R.id.btn_new_message:
                Intent intent = new Intent(getActivity(), AddMessageActivity.class);
                startActivityForResult(intent, 0);
                break;
            default:
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads before super.onResume, so both lists are rebuilt from the database each time the
        // screen is shown.
        loadMessages();
        super.onResume();
    }
}
