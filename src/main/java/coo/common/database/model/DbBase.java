/*
 * Opens and versions the app's SQLite file under a directory the caller gives, building every
 * table from the column interfaces by reflection. A new file gets all eight tables plus seeded
 * message rows. An older file is brought forward by onUpgrade, whose steps are keyed on the old
 * version and run one after another, so a version 2 file passes through every block. Most upgrade
 * statements log and swallow SQL errors, so an existing column does not stop later steps. The last
 * step splits stored information rows into several rows.
 */
package coo.common.database.model;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import coo.common.util.Logger;

import java.lang.reflect.Field;
import java.util.Date;

public class DbBase extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "";
	public static final String ID = "";
	public static final String ENABLE = "1";
	public static final String DISABLE = "0";
	/**
	 * Raising this makes the open helper run onUpgrade on existing files; old versions 9 and 10
	 * match no block there, so they change nothing.
	 */
	public static final int DATABASE_VERSION = 10;
	/**
	 * addHead seeds one message row per entry, with ids 1 to heads.length.
	 */
	public static final String heads[] = { "", "", "" };

	public DbBase(Context context, String dir) {
		// The file name is fixed, so every helper pointing at the same directory opens one shared
		// database.
		super(context, dir + "/" + "wbl60.db", null, DATABASE_VERSION);
	}

	/**
	 * Builds a create statement with an integer _id key and then one text column per public field
	 * name of cls; for tbSearch this gives _id, iid, skey and sval. The trailing comma is removed
	 * before the bracket is closed. Reflection does not fix the order of fields, so column order
	 * can vary; the inserts here name their columns.
	 */
	private static void createTable(SQLiteDatabase db, String tn, Class cls) {
		StringBuffer buffer = new StringBuffer(" create table " + tn
				+ " (_id Integer primary key ,");
		Field f[] = cls.getFields();
		for (Field ff : f)
			buffer.append(ff.getName() + " text,");
		buffer.deleteCharAt(buffer.length() - 1).append(");");
		System.out.println(buffer);
		db.execSQL(buffer.toString());
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the file does not exist yet; it builds the current schema directly, so
		// onUpgrade never runs on a new file.
		createTables(db);
	}

	/**
	 * Left empty, so opening a file with a higher version than this keeps its schema instead of
	 * the open helper's default failure.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each block tests oldVersion <= n rather than equality, so an old file runs every later
		// block in order: a version 3 file creates the account and search tables and then runs the
		// blocks for 5 through 8. An error that escapes is logged by the outer catch, and the
		// blocks after it are skipped.
		try {
			if (oldVersion <= 2) {
				// The default is written without quotes, so existing rows read 0.
				db.execSQL(String.format(
						"alter table %s add column %s text default %s",
						DbBase$Table.infomation, "response", "0"));
				// This default is an empty SQL string literal, so existing rows get empty text
				// rather than null.
				db.execSQL(String
						.format("alter table %s add column %s text default %s",
								DbBase$Table.infomation,
								"responseContent", "''"));
			}
			if (oldVersion <= 3)
				createTable(db, DbBase$Table.account, DbBase$Table$tbAccount.class);
			if (oldVersion <= 4)
				createTable(db, DbBase$Table.search, DbBase$Table$tbSearch.class);
			if (oldVersion <= 5) {
				db.execSQL(String.format(
						"alter table %s add column %s text default '%s'",
						DbBase$Table.infomation, "pid", ""));
				db.execSQL(String
						.format("alter table %s add column %s text default '%s'",
								DbBase$Table.infomation, "packageName",
								""));
			}
			if (oldVersion <= 6) {
				db.execSQL(String.format("alter table %s add column %s text",
						DbBase$Table.sendInfomation, "auid"));
				// Caught on its own: for files from version 3 or earlier, the account table was
				// just created with this column, so the alter fails and is only logged.
				try {
					db.execSQL(String.format("alter table %s add column %s text",
							DbBase$Table.account, "location"));
				} catch (SQLException e) {
					Logger.printError(e);
				}
			}
			if (oldVersion <= 7) {
				String sql = String.format(
						"alter table %s add column %s text", DbBase$Table.account, "wxid");
				// As with location, a file from version 3 or earlier already has this column, so
				// the failure is logged and the upgrade goes on.
				try {
					db.execSQL(sql);
				} catch (SQLException e) {
					Logger.printError(e);
				}
			}
			if (oldVersion <= 8) {
				// Older files get these tables here; a new file gets them from createTables.
				createTable(db, DbBase$Table.message, DbBase$Table$tbMessage.class);
				createTable(db, DbBase$Table.location, DbBase$Table$tbLocation.class);
				try {
					// Copies each information row's id and content into the new message table, so
					// the ids stay the same.
					db.execSQL("insert into tbMessage (_id,content) select _id ,content from tbInfomation");
				} catch (SQLException e) {
					Logger.printError(e);
				}
				String alterSql = String.format(
						"alter table %s add column %s text",
						DbBase$Table.sendInfomation, "");
				try {
					db.execSQL(alterSql);
				} catch (SQLException e) {
					Logger.printError(e);
				}
				try {
					// Points each existing row's pid at its own id, matching the rows initInfos
					// inserts, whose pid is the id of their source row.
					db.execSQL("update tbInfomation set pid = _id");
				} catch (SQLException e) {
					Logger.printError(e);
				}
				// Stamps every copied message with the current time in milliseconds, quoted as
				// text, and marks it enabled.
				String sql = String.format(
						"update %s set %s = '%d' , %s = '%s'",
						DbBase$Table.message, DbBase$Table$tbMessage.time,
						new Date().getTime(),
						DbBase$Table$tbMessage.enable, "1");
				try {
					db.execSQL(sql);
				} catch (SQLException e) {
					Logger.printError(e);
				}
				initInfos(db);
			}
		} catch (Throwable t) {
			Logger.printError(t);
		}
	}

	private void dropTable(SQLiteDatabase db, String tn) {
		db.execSQL("drop table if exists " + tn + ";");
	}

	/**
	 * Drops four tables; the account, search, message and location tables stay.
	 */
	private void dropTables(SQLiteDatabase db) {
		dropTable(db, DbBase$Table.chat);
		dropTable(db, DbBase$Table.infomation);
		dropTable(db, DbBase$Table.sendInfomation);
		dropTable(db, DbBase$Table.user);
	}

	/**
	 * Creates all eight tables, then seeds the message table, which must already exist for
	 * addHead's inserts.
	 */
	private void createTables(SQLiteDatabase db) {
		createTable(db, DbBase$Table.chat, DbBase$Table$tbChat.class);
		createTable(db, DbBase$Table.infomation, DbBase$Table$tbInfomation.class);
		createTable(db, DbBase$Table.sendInfomation,
				DbBase$Table$tbSendInfomation.class);
		createTable(db, DbBase$Table.user, DbBase$Table$tbUser.class);
		createTable(db, DbBase$Table.account, DbBase$Table$tbAccount.class);
		createTable(db, DbBase$Table.search, DbBase$Table$tbSearch.class);
		createTable(db, DbBase$Table.message, DbBase$Table$tbMessage.class);
		createTable(db, DbBase$Table.location, DbBase$Table$tbLocation.class);
		addHead(db);
	}

	/**
	 * Each entry is inserted as an enabled row with an explicit _id of its index plus one, so
	 * three entries take ids 1, 2 and 3.
	 */
	private void addHead(SQLiteDatabase db) {
		for (int i = 0; i < heads.length; i++) {
			String head = heads[i];
			db.execSQL(String
					.format("insert into %s (%s,%s,%s) values(%d,'%s',%s)",
							DbBase$Table.message,
							"_id",
							DbBase$Table$tbMessage.content,
							DbBase$Table$tbMessage.enable,
							i + 1,
							head,
							ENABLE));
		}

	}

	private void removeHead(SQLiteDatabase db) {
		String sql = String.format("delete from %s  where %s<%s",
				DbBase$Table.message, "",
				heads.length + 1);
		// Errors are logged instead of thrown.
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
			Logger.printError(e);
		}
	}

	/**
	 * Walks the information rows, ordered by responseContent descending. For each row whose
	 * content passes the check, it rewrites that row with the first piece of the split and inserts
	 * each later piece as a new row whose pid is the original id: a split into three pieces keeps
	 * piece one in place and adds two rows. The cursor and then the helper are closed in finally.
	 */
	public void initInfos(SQLiteDatabase db) {
		Cursor cursor = null;
		try {
			String sql = String.format("select * from %s order by %s desc",
					DbBase$Table.infomation, DbBase$Table$tbInfomation.responseContent);
			Logger.logMessage(sql);
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				Logger.logMessage("cursor.getCount()  = " + cursor.getCount());
				// moveToFirst has already placed the cursor on the first row, so each pass reads
				// the current row and advances at its end.
				for (int i = 0; i < cursor.getCount(); i++) {
					Model$tbInformation info = new Model$tbInformation();
					info.id = cursor
							.getInt(cursor.getColumnIndex(""));
					info.content = cursor.getString(cursor
							.getColumnIndex(DbBase$Table$tbInfomation.content));
					if (info.content.contains(";")
							|| info.content.contains("")) {
						String[] contents = info.content.split("");
						String updateSql = String
								.format("update %s set %s = ? where %s=?",
										DbBase$Table.infomation,
										DbBase$Table$tbInfomation.content,
										"");
						Object[] updateArgs = new Object[] {
								contents[0],
								Long.valueOf(info.id)
						};
						// A failure on one row is logged, and the loop moves on to the next row.
						try {
							db.execSQL(updateSql, updateArgs);
							// Starts at 1 because piece 0 has already replaced the original row's
							// content.
							for (int j = 1; j < contents.length; j++)
								db.execSQL(String
										.format("insert into %s (%s, %s ) values(?,?)",
												DbBase$Table.infomation,
												DbBase$Table$tbInfomation.pid,
												DbBase$Table$tbInfomation.content),
										new Object[] {
												Long.valueOf(info.id),
												contents[j]
										});

						} catch (Exception e) {
							Logger.printError(e);
						}
					}
					cursor.moveToNext();
				}

			}
		} catch (Exception e) {
			Logger.logException("getUnCompleteInformationForApp", e);
		} finally {
			if (cursor != null)
				cursor.close();
			// Closes the helper itself too, after the cursor.
			close();
		}
	}

	public static void main(String args[]) {
	}

}
