/*
 * Process-wide singleton that binds to the remote IYzService and wraps each of its calls for the
 * app. The constructor picks the service action, binds, and keeps the Context and Handler of the
 * first getInstance caller. Each wrapper checks yzService: when it is null, or when the remote
 * call throws, the wrapper binds again, posts FAIL_TO_GET_SERVER to the handler and returns a
 * default (null, 0 or false); setPosition does this only in the null case. The start overloads
 * give the work to a new thread instead of calling the service directly, and clearInstance unbinds
 * and drops the singleton so the next getInstance starts over.
 */
package com.mivilor.zbk.server;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import coo.common.util.Logger;

/**
 * 服务调用类
 *
 */
public class ServicerProvider {
    /**
     * Message codes for the handler; this class itself only ever posts FAIL_TO_GET_SERVER.
     */
    public static final int FAIL_TO_GET_SERVER = 13363;
    public static final int FAIL_TO_START_RUNNRE = 13364;
    public static final int SUCCESS_TO_START_RUNNRE = 13365;
    public static final int FAIL_TO_PERMISSION = 13366;
    public static final int NO_PERMISSION_STARTING_INSTRUMENTATION = 13367;
    protected static final String TAG = "ServicerProvider:";
    /**
     * Read by every wrapper; a null value means no usable service and leads to a rebind.
     */
    IYzService yzService;
    private static ServicerProvider servicerProvider;
    private Context context;
    private Handler handler;
    
    /** 
     * 服务名称
     */
    private String serverName = "com.mivilor.zbk.server.YzService";
    
    private ServicerProvider(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        // If that package is installed, the service is reached under the alternative action name,
        // chosen once per instance before the first bind.
        if (hasInstall("com.mivilor.zbk.mkt.not.requestlogin")) {
            serverName = "com.mivilor.zbk.server.YzService.notRequestLogin";
        }
        bind();
    }

    /**
     * Binds through an implicit intent whose action is serverName, and BIND_AUTO_CREATE creates
     * the service if it is not running. The result is only logged, and every call reuses the same
     * serviceConnection.
     */
    final void bind() {
        Intent service = new Intent(serverName);
        boolean bound = context.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
        Logger.logInfo("wept", "" + bound);
    }

    /**
     * 清除ServicerProvider
     */
    public static void clearInstance() {
        // Dropping the handler makes any later sendEmptyMessage a no-op, and clearing the field
        // makes the next getInstance build and bind a fresh instance.
        if (servicerProvider != null) {
            servicerProvider.unbind();
            servicerProvider.handler = null;
            servicerProvider = null;
        }
    }


    /**
     * 移除事件监听
     */
    public static void clearNotify() {
        // These static helpers act only when an instance exists and yzService is set; otherwise
        // they do nothing, and remote errors are logged, not rethrown.
        if (servicerProvider != null && servicerProvider.yzService != null) {
            try {
                servicerProvider.yzService.clearNotify();
            } catch (Exception e) {
                Logger.logException("RemoveNotifyError", e);
            }
        }
    }

    public static void clearValue() {
        if (servicerProvider != null && servicerProvider.yzService != null) {
            try {
                servicerProvider.yzService.clearValue();
            } catch (Exception e) {
                Logger.logException("RemoveNotifyError", e);
            }
        }
    }

    /**
     * 获取ServicerProvider实例
     *
     * @param context
     * @param handler
     * @return ServicerProvider
     */
    public static ServicerProvider getInstance(Context context, Handler handler) {
        // Double-checked creation that keeps only the first call's context and handler:
        // getInstance(a, h1) followed by getInstance(b, h2) returns the instance bound through a
        // that posts to h1.
        if (servicerProvider == null) {
            synchronized (context) {
                if (servicerProvider == null)
                    servicerProvider = new ServicerProvider(context, handler);
            }
        }
        return servicerProvider;
    }

