/*
 * Turns raw touch events into horizontal swipes measured from the ACTION_DOWN point. While a drag
 * lasts, handleTouch keeps its distance in offsetX and redraws the attached view. Past
 * maxSwipeSizeX it asks the SwipeListener, and a consumed swipe makes the rest of the gesture be
 * ignored until ACTION_UP or ACTION_CANCEL. attachView must come before any moves, since redraws
 * go to that view.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import ru.pelraro.contentapps.engine.utils.DateFormatter;

public final class SwipeTouchHandler{

    View targetView;
    boolean swiping = false;
    int offsetX = 0;
    
    int startX = 0;
    int startY = 0;
    int maxSwipeSizeX = 150;
    int minSwipeSizeX = 30;
    
    SwipeListener swipeListener;
    
    // 1: dx <= 0, 2: dx > 0
    int direction = 0;
    
    boolean consumed = false;
    
    // битовая маска разрешённых направлений
    int allowedDirections = 3;

    public final void attachView(View v){
        targetView = v;
        // Lets the view draw, so the postInvalidate calls below lead to onDraw.
        targetView.setWillNotDraw(false);
    }

    /**
     * Allows only direction 1, leftward drags; a rightward move then makes handleTouch return
     * false.
     */
    public final void restrictDirection() {
        allowedDirections = 1;
    }

    public final void initSwipeSize(Context context) {
        // Replaces the 150 px default threshold with 70 dp.
        maxSwipeSizeX = DateFormatter.getInstance().dpToPx(context, 70);
    }

    public final boolean handleTouch(MotionEvent event){
        int act = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        
        boolean handled = true;
        
        Log.i("swc", "touch: x=" + x + " y=" + y);
        
        // A lift or cancel after a consumed swipe only resets consumed. One that ends a drag snaps
        // offsetX back to 0, while swiping stays true until the next ACTION_DOWN.
        if(act == MotionEvent.ACTION_CANCEL || act == MotionEvent.ACTION_UP){
            if(consumed){
                consumed = false;
                return true;
            }
            if(swiping){
                offsetX = 0;
                targetView.postInvalidate();
                return true;
            }
        }
        if(act == MotionEvent.ACTION_DOWN){
            offsetX = 0;
            consumed = false;
            swiping = false;
            direction = 0;
            startX = x;
            startY = y;
            
            handled = false;
        }else if(!consumed){
            if(act == MotionEvent.ACTION_MOVE){
                int delta = x - startX;
                int abs = Math.abs(delta);
                direction = delta <= 0 ? 1 : 2;
                Log.i("swc", "move. dx=" + delta);
                
                if((allowedDirections&direction) == 0)
                    return false;
                
                // Example with the default sizes: down at x=100, then a move to x=40 gives delta
                // -60. That is past the 30 minimum, so offsetX follows the drag. A move to x=-60
                // gives 160, past 150, and onSwipe(1) decides whether the gesture is consumed.
                if(abs > maxSwipeSizeX){
                    Log.i("swc", "abs > m_maxSwipeSizeX");
                    if(swipeListener != null)
                        consumed = swipeListener.onSwipe(direction);
                    else
                        consumed = true;
                    offsetX = 0;
                    targetView.postInvalidate();
                }
                else if(!consumed && (swiping || abs > minSwipeSizeX)){
                    swiping = true;
                    offsetX = delta;

                    targetView.postInvalidate();
                }
            }
            if(!swiping && !consumed)
                handled = false;
        }

        return handled;
    }
    
    public final void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public final boolean isSwiping() {
        return swiping;
    }
}
