/*
 * Writes the activity's user chats to one workbook sheet and saves it as a new file under
 * Config.rootDir, reporting to the activity's handler: code 2 before the work, then 0 with the
 * file path or 3 on any exception, then 1 either way.
 */
package com.mivilor.zbk.wxstrangersender.ui.record;

import android.os.Message;

import java.io.File;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import coo.common.config.Config;
import coo.common.database.LocationDao;
import coo.common.util.Logger;
import com.mivilor.zbk.apps.ExcelExporter;

class ChatExportRunnable implements Runnable {

	final UserInfoActivity activity;

	ChatExportRunnable(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(2);
		// Opened without auto close so it stays open across the exporter's reads; it is closed at
		// the end.
		LocationDao ldao = new LocationDao(activity.getApplicationContext(),
				false);
		try {
			String title = activity.user.nickName.replaceAll("", "");
			if (title.length() == 0)
				title = "";
			String sheetName = String.format("", activity.user.nickName);
			HSSFWorkbook book = ExcelExporter.appendChatSheet(null, title,
					sheetName, Config.fallbackValues, activity.chats, ldao,
					activity.user);
			String path = Config.rootDir + "";
			File rd = new File(path);
			// A plain file standing where the directory should be is deleted and replaced by a
			// directory.
			if (rd.exists()) {
				if (rd.isFile()) {
					rd.delete();
					rd.mkdirs();
				}
			} else
				rd.mkdirs();
			String name = activity.user.nickName.replaceAll("", "");
			String filePath = path + name + "";
			File f = new File(filePath);
			int i = 0;
			// Tries new names with a rising counter while the file exists; filePath is updated
			// along with f, so the path reported is the one written.
			while (f.exists())
				f = new File(filePath = path + name
						+ String.format("", ++i) + "");
			ExcelExporter.writeWorkbook(book, f);
			Message msg = new Message();
			msg.what = 0;
			msg.obj = filePath;
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			Logger.printError(e);
			activity.handler.sendEmptyMessage(3);
		}
		activity.handler.sendEmptyMessage(1);
		ldao.close();
	}
}
