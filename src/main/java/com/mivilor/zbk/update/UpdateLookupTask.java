/*
 * Runs the same list fetch and package match as UpdateFetchTask but only reports to the listener.
 * It calls onNewVersion when the listed version code is higher or the package is not installed,
 * and onUpdateDone otherwise, including on failure. It shows no dialog and starts no download.
 */
package com.mivilor.zbk.update;

import com.mivilor.zbk.apps.MessageUtil;
import com.mivilor.zbk.task.AsyncCallback;
import com.mivilor.zbk.task.TaskWrapper;

import coo.common.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

class UpdateLookupTask implements AsyncCallback{
	final UpdateDownloader owner;
	private final UpdateCallback listener;
	private final String packageName;
    UpdateLookupTask(UpdateDownloader owner,UpdateCallback listener,String packageName){
		this.owner=owner;
		this.listener=listener;
		this.packageName=packageName;
	}
	@Override
	public void onPreExecute() {
	}
	@Override
	public void onResult(Object result) {
		if(result == null){
			// The failure message appears only when test logging is present; the listener is told
			// either way.
			if (Logger.isTestLogPresent()) {			
				MessageUtil.showMessage(owner.context, "获取下载地址失败！请检查网络");
			}
			listener.onUpdateDone();		
		}else{
			AppInfo info=(AppInfo) result;
			if(owner.isUpdateNeeded(info)){
				listener.onNewVersion();
			}else{
				listener.onUpdateDone();
			}
		}
	}
	@Override
	public void attachTask(TaskWrapper task) {
	}
	@Override
	public void onProgress(Object... progress) {
	}
	@Override
	public Object doInBackground(Object... params) {
		InputStream is=null;
		AppInfo result=null;
		try{
			URLConnection connection = new URL(owner.downloadUrl).openConnection();
			
			connection.setDoInput(true);		
			is = connection.getInputStream();
			// Passing true prefixes the list's server value to each url.
			ArrayList<AppInfo> infos=new UpdateXmlParser().parse(is,true);
			for (AppInfo info : infos) {
				if(packageName.equals(info.packageName)){
					result=info;
					break;
				}
			}
			
		}catch (Exception e) {
			Logger.printError(e);
		}finally{
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Logger.printError(e);
				}
			}
		}
		return result;
	}

}
