/*
 * When invoked, opens the system contact picker from the presenter's screen, which must be a
 * PickerFragment, so the chosen contact comes back to that fragment under request code 21.
 */
package app.browser.game;

import android.content.Intent;
import android.provider.ContactsContract;

import app.superapp.bridge.PickerFragment;
import app.superapp.bridge.ValueHolder;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import ss.m_2;

public final class ContactPickAction extends m_2 implements rs.a_2 {
    public final AppScreenPresenter presenter;

    public ContactPickAction(AppScreenPresenter appScreenPresenter) {
        super(0);
        this.presenter = appScreenPresenter;
    }

    @Override
    public final Object invoke() {
        PickerFragment pickerFragment = (PickerFragment) this.presenter.screen;
        // requireNonNull throws NullPointerException if lazyValue yields null, before any activity
        // starts.
        Objects.requireNonNull((ValueHolder) pickerFragment.lazyValue.getValue());
        Intrinsics.checkNotNullParameter(pickerFragment, "fragment");
        pickerFragment.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 21);
        return kotlin.Unit.INSTANCE;
    }
}
