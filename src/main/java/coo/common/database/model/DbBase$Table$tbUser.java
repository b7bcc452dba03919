/*
 * Names the user table's profile columns; the helper builds one text column per field, so age is
 * stored as text.
 */
package coo.common.database.model;

public interface DbBase$Table$tbUser {

	public static final String userName = "userName";
	public static final String nickName = "nickName";
	public static final String remark = "remark";
	public static final String sex = "";
	public static final String age = "age";
	public static final String address = "address";
	public static final String sign = "sign";
}
