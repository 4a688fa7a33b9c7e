/*
 * Click callback for a menu item. It shows the owner's onboarding for the clicked action, then
 * schedules a TaskRunnable for the owner once the short animation time has passed.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.View;

import app.auth.login3.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickAction extends Lambda implements Function2 {

    public final Context context;

    public final Onboarding owner;

    @Override
    public final Object invoke(final Object argument3, final Object argument2) {
        final View view = (View)argument3;
        final MenuBottomSheetAction menuBottomSheetAction = (MenuBottomSheetAction)argument2;

        final Onboarding owner = this.owner;
        final Context context = view.getContext();
        owner.show(context, menuBottomSheetAction);
        // The delay is the platform's config_shortAnimTime, read through the stored context, while
        // show uses the clicked view's own context.
        view.postDelayed(new TaskRunnable(this.owner), this.context.getResources().getInteger(android.R.integer.config_shortAnimTime));

        return Unit.INSTANCE;
    }

    public MenuItemClickAction(final Onboarding owner, final Context context) {
        super(2);
        this.owner = owner;
        this.context = context;
    }
}
