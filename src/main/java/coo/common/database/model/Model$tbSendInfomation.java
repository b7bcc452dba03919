/*
 * Holds one send record; lid is a long although its column is created as text.
 */
package coo.common.database.model;

public class Model$tbSendInfomation {

	public long id;
	public String iid;
	public String uid;
	public String auid;
	public long lid;
	public String time;

	public Model$tbSendInfomation() {
	}
}
