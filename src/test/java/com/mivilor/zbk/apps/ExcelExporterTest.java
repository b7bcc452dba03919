package com.mivilor.zbk.apps;

import static org.junit.Assert.assertEquals;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbChat;
import coo.common.database.model.Model$tbSendInfomation;
import coo.common.database.model.Model$tbUser;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExcelExporterTest {

	@Test
	public void chatSheetWritesChatRowsBesideSendRows() {
		Model$tbUser user = new Model$tbUser();
		user.nickName = "Ann";
		Model$tbSendInfomation send = new Model$tbSendInfomation();
		send.auid = "9";
		send.time = "10";
		Model$tbChat chat = new Model$tbChat();
		chat.msgContent = "reply";
		chat.time = "20";
		ArrayList chats = new ArrayList();
		chats.add(send);
		chats.add(chat);
		LocationDao dao = new LocationDao(RuntimeEnvironment.getApplication(), true);
		HSSFWorkbook book = ExcelExporter.appendChatSheet(null, "chats", "Ann", new String[] { "a", "b" }, chats, dao, user);
		HSSFSheet sheet = book.getSheet("chats");
		assertEquals(3, sheet.getLastRowNum());
		assertEquals("reply", sheet.getRow(3).getCell(2).getStringCellValue());
	}
}
