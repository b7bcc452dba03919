/*
 * Registration-code gate in front of MainActivity. onCreate starts TimeSyncThread, which sets
 * currentDate and then posts to handler. LoginHandler then calls checkSavedRegistration, which
 * opens MainActivity at once if the stored 8-character code still passes verification. Otherwise
 * the user types a code, and the login button checks it the same way. A code that passes is saved
 * in the "share.pro" preferences. When it passed only the check with currentDate, that date is
 * saved with it.
 */
package com.mivilor.zbk.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilor.zbk.wbl60.R;
import com.mivilor.zbk.wxstrangersender.ui.MainActivity;

import coo.common.util.ComTool;

import java.text.SimpleDateFormat;


public class LoginActivity extends Activity implements View.OnClickListener {

    private Button loginButton;

    private EditText passwordField;
    private TextView userIdField;
    private String pendingCode = null;

    /**
     * Formats the day-level text stored in currentDate; TimeSyncThread uses it from its own
     * thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    
    /**
     * Created while the activity is being constructed, so TimeSyncThread's message is handled on
     * the main thread.
     */
    Handler handler = new LoginHandler(this);
    /**
     * Null until TimeSyncThread stores the date. The handler message is sent only after the store,
     * so checkSavedRegistration sees the value.
     */
    protected String currentDate;

    /**
     * Only a stored code of exactly 8 characters is checked. If it fails, nothing happens and the
     * form stays on screen.
     */
    final void checkSavedRegistration() {
        String registerCode = getSharedPreferences("share.pro", 0).getString(
                "register_code", null);

        if (registerCode != null && registerCode.length() == 8) {
            if (verifyRegisterCode(registerCode)) {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * First tries ComTool.check with a null date. If that passes, it stores the code and removes
     * REGISTER_DATE. Otherwise it tries again with currentDate. If that passes, it stores the code
     * and that date and finishes this activity. The result is false only when both checks fail.
     * Every successful check writes the preferences again, even for a code that was already
     * stored.
     */
    private boolean verifyRegisterCode(String registerCode) {
        boolean vsns = true;
        if (!(ComTool.check(this, registerCode, null))) {
            if (!(ComTool.check(this, registerCode, currentDate))) {
                vsns = false;
            } else {
                SharedPreferences.Editor edr = getSharedPreferences("share.pro",
                        0).edit();
                edr.putString("register_code", registerCode);
                edr.putString("REGISTER_DATE", currentDate);
                edr.commit();
                finish();
            }
        } else {
            SharedPreferences.Editor edr = getSharedPreferences("share.pro", 0)
                    .edit();
            edr.putString("register_code", registerCode);
            edr.remove("REGISTER_DATE");
            edr.commit();
        }
        return vsns;
    }

    @Override
    public void onBackPressed() {
        finish();
        // Back press ends the whole process, not only this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.login_button:
        	 
        	String registerCode = passwordField.getText().toString();
            // Only input of exactly 8 characters reaches verification; anything else just shows a
            // prompt.
            if (registerCode.length() != 8) { 
                Toast.makeText(this, R.string.request_register_code, Toast.LENGTH_SHORT).show();
                
            } else if (verifyRegisterCode(registerCode)) {
                Intent i = new Intent(this, MainActivity.class); 
                startActivity(i);
                finish();
                Toast.makeText(this, R.string.success_register_code,Toast.LENGTH_SHORT).show();
                
            } else { 
                Toast.makeText(this, R.string.err_register_code, Toast.LENGTH_SHORT).show();
            }
            
            break;
        }
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {  
		// The thread's message is handled on the main thread, so the saved-code check runs only
		// after onCreate has returned.
		new TimeSyncThread(this).start();
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
 

        userIdField = (TextView) findViewById(R.id.edittext_userId);
        // Shows the value that ComTool.jqm returns for this context in the id field.
        userIdField.setText(ComTool.jqm(this));
        
        passwordField = (EditText) findViewById(R.id.edittext_passwordId);
        
        loginButton = (Button) findViewById(R.id.login_button);
        loginButton.setOnClickListener(this); 
    }
}
