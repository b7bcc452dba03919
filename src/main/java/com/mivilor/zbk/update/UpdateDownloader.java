/*
 * Drives the update flow for a package listed in a remote update list. checkUpdate and
 * checkUpdateFromUrl show a blocking dialog and run an UpdateFetchTask, whose result comes back
 * into needsDownload and then downloadApk or installApk. checkPackageUpdate and
 * checkUrlUpdateWithListener run an UpdateLookupTask that only reports to a callback. The dialog
 * field holds whichever dialog was shown last, and dismissDialog, called by the tasks, closes it.
 */
package com.mivilor.zbk.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivilor.zbk.task.AsyncCallback;
import com.mivilor.zbk.task.AsyncRunner;

import coo.common.util.ComTool;
import coo.common.util.Logger;

import java.io.File;

/**
 * Looks up a package in an update list, downloads its APK and starts the install.
 */
public class UpdateDownloader{
	final String downloadUrl;
	final Context context;
	final String saveDir;
	View progressView;
	int progressTextId;
	private AlertDialog dialog;

	public UpdateDownloader(Context context,
			String downloadUrl, String saveDir,int progresslayout,int progressText) {
		this.context = context;
		this.downloadUrl = downloadUrl;
		this.saveDir = saveDir;
		// With a non-null root, inflate attaches the layout to the new RelativeLayout and returns
		// that wrapper, so progressView is the wrapper; ApkDownloadTask still finds the label
		// inside it by id.
		this.progressView = LayoutInflater.from(context).inflate(progresslayout, new RelativeLayout(context));
		this.progressTextId=progressText;
	}
	
	private void showProgressDialog(CharSequence title){
		dialog = new AlertDialog.Builder(context)
		.setTitle(title)
		.setView(new ProgressBar(context))
		.create();
		// Not cancelable, so the dialog stays up until a task dismisses it.
		dialog.setCancelable(false);
		dialog.show();
	}
	private AsyncCallback createFetchTask(String packageName){
		return new UpdateFetchTask(this,packageName);
	}
	private AsyncCallback createLookupTask(String packageName,UpdateCallback callback){
		return new UpdateLookupTask(this, callback,packageName);
	}
	private void showDownloadingDialog(){
		dialog = new AlertDialog.Builder(context)
		   .setTitle("正在下载文件")
		   .setView(progressView)
		   .create();
		dialog.setCancelable(false);
		dialog.show();
	}
	
	final void  dismissDialog(){
		// dialog is null until one of the show methods has run.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	void installApk(String fileName) {
		File apkFile = new File(saveDir+"/"+fileName);
		if(apkFile.exists()){
			Intent install = new Intent();
			// Needed because the activity is started from a plain Context, which may not be an
			// Activity.
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			install.setAction(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(apkFile),
			"application/vnd.android.package-archive");
			
			context.startActivity(install);
		}
	}
	
	boolean isUpdateNeeded(AppInfo info){
		// a package that is not installed counts as needing an update
		boolean result=true;
		try{	
			PackageInfo localPac=context.getPackageManager().getPackageInfo(info.packageName,PackageManager.GET_CONFIGURATIONS);
		     
		
		    Logger.logMessage(localPac.packageName+":"+localPac.versionCode+" "+localPac.versionName);
	              // Example: listed 12 against installed 11 gives true; equal codes give false. A
	              // missing package throws before this line and leaves the default.
	              result = info.versionCode > localPac.versionCode ;
		}catch (PackageManager.NameNotFoundException e) {
			Logger.logException("isNeedUpdate", e);
			
		}
		return result ;
	}
	
	
	public void checkUpdate(){
		showProgressDialog("正在获取下载地址");
		
		AsyncRunner.execute(createFetchTask(context.getPackageName()));
	}
	
	protected void downloadApk(AppInfo info){
		showDownloadingDialog();
		AsyncRunner.execute(new ApkDownloadTask(this, info));
	}
	
	/**
	 * Checks this app for an update and reports the outcome to the callback.
	 * @param callback
	 */
	public void checkPackageUpdate(UpdateCallback callback) {
		AsyncRunner.execute(createLookupTask(context.getPackageName(), callback));
	}
	/**
	 * Looks up the given package and downloads or installs it.
	 * @param packageName
	 */
	public void checkUpdateFromUrl(String packageName){
		showProgressDialog("正在获取下载地址");
		AsyncRunner.execute(createFetchTask(packageName));
	}
	
	/**
	 * Checks the given package for an update and reports the outcome to the callback.
	 * @param packageName
	 * @param callback
	 */
	public void checkUrlUpdateWithListener(String packageName,UpdateCallback callback) {
		AsyncRunner.execute(createLookupTask(packageName, callback));
	}
	
	protected boolean needsDownload(AppInfo info) {
		boolean result=false;
		// The result is true only when an update is needed and the cached APK is missing or its
		// size differs from the listed length.
		if(isUpdateNeeded(info)){
			File apkFile = new File(saveDir+"/"+ComTool.getFileName(info.url));
			result=true;
			if(apkFile.exists()){
				if(apkFile.length() == info.length){
					result=false;
				}
			}
		}		
		return result;
	}

}
