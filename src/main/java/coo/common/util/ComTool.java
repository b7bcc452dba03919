/*
 * Keeps shared static helpers: a one-second trigger lock that ResetThread releases, a storage root
 * path chosen once at class load, path and blank-string checks, a gender code map, and two native
 * methods backed by a library loaded during class initialization.
 */
package coo.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

/**
 * 工具类
 * 
 * 
 */
public class ComTool {

    /**
     * Cleared by startResetTimer and set back to true by ResetThread after one second.
     */
    static boolean ready = true;
    /** 标签 */
    private static String[] labels = { "昵称", "用户名", "消息内容", "发送时间" };

    public static HashMap genderMap = new HashMap();
    static {
        // Looking up any other code returns null.
        genderMap.put("2", "女");
        genderMap.put("1", "男");
        genderMap.put("0", "");
    }

    static {
        // Runs during class initialization, so if loading fails, ComTool cannot be used at all.
        System.loadLibrary("launch");
    }
    private static boolean loaded = false;

    public native static boolean check(Context c, String sec, String hash);

    public native static String jqm(Context c);

    public static String getFileName(String path) {
        String fName = path;
        // Only '/' counts as a separator, so "a/b/c.txt" gives "c.txt" and a path without '/'
        // comes back unchanged.
        int sep = path.lastIndexOf("/");
        if (sep != -1) {
            fName = path.substring(sep + 1);
        }
        return fName;
    }

    /**
     * 一秒内只允许触发一次，成功触发时返回true
     * 
     * @return
     */
    public static boolean startResetTimer() {
        boolean tag = false;
        // A second call within the same second finds ready false and returns false without
        // starting a thread.
        if (ready) {
            ready = false;
            new ResetThread().start();
            tag = true;
        }
        return tag;
    }

    /**
     * Computed once at class load; Logger builds its paths from this value.
     */
    public static String storageDir = findStorageDir();

    /** 优先使用可写的第二存储目录，否则使用外部存储目录 */
    private static String findStorageDir() {
        String storageDir = null;
        File defaultDirectory = Environment.getExternalStorageDirectory();
        if (defaultDirectory.exists() && defaultDirectory.canWrite()) {
            storageDir = defaultDirectory.getAbsolutePath();
        }
        // The default path with "2" appended, so "/sdcard" becomes "/sdcard2"; when writable it
        // wins over the default.
        File secondDirectory = new File(defaultDirectory.getAbsolutePath() + "2");
        if (secondDirectory.exists() && secondDirectory.canWrite()) {
            storageDir = secondDirectory.getAbsolutePath();
        }
        if (storageDir == null) {
            storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return storageDir;
    }

    public static boolean isBlank(String str) {
        // The pattern " *" matches only the empty string or plain spaces, so tabs or newlines are
        // not blank.
        if (null == str || str.matches(" *")) {
            return true;
        }
        return false;
    }

}
