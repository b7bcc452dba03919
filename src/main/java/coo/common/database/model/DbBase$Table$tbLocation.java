/*
 * Names the location table's columns, each created as text even where the model holds numbers.
 */
package coo.common.database.model;

public interface DbBase$Table$tbLocation {

	public static final String mid = "mid";
	public static final String name = "name";
	public static final String longtitude = "longtitude";
	public static final String latitude = "latitude";
	public static final String num = "num";
}
