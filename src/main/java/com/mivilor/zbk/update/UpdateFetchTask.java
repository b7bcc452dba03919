/*
 * Fetches the update list from the owner's URL on a worker thread and returns the first entry for
 * the requested package. It returns null when the request fails or no entry matches. Back on the
 * main thread, the result either produces an error message or goes on to a download or a direct
 * install.
 */
package com.mivilor.zbk.update;

import com.mivilor.zbk.apps.MessageUtil;
import com.mivilor.zbk.task.AsyncCallback;
import com.mivilor.zbk.task.TaskWrapper;

import coo.common.util.ComTool;
import coo.common.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

class UpdateFetchTask implements AsyncCallback{
	final UpdateDownloader owner;
	private final String packageName;
	UpdateFetchTask(UpdateDownloader owner,String packageName){
		this.owner=owner;
		this.packageName=packageName;
	}
	@Override
	public void onPreExecute() {
	}
	@Override
	public void onResult(Object result) {
		owner.dismissDialog();
		if(result == null){
			MessageUtil.showMessage(owner.context, "获取下载地址失败！请检查网络");
		}else{
			AppInfo info=(AppInfo) result;
			// When no download is needed, installApk opens the cached file, or does nothing if no
			// file is saved.
			if(owner.needsDownload(info)){
				owner.downloadApk(info);				
			}else{
				owner.installApk(ComTool.getFileName(info.url));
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
			ArrayList<AppInfo> infos=new UpdateXmlParser().parse(is,true);
			for (AppInfo info : infos) {
				if(packageName.equals(info.packageName)){
					// Stops at the first match, so later entries for the same package are ignored.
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
