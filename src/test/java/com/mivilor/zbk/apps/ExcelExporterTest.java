/*
 * Checks on a fresh database that ExcelExporter.appendChatSheet puts a chat's text in column 2 of
 * its row after a send record's row. It also checks that appending a send whose auid quotes two
 * information ids, to the same book and sheet, adds rows holding both informations' contents.
 */
package com.mivilor.zbk.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivilor.zbk.host.Records;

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
	public void chatSheetWritesChatRowsBesideSendRowsAndARowForEachInformationSent() {
		Records.fresh();
		// Two information rows whose ids are quoted into the later send's auid.
		long one = Records.row("tbInfomation", "content", "one"), two = Records.row("tbInfomation", "content", "two");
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
		// The sheet spans rows 0 to 3, and the chat, second in the list, is expected in row 3.
		assertEquals(3, sheet.getLastRowNum());
		assertEquals("reply", sheet.getRow(3).getCell(2).getStringCellValue());
		Model$tbSendInfomation both = new Model$tbSendInfomation();
		both.auid = "'" + one + "','" + two + "'";
		both.time = "30";
		chats.clear();
		chats.add(both);
		// Passing the returned book appends to it; sheet is still the same object, so the rows
		// from 4 on belong to the new send.
		ExcelExporter.appendChatSheet(book, "chats", "Ann", new String[] { "a", "b" }, chats, dao, user);
		ArrayList<String> sent = new ArrayList<String>();
		for (int row = 4; row <= sheet.getLastRowNum(); row++)
			sent.add(sheet.getRow(row).getCell(2).getStringCellValue());
		assertTrue(sent.contains("one"));
		assertTrue(sent.contains("two"));
	}
}
