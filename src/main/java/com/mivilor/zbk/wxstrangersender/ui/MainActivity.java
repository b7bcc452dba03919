package com.mivilor.zbk.wxstrangersender.ui;

import android.support.v4.app.FragmentActivity;
import android.os.Bundle;

import com.mivilor.zbk.wbl60.R;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }
}
