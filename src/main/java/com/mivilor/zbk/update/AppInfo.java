package com.mivilor.zbk.update;

/**
 * One application item of the update list.
 */
public class AppInfo {
	public String name;
	public String packageName;
	public int versionCode;
	public String url;
	public long length;
}
