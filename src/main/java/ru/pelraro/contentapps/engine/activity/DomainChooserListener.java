/*
 * Gets the index picked in the domain chooser and rebuilds the login from the field's current
 * text, then sets the field and moves the keyboard to the password. pos must be a valid index into
 * Strings.DOMEN_CHOOSER_CONTENT.
 */
package ru.pelraro.contentapps.engine.activity;

import ru.pelraro.contentapps.engine.constants.Strings;
import ru.pelraro.ctrl.OnChooserItemListener;
import ru.pelraro.mailnews.Utils;

/**
 * A picked domain replaces what follows '@' in the login (or is appended), then the password is
 * next.
 */
final class DomainChooserListener implements OnChooserItemListener {

    final LoginPage page;

    DomainChooserListener(final LoginPage page) {
        this.page = page;
    }

    @Override
    public final void onItemSelected(final int pos) {
        final StringBuilder login = new StringBuilder(page.loginField.getText());
        // Example: "ivan@ma" gives at = 4, so everything from the '@' to the end is replaced,
        // leaving "ivan" plus the picked entry.
        final int at = login.indexOf("@");
        if (at == -1) {
            login.append(Strings.DOMEN_CHOOSER_CONTENT[pos]);
        } else {
            login.replace(at, login.length(), Strings.DOMEN_CHOOSER_CONTENT[pos]);
        }
        page.loginField.setText(login);
        Utils.showKeyboardDelayed(page.passwordField);
    }
}
