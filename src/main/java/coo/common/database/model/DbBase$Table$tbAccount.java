/*
 * Lists the account table's columns; the database helper creates one text column per field, named
 * after the field rather than its value.
 */
package coo.common.database.model;

public interface DbBase$Table$tbAccount {

	public static final String uin = "";
	public static final String pwd = "";
	public static final String lastLoginTime = "lastLoginTime";
	public static final String location = "location";
	public static final String loginCount = "loginCount";
	public static final String enable = "enable";
	public static final String state = "state";
	public static final String wxid = "wxid";
}
