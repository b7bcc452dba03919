/*
 * Holds one information row; initInfos fills only its id and content.
 */
package coo.common.database.model;

public class Model$tbInformation {
	public long id;
	public String content;
	public String response;
	public String responseContent;
	public String packageName;
	public String pid;
	public String num;
	public String enable;

	public Model$tbInformation() {
	}
}
