package com.mivilor.zbk.wxstrangersender.ui;

import android.os.Message;

import coo.common.config.Config;
import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbMessage;
import coo.common.database.model.Model$tbUser;
import coo.common.util.Logger;

import com.mivilor.zbk.apps.ExcelExporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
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
        outer.handler.sendEmptyMessage(2);
        LocationDao dao = new LocationDao(outer.getActivity(), false);

        try {
            HSSFWorkbook workbook = null;
            Iterator iter = outer.messages.iterator();
            Model$tbMessage message = null;
            do {
                if (!iter.hasNext())
                    break;
                message = (Model$tbMessage) iter.next();
                ArrayList recordList = dao.getSendRecords(String.valueOf(message.id));
                if (recordList.size() != 0) {
                    String sheet_name = message.content.replaceAll("", "");
                    if (sheet_name.length() == 0)
                        sheet_name = "";
                    workbook = ExcelExporter.appendSendSheet(workbook, sheet_name, message.content,
                            Config.defaultValues, recordList, dao, false);
                }
            } while (true);
            iter = dao.getUsers().iterator();
            do {
                if (!iter.hasNext())
                    break;
                Model$tbUser user = (Model$tbUser) iter.next();
                if (dao.getChatCount(user) != 0) {
                    ArrayList chatList = dao.getChats(user);
                    String sheet_name = user.nickName.replaceAll("", "");
                    if (sheet_name.length() == 0)
                        sheet_name = "";
                    String content = String.format("", new Object[] { user.nickName });
                    workbook = ExcelExporter.appendChatSheet(workbook, sheet_name, content,
                            Config.fallbackValues, chatList, dao, user);
                }
            } while (true);
            String path = new StringBuilder(String.valueOf(Config.rootDir)).append("").toString();
            File rootFile = new File(path);
            if (rootFile.exists()) {
                if (rootFile.isFile()) {
                    rootFile.delete();
                    rootFile.mkdirs();
                }
            } else {
                rootFile.mkdirs();
            }
            Calendar calendar = Calendar.getInstance();
            String date = (new StringBuilder()).append(calendar.get(1)).append("")
                    .append(1 + calendar.get(2)).append("").append(calendar.get(5)).toString();
            String path2 = new StringBuilder(String.valueOf(path)).append(date).append("")
                    .toString();
            File outerFile = new File(path2);
            // add a counter to the file name until it is free
            for (int index = 0; outerFile.exists();) {
                index++;
                path2 = (new StringBuilder(String.valueOf(path))).append(date)
                        .append(String.format("", new Object[] { Integer.valueOf(index) }))
                        .append("").toString();
                outerFile = new File(path2);
            }

            OutputStream out = new FileOutputStream(outerFile);
            try {
                // with no records at all there is no workbook: the write fails, and no file is left
                workbook.write(out);
                out.flush();
            } catch (Exception ex) {
                out.close();
                outerFile.delete();
                throw ex;
            }
            out.close();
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
        dao.close();
    }
}
