/*
 * Dialog button handler that opens the password reminder page through an ACTION_VIEW intent for
 * its web address. It launches that intent from the page activity held by the login link listener
 * it was built with.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class PasswordRemindClickListener implements DialogInterface.OnClickListener {

    final LoginExtLinkClickListener listener;

    PasswordRemindClickListener(final LoginExtLinkClickListener _page) {
        listener = _page;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.portal.example/cgi-bin/passremind"));
        listener.page.startActivity(intent);
    }
}
