/*
 * Reads and writes the app's tables through DbBase's database. Each call catches and logs its
 * exceptions, answers an empty list, 0, -1 or false where it returns a value, and then calls done.
 * Rows come back as model objects filled by reflection. Send records point to messages through
 * iid, to locations through lid and to informations through auid, a text of quoted ids.
 */
package coo.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import coo.common.config.Config;
import coo.common.database.model.DbBase;
import coo.common.database.model.DbBase$Table;
import coo.common.database.model.Model$tbChat;
import coo.common.database.model.Model$tbInformation;
import coo.common.database.model.Model$tbLocation;
import coo.common.database.model.Model$tbMessage;
import coo.common.database.model.Model$tbSendInfomation;
import coo.common.database.model.Model$tbUser;
import coo.common.util.Logger;

import java.util.ArrayList;

/**
 * 数据库访问类: the app's records in the shared folder; with autoClose each call closes what it opened.
 */
public class LocationDao extends DbBase {

	/**
	 * With true, each call closes the helper when it finishes, so a dao can be made per call; with
	 * false, the caller keeps it open across calls and must close it.
	 */
	private final boolean autoClose;

	public LocationDao(Context context, boolean autoClose) {
		super(context, Config.rootDir);
		this.autoClose = autoClose;
	}

	private void done() {
		if (autoClose)
			close();
	}

	/**
	 * Maps each row to a new cls instance through its public fields: a field named id reads the
	 * _id column, a missing or null column leaves the field's default, long, int and float fields
	 * read their own type, and any other field is set from the column's string. cls needs a public
	 * no-argument constructor, and on an exception the rows read so far are still returned.
	 */
	private ArrayList query(Class cls, String sql, String[] args) {
		ArrayList result = new ArrayList();
		Cursor cursor = null;
		try {
			cursor = getWritableDatabase().rawQuery(sql, args);
			while (cursor.moveToNext()) {
				Object row = cls.newInstance();
				for (java.lang.reflect.Field f : cls.getFields()) {
					int index = cursor.getColumnIndex(f.getName().equals("id") ? "_id" : f.getName());
					if (index < 0 || cursor.isNull(index))
						continue;
					if (f.getType() == long.class)
						f.setLong(row, cursor.getLong(index));
					else if (f.getType() == int.class)
						f.setInt(row, cursor.getInt(index));
					else if (f.getType() == float.class)
						f.setFloat(row, cursor.getFloat(index));
					else
						f.set(row, cursor.getString(index));
				}
				result.add(row);
			}
		} catch (Exception e) {
			Logger.printError(e);
		} finally {
			if (cursor != null)
				cursor.close();
			done();
		}
		return result;
	}

	private int count(String sql, String[] args) {
		Cursor cursor = null;
		try {
			cursor = getWritableDatabase().rawQuery(sql, args);
			// Answers the first column of the first row, or 0 when there is no row.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} catch (Exception e) {
			Logger.printError(e);
			return 0;
		} finally {
			if (cursor != null)
				cursor.close();
			done();
		}
	}

	private long insertRow(String table, ContentValues values) {
		try {
			// Answers the new row id, or -1 when the insert fails or throws.
			return getWritableDatabase().insert(table, null, values);
		} catch (Exception e) {
			Logger.printError(e);
			return -1;
		} finally {
			done();
		}
	}

	public long insertMessage(Model$tbMessage message) {
		ContentValues values = new ContentValues();
		values.put("time", message.time);
		values.put("content", message.content);
		values.put("enable", message.enable);
		return insertRow(DbBase$Table.message, values);
	}

	public ArrayList getMessages() {
		// The first heads.length ids belong to head messages, so only enabled rows past them are
		// listed, newest first; with three heads, for example, ids from 4 up.
		return query(Model$tbMessage.class, "select * from tbMessage where enable = ? and _id >= ? order by _id desc",
				new String[] { ENABLE, String.valueOf(heads.length + 1) });
	}

	public ArrayList getHeadMessages() {
		// The complement: ids below heads.length + 1, in id order, whatever their enable value.
		return query(Model$tbMessage.class, "select * from tbMessage where _id < ? order by _id",
				new String[] { String.valueOf(heads.length + 1) });
	}

	/**
	 * A soft delete: the row stays with enable set to DISABLE, and the passed object is updated
	 * only if a row matched its id.
	 */
	public void deleteMessage(Model$tbMessage message) {
		ContentValues values = new ContentValues();
		values.put("enable", DISABLE);
		try {
			if (getWritableDatabase().update(DbBase$Table.message, values, "_id = ?",
					new String[] { String.valueOf(message.id) }) > 0)
				message.enable = DISABLE;
		} catch (Exception e) {
			Logger.printError(e);
		} finally {
			done();
		}
	}

	public int getMessageSendCount(long mid) {
		return count("select count(*) from tbSendInfomation where iid = ?", new String[] { String.valueOf(mid) });
	}

	public ArrayList getSendRecords(String mid) {
		return query(Model$tbSendInfomation.class, "select * from tbSendInfomation where iid = ? order by time",
				new String[] { mid });
	}

