/*
 * Ignores each message's content and calls LoginActivity.checkSavedRegistration for every message,
 * on the handler's thread.
 */
package com.mivilor.zbk.login;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
	
	final LoginActivity activity;
	
	LoginHandler(LoginActivity a) {
	  activity = a;
	}

    @Override
    public void dispatchMessage(Message msg) { 
    	activity.checkSavedRegistration();
    }
}
