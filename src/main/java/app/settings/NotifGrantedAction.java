/*
 * Function reference bound to a SettingsFragment; invoke turns the push switch on and then enables
 * push in the view model. The binding is checked first, so calling it while the fragment has no
 * view throws NullPointerException before any state changes.
 */
package app.settings;

import ui.binding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

public final class NotifGrantedAction extends FunctionReferenceImpl implements Function0 {
    public NotifGrantedAction(Object receiver) {
        super(0, receiver, SettingsFragment.class, "onNotifGranted", "onNotifGranted()V", 0);
    }

    @Override
    public Unit invoke() {
        SettingsFragment settingsFragment = (SettingsFragment) this.receiver;
        SettingsBinding binding = (SettingsBinding) settingsFragment.binding;
        Objects.requireNonNull(binding);
        binding.toggle.setChecked(true);
        settingsFragment.getViewModel().setPushEnabled(true);
        return Unit.INSTANCE;
    }
}
