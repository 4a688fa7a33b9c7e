/*
 * Dialog button handler that dismisses the dialog it was clicked in, whichever button index was
 * pressed.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    final LoginExtLinkClickListener listener;

    DismissClickListener(final LoginExtLinkClickListener _page) {
        listener = _page;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
