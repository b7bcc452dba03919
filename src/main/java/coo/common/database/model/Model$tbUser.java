/*
 * Holds one user row; the id is numeric and every profile column, including age, is a string.
 */
package coo.common.database.model;

public class Model$tbUser {

	public long id;
	public String userName;
	public String nickName;
	public String remark;
	public String sex;
	public String age;
	public String address;
	public String sign;

	public Model$tbUser() {
	}
}
