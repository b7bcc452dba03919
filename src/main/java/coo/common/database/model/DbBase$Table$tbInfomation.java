/*
 * Names the information table's columns; pid links the rows split out of one row back to that
 * row's id.
 */
package coo.common.database.model;

public interface DbBase$Table$tbInfomation {

	public static final String pid = "pid";
	public static final String num = "num";
	public static final String content = "content";
	public static final String response = "response";
	public static final String responseContent = "responseContent";
	public static final String packageName = "packageName";
	public static final String enable = "enable";
}
