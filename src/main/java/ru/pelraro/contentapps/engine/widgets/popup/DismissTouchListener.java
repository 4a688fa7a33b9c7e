/*
 * Touch interceptor installed by BasePopup. An ACTION_OUTSIDE event closes the popup's window and
 * is consumed. Any other event returns false, so the window handles it as usual.
 */
package ru.pelraro.contentapps.engine.widgets.popup;

import android.view.MotionEvent;
import android.view.View;

final class DismissTouchListener implements View.OnTouchListener {
    final BasePopup popup;

    DismissTouchListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
