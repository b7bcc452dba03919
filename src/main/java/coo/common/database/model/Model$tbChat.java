/*
 * Holds one chat row, with each column as a string apart from the numeric id.
 */
package coo.common.database.model;

public class Model$tbChat {

	public long id;
	public String uid;
	public String type;
	public String mid;
	public String msgContent;
	public String time;
	public String aid;

	public Model$tbChat() {
	}
}
