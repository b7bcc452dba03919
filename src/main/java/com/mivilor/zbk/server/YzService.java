/*
 * Bound service whose onBind opens the private share.xml preferences and returns a new
 * YzServiceImpl, built on this service, as the Binder clients talk to. The static maps belong to
 * the class, so every instance in the process shares them.
 */
package com.mivilor.zbk.server;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.HashMap;

/**
 * 服务类
 *
 */
public class YzService extends Service {

    protected static final int POSITION_NOTIFY = 325;

    public static final int LOGIN_NOTIFY = 101;
    public static final int ZBK_NOTIFY = 103;

    public static HashMap map = new HashMap();
    static HashMap notifyMap = new HashMap();
    static String userName;
    SharedPreferences share;
    private static final String SHARE = "share.xml";
    String SPREAD_POSITION = "spread_position";

    /**
     * 初始化Binder
     *
     * @return binder对象
     */
    private IBinder createService() {
        return new YzServiceImpl(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // share is assigned only here, so it stays null until the first bind.
        share = getSharedPreferences(SHARE, MODE_PRIVATE);
        return createService();
    }
}
