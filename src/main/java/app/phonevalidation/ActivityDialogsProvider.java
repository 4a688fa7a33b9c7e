/*
 * Shared function that makes a dialog for a given Activity through the superapp dialog controller;
 * ActivityValidationView keeps its INSTANCE as the factory that Dialogs.withDialog uses while
 * requests run.
 */
package app.phonevalidation;

import android.app.Activity;
import app.superapp.SuperappServices;
import rs.Function1;
import lambdas.Lambda;

public final class ActivityDialogsProvider extends Lambda implements Function1 {
    public static final ActivityDialogsProvider INSTANCE = new ActivityDialogsProvider();

    public ActivityDialogsProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        return SuperappServices.dialogController().createDialog(activity, true);
    }
}
