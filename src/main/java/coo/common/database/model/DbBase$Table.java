/*
 * Maps each table to its SQL name; the helper pairs each name with a column interface when it
 * creates tables, and the upgrade and seed SQL use these names.
 */
package coo.common.database.model;

public interface DbBase$Table {

	public static final String message = "tbMessage";
	public static final String infomation = "tbInfomation";
	public static final String sendInfomation = "tbSendInfomation";
	public static final String user = "tbUser";
	public static final String chat = "tbChat";
	public static final String account = "tbAccount";
	public static final String search = "tbSearch";
	public static final String location = "tbLocation";
}
