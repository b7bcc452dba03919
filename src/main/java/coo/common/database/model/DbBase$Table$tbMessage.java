/*
 * Names the message table's columns, used by the seed and upgrade inserts.
 */
package coo.common.database.model;

public interface DbBase$Table$tbMessage {

	public static final String time = "time";
	public static final String content = "content";
	public static final String enable = "enable";
}
