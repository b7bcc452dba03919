/*
 * Names the search table's three columns, each created as a text column.
 */
package coo.common.database.model;

public interface DbBase$Table$tbSearch {

	public static final String iid = "";
	public static final String skey = "skey";
	public static final String sval = "sval";
}
