/*
 * Holds one search row, its three columns as strings beside the numeric id.
 */
package coo.common.database.model;

public class Model$tbSearch {

	public long id;
	public String iid;
	public String skey;
	public String sval;

	public Model$tbSearch() {
	}
}
