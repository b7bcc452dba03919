/*
 * Names the send-record table's columns; the auid column is added to older files by the version 6
 * upgrade step.
 */
package coo.common.database.model;

public interface DbBase$Table$tbSendInfomation {

	public static final String iid = "";
	public static final String uid = "uid";
	public static final String auid = "auid";
	public static final String lid = "";
	public static final String time = "time";
}
