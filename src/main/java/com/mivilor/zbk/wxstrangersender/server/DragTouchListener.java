/*
 * Lets the user drag a floating window: as move events arrive, the service's floatParams are
 * shifted and pushed to its window manager.
 */
package com.mivilor.zbk.wxstrangersender.server;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import coo.common.util.Logger;

/**
 * 移动触摸监听类
 */
class DragTouchListener implements View.OnTouchListener {

    /**
     * The last touch point, in view-local coordinates, is the origin for the next move delta.
     */
    int downX;
    int downY;
    final FxService service;

    DragTouchListener(FxService service){
        this.service = service;
    }
    
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Logger.logInfo("event", event.getRawX()+"rawx");
        Logger.logInfo("event", event.getX()+"x");
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            downX = (int)event.getX();
            downY = (int)event.getY();
        }
        if(event.getAction() == MotionEvent.ACTION_MOVE) { 
            int x = (int) event.getX() - downX;
            int y = (int) event.getY() - downY;
            // Moves of 20 pixels or less on both axes are ignored, so taps do not shift the
            // window. The origin is reset after each applied step; for example, dx=25 shifts
            // floatParams.x by -25.
            if(Math.abs(x) > 20 || Math.abs(y) > 20){
                service.floatParams.x -= x;
                service.floatParams.y += y;
                downX = (int) event.getX();
                downY = (int) event.getY();
                service.windowManager.updateViewLayout(view, service.floatParams);
            }
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
