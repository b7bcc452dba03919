package com.mivilor.zbk.server;

import com.mivilor.zbk.wxstrangersender.server.FxService;

/**
 * Puts the floating panel back to its start state, on the main thread.
 */
class PanelResetRunnable implements Runnable {

    @Override
    public void run() {
        if (FxService.instance != null)
            FxService.instance.setPlayingState(true);
    }
}
