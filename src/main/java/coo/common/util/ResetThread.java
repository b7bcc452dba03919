/*
 * Sleeps one second, then lets ComTool.startResetTimer trigger again.
 */
package coo.common.util;

import android.os.SystemClock;

/**
 * 重置锁
 * 
 * 
 */
class ResetThread extends Thread {
    public void run() {
        SystemClock.sleep(1000);
        ComTool.ready = true;
    }
}