	public ArrayList getUsers() {
		return query(Model$tbUser.class, "select * from tbUser", null);
	}

	public Model$tbUser getUser(String uid) {
		ArrayList users = query(Model$tbUser.class, "select * from tbUser where _id = ?", new String[] { uid });
		return users.isEmpty() ? null : (Model$tbUser) users.get(0);
	}

	public int getChatCount(Model$tbUser user) {
		return count("select count(*) from tbChat where uid = ?", new String[] { String.valueOf(user.id) });
	}

	/** The user's chats and the sends to that user, in time order. */
	public ArrayList getChats(Model$tbUser user) {
		String[] uid = new String[] { String.valueOf(user.id) };
		ArrayList chats = query(Model$tbChat.class, "select * from tbChat where uid = ? order by time", uid);
		ArrayList sends = query(Model$tbSendInfomation.class, "select * from tbSendInfomation where uid = ? order by time", uid);
		ArrayList result = new ArrayList();
		// Merges two time-ordered lists: before each chat, every remaining send whose time is not
		// later is added, so ties put the send first. Chats at 20 and 40 with sends at 10, 20 and
		// 50 give send 10, send 20, chat 20, chat 40, send 50.
		int s = 0;
		for (Object chat : chats) {
			while (s < sends.size() && timeOf(sends.get(s)) <= timeOf(chat))
				result.add(sends.get(s++));
			result.add(chat);
		}
		while (s < sends.size())
			result.add(sends.get(s++));
		return result;
	}

	/**
	 * Times are millisecond strings; one that does not parse, or null, counts as 0, as early as
	 * the epoch.
	 */
	private static long timeOf(Object row) {
		String time = row instanceof Model$tbChat ? ((Model$tbChat) row).time : ((Model$tbSendInfomation) row).time;
		try {
			return Long.parseLong(time);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Removes only tbChat rows; send records to the user stay and still appear in getChats.
	 */
	public void deleteChats(String uid) {
		try {
			getWritableDatabase().delete(DbBase$Table.chat, "uid = ?", new String[] { uid });
		} catch (Exception e) {
			Logger.printError(e);
		} finally {
			done();
		}
	}

	public Model$tbInformation getInformation(String id) {
		ArrayList infos = query(Model$tbInformation.class, "select * from tbInfomation where _id = ?", new String[] { id });
		// An unknown id gives a new empty model rather than null.
		return infos.isEmpty() ? new Model$tbInformation() : (Model$tbInformation) infos.get(0);
	}

	public long insertInformation(Model$tbInformation info) {
		ContentValues values = new ContentValues();
		values.put("pid", info.pid);
		values.put("content", info.content);
		values.put("response", info.response);
		values.put("responseContent", info.responseContent);
		values.put("enable", info.enable);
		return insertRow(DbBase$Table.infomation, values);
	}

	/** A message's informations (their pid is the message's id). */
	public ArrayList getInformations(String pid) {
		return query(Model$tbInformation.class, "select * from tbInfomation where pid = ? order by _id", new String[] { pid });
	}

	/** Send records whose auid lists the information (the quoted ids FxService puts under SELECT_INFOS). */
	public int getInformationSendCount(long id) {
		// The quotes bound the id, so 7 gives the pattern %'7'%, which matches an auid of '3','7'
		// but not one of '17'.
		return count("select count(*) from tbSendInfomation where auid like ?", new String[] { "%'" + id + "'%" });
	}

	/** The records of a location or of an information: their senders share one key. */
	public ArrayList getSendRecordsOf(long id) {
		return query(Model$tbSendInfomation.class,
				"select * from tbSendInfomation where lid = ? or auid like ? order by time",
				new String[] { String.valueOf(id), "%'" + id + "'%" });
	}

	public ArrayList queryInformations(String where) {
		// where goes into the SQL as is, with no bound arguments.
		return query(Model$tbInformation.class, "select * from tbInfomation where " + where, null);
	}

	public ArrayList queryByItemId(long mid) {
		return query(Model$tbLocation.class, "select * from tbLocation where mid = ? order by _id",
				new String[] { String.valueOf(mid) });
	}

	public long insert(Model$tbLocation location) {
		ContentValues values = new ContentValues();
		values.put("mid", location.mid);
		values.put("name", location.name);
		values.put("longtitude", location.longtitude);
		values.put("latitude", location.latitude);
		values.put("num", location.num);
		return insertRow(DbBase$Table.location, values);
	}

	/**
	 * True only when a row with the location's id was removed; false on no match or on an error.
	 */
	public boolean delete(Model$tbLocation location) {
		try {
			return getWritableDatabase().delete(DbBase$Table.location, "_id = ?",
					new String[] { String.valueOf(location.id) }) > 0;
		} catch (Exception e) {
			Logger.printError(e);
			return false;
		} finally {
			done();
		}
	}

	public int getLocationSendCount(long lid) {
		return count("select count(*) from tbSendInfomation where lid = ?", new String[] { String.valueOf(lid) });
	}
}
