/*
 * Does the same work as NotifGrantedAction but is typed as rs.Function0, the form SettingsFragment
 * passes to registerForFragment as its second callback. It checks the push switch, then sets push
 * enabled in the view model, and throws NullPointerException first if the binding is null.
 */
package app.settings;

import ui.binding.SettingsBinding;

import kotlin.Unit;
import rs.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

public final class NotifGrantedFallbackAction extends FunctionReferenceImpl implements Function0 {
    public NotifGrantedFallbackAction(Object receiver) {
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
