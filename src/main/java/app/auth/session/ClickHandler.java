/*
 * Handles clicks in one of two ways fixed at construction by kind. Kind 0 counts taps on a shared
 * counter until a threshold opens the debug launcher. Kind 1 selects a rubric from the navigation
 * menu and closes its popup. target and argument are read per kind, so each constructor pairs the
 * matching object with its number.
 */
package app.auth.session;

import android.content.Context;
import android.view.View;

import debugtools.DebugLauncher;
import kotlin.jvm.internal.Ref;
import app.navigation.NavigationMenuFragment;
import analytics2.NewsAction;
import app.main.MainViewModel;
import app.superapp.SuperappServices;
import app.collect.OrientationResolver;

public final class ClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int argument;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Ref.IntRef clickCounter = (Ref.IntRef) target;
                int required = this.argument;
                // The counter lives in the caller's IntRef, so all handlers sharing it add to one
                // count. It is never reset here, so with required 5 the fifth click and each one
                // after it open the launcher.
                int previous = clickCounter.element + 1;
                clickCounter.element = previous;
                if (previous >= required) {
                    DebugLauncher launcher = SuperappServices.getDebugLauncher();
                    Context context = view.getContext();
                    launcher.open(context);
                }
                break;
            }
            default: {
                NavigationMenuFragment fragment = (NavigationMenuFragment) target;
                int rubricIndex = this.argument;
                int i = NavigationMenuFragment.DEFAULT_INDEX;
                final MainViewModel base = (MainViewModel) fragment.filterViewModel.getValue();
                NewsAction newsAction = NewsAction.MENU;
                // The rubric is selected with the MENU action and the orientation resolved from
                // the fragment's activity, and only then does the popup close.
                base.selectRubric(rubricIndex, newsAction, OrientationResolver.resolve(fragment.requireActivity()), false);
                fragment.closePopup();
                break;
            }
        }
    }

    public ClickHandler(Ref.IntRef clickCounter, int required) {
        kind = 0;
        target = clickCounter;
        argument = required;
    }

    public ClickHandler(NavigationMenuFragment navigationMenuFragment, int rubricIndex) {
        kind = 1;
        target = navigationMenuFragment;
        argument = rubricIndex;
    }
}
