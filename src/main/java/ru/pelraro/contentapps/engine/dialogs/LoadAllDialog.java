/*
 * Info dialog built on CustomDialog from the dialog_loadall_info body layout, whose button
 * dismisses the dialog and then notifies the listener set through setOnButtonClickListener.
 */
package ru.pelraro.contentapps.engine.dialogs;

import android.content.Context;
import android.view.View;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.ctrl.CustomDialog;

public final class LoadAllDialog extends CustomDialog {

    public LoadAllDialog(Context context) {
        super(context);
        // Black with 0x99 alpha, so it is partly see-through.
        backgroundColor = 0x99000000;
        inflateBody(LayoutRes.dialog_loadall_info).findViewById(ViewIds.button).setOnClickListener(this);
    }

    View.OnClickListener clickListener;

    public final LoadAllDialog setOnButtonClickListener(View.OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public final void onClick(View view) {
        // Without a listener, or for other views, the click falls through to CustomDialog.
        if (view.getId() == ViewIds.button && clickListener != null) {
            dismiss();
            clickListener.onClick(view);
        } else {
            super.onClick(view);
        }
    }
}
