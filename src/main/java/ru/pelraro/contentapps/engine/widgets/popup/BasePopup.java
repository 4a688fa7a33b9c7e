/*
 * Holds a PopupWindow, created in the constructor with a touch interceptor that closes it on
 * outside touches. Subclasses call setContentView once, then setupWindow before each show.
 * setupWindow applies the background, wrap-content size and touch settings, and attaches the
 * content view again. dismiss closes the window.
 */
package ru.pelraro.contentapps.engine.widgets.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {
	protected PopupWindow popupWindow;
	protected View contentView;
	protected WindowManager windowManager;
	protected Context context;
	/**
	 * If this stays null, setupWindow uses an empty BitmapDrawable instead.
	 */
	protected Drawable background = null;
	
	public BasePopup(Context context) {
		this.context = context;
		
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor( new DismissTouchListener(this));
			
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	protected void onDismiss() { 
		
	}

    protected final void setupWindow() {
        // setContentView must have been called first; otherwise this throws IllegalStateException.
        if(contentView == null)
            throw new IllegalStateException("setContentView was not called with a view to display.");

        if (background == null) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            popupWindow.setBackgroundDrawable(background);
        }
        
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true); 
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(contentView);
    }

    
    public final void setContentView(View root) {
        this.contentView = root;
        popupWindow.setContentView(root);
    }

    
    public final void dismiss() {
    	popupWindow.dismiss();
    }
}
