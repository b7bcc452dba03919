/*
 * Holds storage paths built from the shared storage directory, each nested below the one before,
 * plus two fixed arrays of preset values.
 */
package coo.common.config;

import coo.common.util.ComTool;

public interface Config {

	public static final String rootDir = ComTool.storageDir + "";
	public static final String updateDir = rootDir + "update/";
	public static final String apkDir = updateDir + "apk/";
	public static final String defaultValues[] = { "", "", "",
			"", "", "" };
	public static final String fallbackValues[] = { "", "", "", "", };
}
