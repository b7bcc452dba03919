/*
 * Screen for entering or editing a text together with an optional key. Both fields are prefilled
 * from the launching intent's extras, and a live length counter is attached to the text field. On
 * save, both values are put back onto the same intent as the activity result. Back and cancel
 * close without setting a result.
 */
package com.mivilor.zbk.wxstrangersender.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilor.zbk.wbl60.R;

/**
 * 新增自定义信息页
 */
public class AddInformationActivity extends Activity {
    
    private TextView titleView;
    
    private EditText infoEdit;
    
    private EditText keyEdit;
    
    private TextView lenCounter;
    
    /**
     * 绑定编辑框长度计数器
     */
    private void bindLengthCounter(TextView edit, TextView lenCount){
        // The watcher is given the activity as context and updates lenCount as the text changes.
        TextWatcher watcher = new InfoLengthWatcher(this, lenCount);
        edit.addTextChangedListener(watcher);
    }
    
    /**
     * Dispatches by view id; ids other than the three listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                String content = infoEdit.getText().toString();
                // Empty or spaces-only text is rejected with a toast, and the screen stays open.
                // For example, "   " matches, but " a" or a tab-only string does not.
                if(content.matches(" *")){
                    Toast.makeText(this, R.string.request_content, Toast.LENGTH_LONG).show();
                    return ;
                }
                // Reuses the launching intent, so the extras it arrived with are overwritten under
                // the same keys.
                Intent intent = getIntent();
                intent.putExtra("new_information", content);
                intent.putExtra("INFORMATION_KEY", keyEdit.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the view lookups below rely on it.
        setContentView(R.layout.new_info);
        super.onCreate(savedInstanceState);
        titleView = ((TextView) findViewById(R.id.title));
        titleView.setText(R.string.edit_info);
        infoEdit = (EditText) findViewById(R.id.edit_info);
        keyEdit = (EditText) findViewById(R.id.edit_key);
        lenCounter = (TextView) findViewById(R.id.edit_len_count);
        bindLengthCounter(infoEdit, lenCounter);
        Intent intent = getIntent();
        String content = intent.getStringExtra("new_information");
        if(content != null){
            infoEdit.setText(content);
        }
        // The key field is prefilled separately. Either extra may be absent, which leaves that
        // field empty.
        content = intent.getStringExtra("INFORMATION_KEY");
        if(content != null){
            keyEdit.setText(content);
        }
    }
}
