package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import ru.pelraro.contentapps.engine.ArrayRes;

/**
 * "Forgot password" link: asks before leaving the app (alert_ExtLink: title, go, cancel); going on
 * opens the password reminder page from the page's activity.
 */
final class LoginExtLinkClickListener implements View.OnClickListener {

    final Activity page;

    LoginExtLinkClickListener(final Activity page) {
        this.page = page;
    }

    @Override
    public final void onClick(final View v) {
        final String[] alertText = v.getContext().getResources().getStringArray(ArrayRes.alert_ExtLink);
        final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(alertText[0]);
        builder.setPositiveButton(alertText[1], new PasswordRemindClickListener(this));
        builder.setNegativeButton(alertText[2], new DismissClickListener(this));
        builder.create().show();
    }
}
