/*
 * Holds one account row in memory, with the database id as a long and every other column kept as a
 * string.
 */
package coo.common.database.model;

public class Model$tbAccount {

	public long id;
	public String uin;
	public String pwd;
	public String state;
	public String enable;
	public String loginCount;
	public String lastLoginTime;
	public String location;
	public String wxid;

	public Model$tbAccount() {
	}
}
