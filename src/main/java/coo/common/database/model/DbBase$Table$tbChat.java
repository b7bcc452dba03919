/*
 * Names the chat table's columns; each field becomes a text column of the same name when the table
 * is built.
 */
package coo.common.database.model;

public interface DbBase$Table$tbChat {

	public static final String aid = "";
	public static final String uid = "uid";
	public static final String mid = "mid";
	public static final String type = "type";
	public static final String time = "time";
	public static final String msgContent = "msgContent";
}
