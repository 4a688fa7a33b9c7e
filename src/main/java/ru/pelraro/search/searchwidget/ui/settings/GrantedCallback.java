/*
 * Wraps SettingsActivity as a no-argument function. Its invoke runs
 * SettingsActivity.onPermissionGranted on the stored receiver activity and returns Unit, so the
 * activity can pass it as its permission-granted callback.
 */
package ru.pelraro.search.searchwidget.ui.settings;

import kotlinfunctions.Function0;
import kotlininternal.FunctionReferenceImpl;
import kotlin.Unit;

public final class GrantedCallback extends FunctionReferenceImpl implements Function0 {
    public GrantedCallback(SettingsActivity settingsActivity) {
        super(0, settingsActivity, SettingsActivity.class, "onGranted", "onGranted()V", 0);
    }

    @Override
    public Unit invoke() {
        SettingsActivity.onPermissionGranted((SettingsActivity) this.receiver);
        return Unit.INSTANCE;
    }
}
