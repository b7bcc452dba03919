/*
 * Robolectric checks of LocationDao against a freshly reset database file. They cover the three
 * head rows of a new database, and deleting a message, which only sets its enable to "0". They
 * also count sends by message and by location and merge chats with sends in time order. Two older
 * schemas, written straight to the database file with a lower version, must upgrade to version 10
 * and keep their rows.
 */
package coo.common.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.mivilor.zbk.host.Records;

import coo.common.config.Config;
import coo.common.database.model.Model$tbChat;
import coo.common.database.model.Model$tbLocation;
import coo.common.database.model.Model$tbMessage;
import coo.common.database.model.Model$tbSendInfomation;
import coo.common.database.model.Model$tbUser;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationDaoTest {

	@Before
	public void freshDatabase() {
		Records.fresh();
	}

	private LocationDao dao() {
		// A new DAO on each call; every one of them reads the same database file.
		return new LocationDao(RuntimeEnvironment.getApplication(), true);
	}

	private Model$tbMessage message(String content) {
		Model$tbMessage m = new Model$tbMessage();
		m.content = content;
		m.enable = "1";
		m.time = "1";
		// insertMessage returns the new row id, which is kept on the model for later deletes and
		// lookups.
		m.id = dao().insertMessage(m);
		return m;
	}

	@Test
	public void freshDatabaseHasHeadRowsAndListsThenDisablesAMessage() {
		assertEquals(3, dao().getHeadMessages().size());
		Model$tbMessage m = message("hello");
		ArrayList list = dao().getMessages();
		assertEquals(1, list.size());
		assertEquals("hello", ((Model$tbMessage) list.get(0)).content);
		dao().deleteMessage(m);
		// Deleting disables the passed model in place rather than leaving it as it was.
		assertEquals("0", m.enable);
		assertTrue(dao().getMessages().isEmpty());
	}

	@Test
	public void countsSendsByMessageAndLocationAndMergesChatsInTimeOrder() {
		Model$tbMessage m = message("hi");
		// insert returns the location's row id, which send records use as lid.
		long lid = dao().insert(new Model$tbLocation(m.id, "Park", 31.2, 121.4));
		Records.row("tbUser", "nickName", "Ann");
		Model$tbUser user = (Model$tbUser) dao().getUsers().get(0);
		String uid = String.valueOf(user.id);
		Records.row("tbSendInfomation", "iid", String.valueOf(m.id), "uid", uid, "lid", String.valueOf(lid), "time", "10");
		Records.row("tbSendInfomation", "iid", String.valueOf(m.id), "uid", uid, "lid", String.valueOf(lid), "time", "30");
		Records.row("tbChat", "uid", uid, "time", "20", "msgContent", "reply");
		// Both sends name the message and both use the location, so each count is 2.
		assertEquals(2, dao().getMessageSendCount(m.id));
		assertEquals(2, dao().getLocationSendCount(lid));
		assertEquals(2, dao().getSendRecords(String.valueOf(m.id)).size());
		ArrayList chats = dao().getChats(user);
		// Sends at times 10 and 30 and the chat at 20 merge into send, chat, send.
		assertEquals(3, chats.size());
		assertTrue(chats.get(0) instanceof Model$tbSendInfomation);
		assertEquals("reply", ((Model$tbChat) chats.get(1)).msgContent);
		assertTrue(chats.get(2) instanceof Model$tbSendInfomation);
		assertEquals(1, dao().queryByItemId(m.id).size());
		// delete reports success, and queryByItemId then finds nothing.
		assertTrue(dao().delete((Model$tbLocation) dao().queryByItemId(m.id).get(0)));
		assertTrue(dao().queryByItemId(m.id).isEmpty());
	}

	/**
	 * Writes tables and rows straight into the database file with the given version, so the next
	 * DAO to open the file upgrades it.
	 */
	private static void oldDatabase(int version, String... sql) {
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(Config.rootDir + "/wbl60.db"), null);
		for (String statement : sql)
			old.execSQL(statement);
		old.setVersion(version);
		// The file must be closed before the DAO opens it.
		old.close();
	}

	@Test
	public void olderDatabaseUpgradesAndKeepsItsRows() {
		oldDatabase(8, "create table tbInfomation (_id Integer primary key, num text, content text, response text, responseContent text, packageName text, pid text, enable text)",
				"create table tbSendInfomation (_id Integer primary key, iid text, uid text, auid text, time text)",
				"create table tbAccount (_id Integer primary key, uin text, location text)",
				"insert into tbInfomation (_id, content) values (7, 'old text')",
				"insert into tbSendInfomation (iid, uid, time) values ('7', '1', '5')");
		// After the upgrade from version 8 the old send and information rows are still found.
		assertEquals(1, dao().getSendRecords("7").size());
		assertEquals(1, dao().queryInformations("_id = 7").size());
		// The old tbInfomation row is returned by getMessages as a message.
		assertEquals("old text", ((Model$tbMessage) dao().getMessages().get(0)).content);
		LocationDao dao = dao();
		// Opening from version 8 leaves the file at version 10.
		assertEquals(10, dao.getReadableDatabase().getVersion());
		// Closed so that Records.fresh can reset the file for the second case.
		dao.close();

		Records.fresh();
		// A version-2 file has no tbLocation table and fewer columns in each table.
		oldDatabase(2, "create table tbInfomation (_id Integer primary key, num text, content text, enable text)",
				"create table tbSendInfomation (_id Integer primary key, iid text, uid text, time text)",
				"create table tbChat (_id Integer primary key, aid text, uid text, mid text, type text, time text, msgContent text)",
				"create table tbUser (_id Integer primary key, userName text, nickName text, remark text, sex text, age text, address text, sign text)",
				"insert into tbInfomation (_id, content) values (7, 'old text')",
				"insert into tbSendInfomation (iid, uid, time) values ('7', '1', '5')",
				"insert into tbUser (_id, nickName) values (1, 'Ann')",
				"insert into tbChat (uid, time, msgContent) values ('1', '6', 'reply')");
		assertEquals("old text", ((Model$tbMessage) dao().getMessages().get(0)).content);
		assertEquals(1, dao().getSendRecords("7").size());
		// The old send at time 5 and the chat at time 6 give two entries.
		assertEquals(2, dao().getChats((Model$tbUser) dao().getUsers().get(0)).size());
		// The insert works only because the upgrade from version 2 created tbLocation.
		dao().insert(new Model$tbLocation(7, "Park", 31.2, 121.4));
		assertEquals(1, dao().queryByItemId(7).size());
	}
}
