/*
 * One instance serves both steps: the link's click builds the confirmation dialog, and the
 * dialog's positive button calls back into this same object.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.pelraro.contentapps.engine.ArrayRes;

/**
 * "Register" link: asks before leaving the app (alert_ExtLink: title, go, cancel); going on opens
 * the sign-up page.
 */
final class ExtLinkClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final LoginPage page;

    ExtLinkClickListener(final LoginPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(final View v) {
        // The array must hold at least three items, or the index lookups below throw
        // ArrayIndexOutOfBoundsException.
        final String[] alertText = v.getContext().getResources().getStringArray(ArrayRes.alert_ExtLink);
        // The negative button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(v.getContext())
                .setTitle(alertText[0])
                .setPositiveButton(alertText[1], this)
                .setNegativeButton(alertText[2], null)
                .create().show();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // which is not checked: only the positive button is wired to this listener, so any call
        // here means go on.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.portal.example/cgi-bin/signup")));
    }
}
