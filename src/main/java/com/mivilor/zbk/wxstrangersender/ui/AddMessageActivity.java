/*
 * Same flow as the information editor, but with a single text field. It is prefilled from the
 * "new_information" extra, tracked by a length counter, and returned under that key on the same
 * intent when saved.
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
public class AddMessageActivity extends Activity {
    
    private TextView titleView;
    
    private EditText messageEdit;
    
    private TextView lenCounter;
    
    /**
     * 绑定编辑框长度计数器
     */
    private void bindLengthCounter(TextView edit, TextView lenCount){
        // MessageLengthWatcher updates lenCount as the text in edit changes.
        TextWatcher watcher = new MessageLengthWatcher(this, lenCount);
        edit.addTextChangedListener(watcher);
    }
    
    /**
     * Back and cancel finish without calling setResult, so the caller receives a cancelled result.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                String content = messageEdit.getText().toString();
                // A blank or spaces-only message shows a toast and keeps the screen open instead
                // of returning.
                if(content.matches(" *")){
                    Toast.makeText(this, R.string.request_content, Toast.LENGTH_LONG).show();
                    return ;
                }
                Intent intent = getIntent();
                // The result uses the same extra key that onCreate reads. A caller can pass the
                // previous text in and get the edited text back.
                intent.putExtra("new_information", content);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.new_message);
        super.onCreate(savedInstanceState);
        titleView = ((TextView) findViewById(R.id.title));
        titleView.setText(R.string.edit_info);
        messageEdit = (EditText) findViewById(R.id.edit_info);
        lenCounter = (TextView) findViewById(R.id.edit_len_count);
        bindLengthCounter(messageEdit, lenCounter);
        Intent intent = getIntent();
        // When the extra is absent, the field stays empty, as for a new message.
        String content = intent.getStringExtra("new_information");
        if(content != null){
            messageEdit.setText(content);
        }
    }
}
