package com.mivilor.zbk.wxstrangersender.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.ListView;

import com.mivilor.zbk.apps.MessageUtil;
import com.mivilor.zbk.mkt.map.BaiduMapActivity;
import com.mivilor.zbk.server.INotify;
import com.mivilor.zbk.server.ServicerProvider;
import com.mivilor.zbk.view.MessageDialog;
import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.server.FxService;

import coo.common.database.LocationDao;
import coo.common.database.model.Model$tbInformation;
import coo.common.database.model.Model$tbLocation;
import coo.common.util.Logger;

/**
 * 信息详情: a message's informations and locations, the map, and the start of a run.
 */
public class Information extends Activity implements View.OnClickListener {

    /** The detail screen on show; the floating panel's buttons act through it. */
    public static Information activeInstance;

    String messageId;
    LocationAdapter locationAdapter;
    private ServicerProvider provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);
        messageId = getIntent().getStringExtra("");
        activeInstance = this;
        provider = ServicerProvider.getInstance(getApplicationContext(), new RunHandler(this));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_new_info).setOnClickListener(this);
        findViewById(R.id.btn_map).setOnClickListener(this);
        findViewById(R.id.btn_start).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationDao dao = new LocationDao(this, true);
        ((ListView) findViewById(R.id.info_list)).setAdapter(new InformationAdapter(this,
                R.layout.item_information, dao.getInformations(messageId)));
        locationAdapter = new LocationAdapter(this, this, R.layout.item_location,
                dao.queryByItemId(Long.parseLong(messageId)));
        ((ListView) findViewById(R.id.location_list)).setAdapter(locationAdapter);
    }

    @Override
    protected void onDestroy() {
        if (activeInstance == this)
            activeInstance = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_new_info:
                startActivityForResult(new Intent(this, AddInformationActivity.class), 0);
                break;
            case R.id.btn_map:
                Intent intent = new Intent(this, BaiduMapActivity.class);
                intent.putExtra("iid", Long.parseLong(messageId));
                startActivity(intent);
                break;
            case R.id.btn_start:
                provider.putValue("iid", messageId);
                startService(new Intent(this, FxService.class));
                provider.start(this, "android.test.InstrumentationTestRunner", "com.tencent.mm60.test",
                        "com.tencen1.mm");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 0) {
            Model$tbInformation info = new Model$tbInformation();
            info.pid = messageId;
            info.content = data.getStringExtra("new_information");
            info.responseContent = data.getStringExtra("INFORMATION_KEY");
            info.response = "0";
            info.enable = "1";
            if (new LocationDao(this, true).insertInformation(info) == -1L)
                MessageUtil.showToast(this, R.string.create_message_fail);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Hands a code to the driver through the notify it registers under "runCheck". */
    public void stopSending(int code) {
        INotify notify = provider.getNotify("runCheck");
        if (notify != null) {
            try {
                notify.stop(code);
            } catch (RemoteException e) {
                Logger.printError(e);
            }
        }
    }

    public void notifyStopped(int option) {
        INotify notify = provider.getNotify("runCheck");
        if (notify != null) {
            try {
                notify.onStop(option);
            } catch (RemoteException e) {
                Logger.printError(e);
            }
        }
    }

    /** Ends the run: the floating panel stops and so does the mock position. */
    public void stopSending() {
        stopService(new Intent(this, FxService.class));
        provider.stopMock();
    }

    public void confirmDeleteLocation(Model$tbLocation location) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessageRes(R.string.delete_location);
        dialog.setPositiveListener(new LocationDeleteConfirmListener(this, location));
        dialog.setNegativeListener(null);
        dialog.show();
    }
}
