/*
 * Sends log lines to logcat and to an append-mode file under the storage root's zbk/log folder.
 * The static block opens that file as soon as the class loads, but both outputs stay off until
 * openLog runs. openLog sets the tag and turns both outputs on together only when a logTest.log
 * marker file exists, so logError and logInfo do nothing before then. logException and logMessage
 * send output through the same switches and the shared writer.
 */
package coo.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

public class Logger {

    /**
     * 写出错信息
     * 
     * @param msg
     * @param t
     */
    public static void logException(String msg, Throwable t) {
        // Goes through logError, so it obeys the switches; with file output on, the stack trace is
        // printed to the file and then each frame is logged again as its own line.
        logError(TAG + "error", msg + " " + t);
        if (t != null && fileEnabled) {
            if (writer != null)
                t.printStackTrace(writer);

            for (StackTraceElement e : t.getStackTrace()) {
                Logger.logError(TAG, e.toString());
            }

        }

    }

    public static void printError(Throwable e) {
        // Unlike the other methods, this writes to logcat whether or not logging is enabled.
        Log.e("wept", "err " + e.getLocalizedMessage() + e);
    }

    private static PrintStream writer;

    /** 是否写入日志文件 */
    private static boolean fileEnabled;

    /**
     * 日志文件名称
     */
    private static String logName;
    /** logcat输出是否打开 */
    private static boolean logEnabled;

    private static String TAG = "wept";

    private static boolean opened;
    private static final String baseLogPath = ComTool.storageDir + "/zbk/log/" + "log.txt";

    static {
        // Static initializers run in source order, so this depends on baseLogPath being declared
        // above it.
        initLogFile();
    }

    private static String logFilePath;

    /**
     * Captured at class load, so the date in logFilePath is the load date, not the date of
     * openLog.
     */
    private static Calendar calendar = Calendar.getInstance();

    /**
     * 判断测试使用的日志开关是否打开。
     * 
     * @return
     */
    public static boolean isTestLogPresent() {
        File file = new File(ComTool.storageDir + "/zbk/logTest.log");
        // Stays false until openLog has set opened, even if the marker file exists.
        return opened && file.exists();
    }

    /**
     * 初始化日志文件
     */
    private static void initLogFile() {

        try {
            File logDir = new File(ComTool.storageDir + "/zbk/log");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            File logFile = new File(baseLogPath);
            // If createNewFile returns false here, writer stays null and later file writes are
            // skipped.
            if (!logFile.exists()) {
                if (logFile.createNewFile()) {
                    fileStream = new FileOutputStream(baseLogPath);
                    // Autoflush is on, so each byte-array write reaches the file right away.
                    writer = new PrintStream(fileStream, true);
                }
            } else {
                // Append mode keeps earlier content.
                fileStream = new FileOutputStream(baseLogPath, true);
                writer = new PrintStream(fileStream, true);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static FileOutputStream fileStream;

    private static void writeRaw(String s) {
        s += "\n";
        try {
            // Any failure, including a writer that was never opened, is silently ignored.
            writer.write(s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e1) {
        } catch (Exception e) {
        }

    }

    private static void writeLine(String flag, String TAG, String msg) {
        if (writer != null) {
            Date date = new Date();
            // The result looks like "e <local time> wept message", with flag "e" or "i" marking
            // the level.
            msg = flag + " " + date.toLocaleString() + " " + TAG + " " + msg + "\n";

            try {
                writer.write(msg.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static void logError(String TAG, String msg) {
        if (logEnabled) Log.e(TAG, msg);
        if (fileEnabled) writeLine("e", TAG, msg);
    }

    public static void logInfo(String TAG, String msg) {
        if (logEnabled) Log.i(TAG, msg);
        if (fileEnabled) writeLine("i", TAG, msg);
    }

    public static void logMessage(String msg) {
        // Gated only by logEnabled, and the line goes to the file with no timestamp or tag.
        if (!logEnabled) return;
        Log.e("wept", msg);
        writeRaw(msg);
    }

    public static void openLog(String tag, String name) {

        // Only the first call takes effect, so tags passed on later calls are ignored.
        if (opened) return;
        logName = tag;
        TAG = name;
        // The month is zero-based, hence the +1, and nothing is zero-padded, so March 5 gives
        // "-3-5".
        logFilePath = baseLogPath + logName + " " + calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH)
                + ".txt";
        opened = true;

        // This must come after opened = true, because isTestLogPresent returns false while opened
        // is false.
        fileEnabled = logEnabled = isTestLogPresent();
        // the static block has opened the log already unless that failed
        if (writer == null)
            initLogFile();
    }

}
