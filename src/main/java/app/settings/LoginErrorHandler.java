/*
 * Shows a long toast with the login_error string for the captured SettingsFragment and ignores the
 * text it is given. Unlike SettingsFragment's nested LoginErrorHandler, it writes nothing to the
 * view model's errorMessage.
 */
package app.settings;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.mailnews.R;

public final class LoginErrorHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final SettingsFragment fragment;

    public LoginErrorHandler(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    @Override
    public Unit invoke(String str) {
        Toast.makeText(this.fragment.getContext(), R.string.login_error, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
