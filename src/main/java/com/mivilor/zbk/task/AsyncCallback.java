/*
 * Callback contract driven by TaskWrapper: attachTask at construction, then pre-execute,
 * background work, progress and result.
 */
package com.mivilor.zbk.task;

public interface AsyncCallback {
    public void onPreExecute();

    public Object doInBackground(Object... params);

    public void onResult(Object result);

    public void onProgress(Object... result);

    public void attachTask(TaskWrapper task);

}
