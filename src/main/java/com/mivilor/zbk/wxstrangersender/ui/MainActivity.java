/*
 * Shows the main layout, records the display's pixel size in static fields when created, and wires
 * the exit button; exitApp stops FxService, clears the ServicerProvider instance and finishes the
 * activity.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.server.FxService;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity {

    /**
     * Set in onCreate from the display metrics of that moment; they keep their last values until
     * another MainActivity is created.
     */
    public static int screenWidth, screenHeight;

    /**
     * 退出: stops the floating panel and the service connection, then leaves.
     */
    final void exitApp() {
        stopService(new Intent(this, FxService.class));
        ServicerProvider.clearInstance();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        findViewById(R.id.btn_exit).setOnClickListener(new MainButtonClickListener(this));
    }
}
