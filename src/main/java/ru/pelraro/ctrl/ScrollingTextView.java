/*
 * TextView that always reports itself as focused. It forwards focus and window-focus changes to
 * TextView only when focus is gained, so a loss of focus never reaches the base class.
 * Focus-dependent TextView behaviour, such as marquee scrolling, therefore stays active.
 */
package ru.pelraro.ctrl;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollingTextView extends TextView {
	public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
	}
	public ScrollingTextView(Context context, AttributeSet attrs) {
		super(context,attrs);
	}

	public ScrollingTextView(Context context) {
		super(context);
	}
	
    @Override  
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    	if (focused) {
    		super.onFocusChanged(focused, direction, previouslyFocusedRect);
    	}
    }
    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }
    @Override
    public boolean isFocused() {
        return true;
    }	
}
