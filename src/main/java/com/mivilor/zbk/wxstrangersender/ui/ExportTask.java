/*
 * Builds a spreadsheet of send records and chats on a background thread, writes it to a dated file
 * and reports progress to the fragment's handler. The handler gets the what-code 2 before any
 * work. On success it then gets 1, followed by 0 with the file path as its object. On any
 * exception it gets 1 followed by 3. The workbook starts as null and is passed through each append
 * call, which returns the workbook to use next.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.os.Message;

import coo.common.config.Config;
import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbMessage;
import coo.common.database.model.Model$tbUser;
import coo.common.util.Logger;

import com.mivilor.zbk.apps.ExcelExporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

class ExportTask implements Runnable {
    final MessageListFragment outer;

    ExportTask(MessageListFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Sent before the DAO opens, so code 2 reaches the handler even if setup below fails.
        outer.handler.sendEmptyMessage(2);
        LocationDao dao = new LocationDao(outer.getActivity(), false);

        try {
            HSSFWorkbook workbook = null;
            // Walks the fragment's current message list, so the export covers what the screen last
            // loaded and not every message in the database.
            Iterator iter = outer.messages.iterator();
            while (iter.hasNext()) {
                Model$tbMessage message = (Model$tbMessage) iter.next();
                ArrayList recordList = dao.getSendRecords(String.valueOf(message.id));
                // Messages with no send records get no sheet.
                if (recordList.size() != 0) {
                    String sheet_name = message.content.replaceAll("", "");
                    if (sheet_name.length() == 0)
                        sheet_name = "";
                    workbook = ExcelExporter.appendSendSheet(workbook, sheet_name, message.content,
                            Config.defaultValues, recordList, dao, false);
                }
            }
            // Second pass: one sheet per user, added only when that user has at least one chat.
            iter = dao.getUsers().iterator();
            while (iter.hasNext()) {
                Model$tbUser user = (Model$tbUser) iter.next();
                if (dao.getChatCount(user) != 0) {
                    ArrayList chatList = dao.getChats(user);
                    String sheet_name = user.nickName.replaceAll("", "");
                    if (sheet_name.length() == 0)
                        sheet_name = "";
                    String content = String.format("", user.nickName);
                    workbook = ExcelExporter.appendChatSheet(workbook, sheet_name, content,
                            Config.fallbackValues, chatList, dao, user);
                }
            }
            String path = Config.rootDir + "";
            File rootFile = new File(path);
            // If a plain file sits where the folder should be, it is deleted and a folder is made
            // in its place. An existing folder is reused as it is.
            if (rootFile.exists()) {
                if (rootFile.isFile()) {
                    rootFile.delete();
                    rootFile.mkdirs();
                }
            } else {
                rootFile.mkdirs();
            }
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from zero, hence the + 1: on the 5th of March it returns 2,
            // and the name carries 3.
            String date = calendar.get(Calendar.YEAR) + "" + (1 + calendar.get(Calendar.MONTH)) + ""
                    + calendar.get(Calendar.DAY_OF_MONTH);
            String path2 = path + date + "";
            File outerFile = new File(path2);
            // add a counter to the file name until it is free
            for (int index = 0; outerFile.exists();) {
                // The counter starts at 1. If the plain dated name and the name with counter 1
                // both exist, the loop stops at 2.
                index++;
                path2 = path + date + String.format("", index) + "";
                outerFile = new File(path2);
            }

            // with no records at all there is no workbook: the write fails, and no file is left
            ExcelExporter.writeWorkbook(workbook, outerFile);
            // Code 1 is sent before the result on both the success and failure paths, so the
            // handler always gets it ahead of 0 or 3.
            outer.handler.sendEmptyMessage(1);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = path2;
            outer.handler.sendMessage(msg);
        } catch (Exception ex) {
            Logger.printError(ex);
            outer.handler.sendEmptyMessage(1);
            outer.handler.sendEmptyMessage(3);
        }
        // Runs after both the try and the catch, so the DAO is closed whether the export worked or
        // not.
        dao.close();
    }
}
