/*
 * Starts a new TaskWrapper for the callback; a null callback is ignored.
 */
package com.mivilor.zbk.task;

public abstract class AsyncRunner {

    public static void execute(AsyncCallback cb, Object... params) {
        if (cb != null)
            new TaskWrapper(cb).execute(params);
    }

}
