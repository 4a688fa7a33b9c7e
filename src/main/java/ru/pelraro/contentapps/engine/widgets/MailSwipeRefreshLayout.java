/*
 * In an ActionBarActivityBase host, passes touches to the refresh layout only while the app bar is
 * expanded and swallows them otherwise, so pull-to-refresh works only then. Other hosts get the
 * normal behaviour.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;

public class MailSwipeRefreshLayout extends SwipeRefreshLayout {
    public MailSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MailSwipeRefreshLayout(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (getContext() instanceof ActionBarActivityBase) {
                if(((ActionBarActivityBase)getContext()).isAppBarExpanded()){
                    return super.onTouchEvent(ev);
                } else {
                    // Consuming the event without calling super keeps a collapsed bar from
                    // starting a refresh drag.
                    return true;
                }
            } else {
                return super.onTouchEvent(ev);
            }
        }catch (Throwable t){
            // Any throwable while handling the touch reports it as not consumed.
            return false;
        }
    }
}
