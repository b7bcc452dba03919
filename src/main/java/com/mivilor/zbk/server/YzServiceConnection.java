package com.mivilor.zbk.server;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class YzServiceConnection implements ServiceConnection {

    final ServicerProvider provider;

    YzServiceConnection(ServicerProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        provider.yzService = IYzService$Stub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        provider.yzService = null;
    }
}
