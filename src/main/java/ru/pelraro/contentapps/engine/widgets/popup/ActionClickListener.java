/*
 * Click handler for one popup row. It passes the row's action id to the popup's selection
 * listener, if one is set. It then closes the popup unless the item at its position reports itself
 * checked.
 */
package ru.pelraro.contentapps.engine.widgets.popup;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final ActionPopup popup;
    final int position;
    final int actionId;

    ActionClickListener(ActionPopup popup, int pos, int actionId) {
        this.popup = popup;
        this.position = pos;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        if(this.popup.listener != null) {
            this.popup.listener.onActionSelected(actionId);
        }
        
        if(!this.popup.getItem(position).isChecked()) {
            // Setting dismissed before dismiss() marks this close as caused by a selection, which
            // ActionPopup.onDismiss tests.
            this.popup.dismissed = true;
            this.popup.dismiss();
        }
    }
}
