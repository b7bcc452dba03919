/*
 * Adapts AsyncTask to an AsyncCallback by forwarding each lifecycle step to it. Per AsyncTask,
 * doInBackground runs on a worker thread, while the pre-execute, progress and result steps run on
 * the UI thread.
 */
package com.mivilor.zbk.task;

import android.os.AsyncTask;

public class TaskWrapper extends AsyncTask<Object, Object, Object> {

    private AsyncCallback callback;

    public TaskWrapper(AsyncCallback cb) {
        this.callback = cb;
        // Passes itself to the callback so the callback can report progress through
        // publishProgressUpdate, since publishProgress is protected.
        cb.attachTask(this);
    }

    public void publishProgressUpdate(Object... progress) {
        super.publishProgress(progress);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return callback.doInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        callback.onResult(result);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        callback.onPreExecute();
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        callback.onProgress(values);
        super.onProgressUpdate(values);
    }

}
