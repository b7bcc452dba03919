/*
 * Holds one message row; every field except the id is a string.
 */
package coo.common.database.model;

public class Model$tbMessage {

	public long id;
	public String time;
	public String content;
	public String enable;

	public Model$tbMessage() {
	}
}
