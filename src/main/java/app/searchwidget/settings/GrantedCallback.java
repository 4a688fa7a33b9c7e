/*
 * Wraps a SettingsActivity as a zero-argument Kotlin function that runs the activity's
 * permission-granted handling and returns Unit. SettingsClickListener hands one to the permission
 * requester on the first city selection tap.
 */
package app.searchwidget.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

public final class GrantedCallback extends FunctionReferenceImpl implements rs.a_2 {
    public GrantedCallback(Object obj) {
        // Registers a bound reference of arity 0 with obj as receiver; invoke later casts that
        // receiver back to SettingsActivity, so obj must be one.
        super(0, obj, SettingsActivity.class, "onGranted", "onGranted()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        SettingsActivity.onPermissionGranted((SettingsActivity) this.receiver);
        return Unit.INSTANCE;
    }
}