    /**
     * 判断目标程序是否安装在本地
     *
     * @param packagename
     * @return
     */
    private boolean hasInstall(String packagename) {
        boolean flag = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which leaves flag false after the exception is logged.
            context.getPackageManager().getPackageInfo(packagename,
                    PackageManager.GET_CONFIGURATIONS);
            flag = true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException("isNeedUpdate", e);
        }
        return flag;
    }

    final void sendEmptyMessage(int what) {
        // The handler is null after clearInstance, so failure notices posted after that are
        // dropped.
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public INotify getNotify(String key) {
        INotify notify = null;
        try {
            // A missing connection and a failed remote call are handled alike: rebind, post the
            // failure code, return null.
            if (yzService == null) {
                Logger.logInfo("ServicerProvider:", "yzService == null ");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                notify = yzService.getNotify(key);
                Logger.logInfo("ServicerProvider:", key + "== " + notify);
            }

        } catch (Throwable t) {
            Logger.logError("ServicerProvider:", t + "");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return notify;
    }

    public int getPosNum() {
        int num = 0;
        try {
            // 0 is returned both when there is no connection and when the service reports zero, so
            // the value alone can't tell the two apart.
            if (yzService == null) {
                Logger.logInfo("ServicerProvider:", "yzService == null ");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                num = yzService.getPosNum();
                Logger.logInfo("ServicerProvider:", "key == " + num);
            }

        } catch (Throwable t) {
            Logger.logError("ServicerProvider:", t + "");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return num;
    }

    /**
     * 根据key获取value
     *
     * @param key
     * @return
     */
    public String getValue(String key) {
        String value = null;
        try {
            if (yzService == null) {
                Logger.logMessage("ServicerProvider:yzService == null");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else
                value = yzService.getValue(key);
        } catch (Throwable t) {
            Logger.logException("ServicerProvider:", t);
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return value;
    }

    public boolean nextPos() {
        boolean b = false;
        try {
            if (yzService == null) {
                Logger.logInfo("ServicerProvider:", "yzService == null ");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                b = yzService.nextPos();
                Logger.logInfo("ServicerProvider:", "getPosNum() == " + b);
            }

        } catch (Throwable t) {
            Logger.logError("ServicerProvider:", t + "");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return b;
    }

    /**
     * 将事件加入服务
     *
     * @param key
     * @param remoteNotify
     * @return
     */
    public boolean putNotify(String key, INotify remoteNotify) {
        // Returns true only when the remote call returned without throwing; false covers both a
        // missing connection and a failed call.
        boolean b = false;
        try {
            if (yzService == null) {
                Logger.logMessage("ServicerProvider:yzService == null");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                yzService.putNotify(key, remoteNotify);
                b = true;
            }

        } catch (Throwable t) {
            Logger.logError("ServicerProvider:", t + "");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return b;
    }

    /**
     * 将key，value加入服务
     *
     * @param key
     * @param value
     * @return
     */
    public boolean putValue(String key, String value) {
        boolean flag = false;
        try {
            if (yzService == null) {
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                yzService.putValue(key, value);
                flag = true;
            }
        } catch (Throwable t) {
            Logger.logException("ServicerProvider:", t);
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return flag;
    }

    public boolean requestLBS() {
        boolean b = false;
        try {
            if (yzService == null) {
                Logger.logInfo("ServicerProvider:", "yzService == null ");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                b = yzService.requestLBS();
                Logger.logInfo("ServicerProvider:", "requestLBS() == " + b);
            }

        } catch (Throwable t) {
            Logger.logError("ServicerProvider:", t + "");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return b;
    }

    /**
     * Unlike the other wrappers, a thrown Exception here only prints the stack trace and returns
     * false, with no rebind or handler message; the method returns true once the remote call
     * returns.
     */
    public boolean setPosition() {

        try {
            if (yzService == null) {
                Logger.logInfo("ServicerProvider:", "yzService == null ");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
                return false;
            }
            yzService.setPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 启动服务
     *
     * @param activity
     * @param activityName
     * @param applicationid
     */
    public void start(final Activity activity, final String activityName,
                      final String applicationid) {
        // Uses the activity's own package name as the target package.
        start(activity, activityName, activity.getPackageName(), applicationid);
    }

    /**
     * 启动服务
     * @param activity
     * @param activityName
     * @param packageName
     * @param applicationid
     */
    public void start(final Activity activity, final String activityName, final String packageName,
                      final String applicationid) {
        // With no connection the request is dropped rather than queued, and the caller learns of
        // it only through FAIL_TO_GET_SERVER.
        if (yzService == null) {
            Logger.logInfo("ServicerProvider:", "yzService == null ");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
            return;
        }
        // Returns as soon as the thread is started, without waiting for it to finish.
        new StartServiceThread(this, packageName, activityName, applicationid
        ).start();
    }

    /**
     * 启动服务
     *
     * @param activity
     * @param activityName
     * @param packageName
     * @param applicationid
     */
    public void start(final Activity activity, final String activityName, final String packageName,
                      final String applicationid, final boolean redirect) {
        if (yzService == null) {
            Logger.logInfo("ServicerProvider:", "yzService == null ");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
            return;
        }
        // Differs from the four-argument overload by using StartAppThread and passing redirect
        // along.
        new StartAppThread(this, packageName,
                activityName, applicationid, redirect).start();

    }

    public boolean startMock() {
        boolean b = false;
        try {
            if (yzService == null) {
                Logger.logInfo("ServicerProvider:", "yzService == null ");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                b = yzService.startMock();
                Logger.logInfo("ServicerProvider:", "startMock() == " + b);
            }

        } catch (Throwable t) {
            Logger.logError("ServicerProvider:", t + "");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return b;
    }

    public boolean stopMock() {
        boolean b = false;
        try {
            if (yzService == null) {
                Logger.logInfo("ServicerProvider:", "yzService == null ");
                bind();
                sendEmptyMessage(FAIL_TO_GET_SERVER);
            } else {
                b = yzService.stopMock();
                Logger.logInfo("ServicerProvider:", "stopMock() == " + b);
            }

        } catch (Throwable t) {
            Logger.logError("ServicerProvider:", t + "");
            bind();
            sendEmptyMessage(FAIL_TO_GET_SERVER);
        }
        return b;
    }

    /**
     * 解除服务连接
     */
    public void unbind() {
        // clearInstance also calls this, and any exception is printed rather than passed on.
        try {
            // a bind holds until unbound, connected or not; unbinding what never bound throws, caught below
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            Logger.printError(e);
        }
    }

    /**
     * Field initializers run before the constructor body, so this connection already exists when
     * the constructor calls bind().
     */
    private ServiceConnection serviceConnection = new YzServiceConnection(this);

}
