/*
 * Downloads one APK on a worker thread, reports byte counts to a progress label in the owner's
 * download dialog, and hands the saved file name back for installation. The owner must have
 * inflated progressView before onPreExecute looks up the label. attachTask must run before
 * doInBackground, which publishes progress through the stored controller.
 */
package com.mivilor.zbk.update;

import android.os.SystemClock;
import android.widget.TextView;

import com.mivilor.zbk.task.AsyncCallback;
import com.mivilor.zbk.task.TaskWrapper;

import coo.common.util.ComTool;
import coo.common.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ApkDownloadTask implements AsyncCallback {
	final UpdateDownloader owner;
	private final AppInfo appInfo;
	private TextView statusView;
	TaskWrapper controller;

	ApkDownloadTask(UpdateDownloader owner,AppInfo info) {
		this.owner = owner;
		this.appInfo = info;
	}

	@Override
	public void onPreExecute() {
		statusView = (TextView) owner.progressView.findViewById(owner.progressTextId);
	}
	@Override
	public void attachTask(TaskWrapper task) {
		this.controller = task;
	}
	
	@Override
	public void onResult(Object result) {
		owner.dismissDialog();
		if(result != null){
			String fileName = (String) result;		
			owner.installApk(fileName);
		}
	}

	@Override
	public void onProgress(Object... progress) {
		long total=100000000L;
		// an unknown (-1) or zero length keeps the default total
		if(progress.length >=2 && (Long) progress[1] > 0){
			total=(Long) progress[1];
		}
		long curLength=(Long)progress[0];
		// Example: 512000 of 1024000 bytes shows 50; when the length is unknown, the default total
		// is used instead.
		statusView.setText("正在下载(已完成" + (100L * curLength / total) + "%)");
		// Reached when an update's count equals the total, including the extra update sent after
		// an unknown-length download.
		if(curLength == total){
			statusView.setText("安装");
			statusView.setBackgroundResource(0);
		}
	}

	@Override
	public Object doInBackground(Object... params) {
		long length = 0;
		FileOutputStream out = null;
		String fileName = ComTool.getFileName(appInfo.url);
		String result = fileName;
		File apkFile = new File(owner.saveDir+"/"+fileName);
		// An existing file whose size equals the listed length is reused: no request is made and
		// its name is returned as the result.
		if(!apkFile.exists() || apkFile.length() != appInfo.length){
			String saveDirPath = owner.saveDir;
			String downLoadPath = appInfo.url;
			InputStream is=null;
			try{
				URLConnection connection = new URL(downLoadPath).openConnection();
				
				connection.setDoInput(true);
				long fileLength = connection.getContentLength();
				
				is = connection.getInputStream();
				
				controller.publishProgressUpdate(0L, fileLength);

				File fileDir = new File(saveDirPath);
				if(!fileDir.exists() ){
					if(!fileDir.mkdirs()){
						// A null result makes onResult skip the install.
						return null;
					}
				}
				File file = new File(saveDirPath+fileName);
				if (!file.exists() && !file.createNewFile()) {
					Logger.logMessage("create file"+saveDirPath+fileName+" false");
					return null;
				}
				Logger.logMessage("create file"+saveDirPath+fileName+" true");
				// Opens in overwrite mode, so a partial file from an earlier attempt is replaced.
				out = new FileOutputStream(file, false);
				byte[] b = new byte[1024];
				int j = 0;
				while ((j = is.read(b)) > 0) {
					out.write(b, 0, j);
					out.flush();
					length += j;
					controller.publishProgressUpdate(length, fileLength);
						
				}
				
				// With no usable content length, a final update with equal counts moves the label
				// to its finished state.
				if (fileLength <= 0)
					controller.publishProgressUpdate(length, length);
				SystemClock.sleep(1200);
			}catch (Exception e) {
				Logger.logException("download", e);
				// Any network or file error yields null, so no install is started.
				result=null;
			}finally{
				if (is != null)
					try {
						is.close();
					} catch (IOException e) {
						Logger.logException("download", e);
					}
				if (out != null)
					try {
						out.close();
					} catch (IOException e) {
						Logger.logException("download", e);
					}
			}
		}
		return result;
	}

}
