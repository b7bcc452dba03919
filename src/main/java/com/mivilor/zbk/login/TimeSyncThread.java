/*
 * Gets the current day for LoginActivity from the Date header of a remote web server and uses the
 * device clock if any exception occurs. Both paths then signal the activity's handler, so the
 * saved-code check always follows.
 */
package com.mivilor.zbk.login;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.TimeZone;

class TimeSyncThread extends Thread {
	
	final LoginActivity activity;
	
	TimeSyncThread(LoginActivity a) {
	  activity = a;
	}
	
	@Override
	public void run() {
		Date date = null;
		try {
			// Changes the default time zone of the whole process, which affects all later date
			// handling that uses the default zone.
			TimeZone.setDefault(TimeZone
					.getTimeZone("GMT+8"));
			URL url = new URL("http://www.baidu.com");
			URLConnection uc = url.openConnection();
			uc.connect();
			long ld = uc.getDate();

			date = new Date(ld);
			
			activity.currentDate = activity.dateFormat.format(date);

		} catch (Exception e) {
			date = new Date();
			activity.currentDate = activity.dateFormat.format(date);
		}

		activity.handler.sendEmptyMessage(0);
	}

}
