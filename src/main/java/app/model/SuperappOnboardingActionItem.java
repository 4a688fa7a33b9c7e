/*
 * Action payload recording which onboarding step was shown, as one of four enum constants, and
 * accepted wherever a TypeAction.PublishableItem is expected. Instances are equal exactly when
 * they hold the same constant or both hold none.
 */
package app.model;

import yb.b_2;

public final class SuperappOnboardingActionItem implements TypeAction.PublishableItem {
    @b_2("type")
    private OnboardingActionType type;

    public static enum OnboardingActionType {
        @b_2("main_screen_show")
        MAIN_SCREEN_SHOW,
        @b_2("side_bar_swipe_show")
        SIDE_BAR_SWIPE_SHOW,
        @b_2("superapp_step_1_show")
        SUPERAPP_STEP_1_SHOW,
        @b_2("superapp_step_2_show")
        SUPERAPP_STEP_2_SHOW;

        private OnboardingActionType() {}
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else {
            // Any other object, including null, falls through to the false branch, since
            // instanceof is false for null.
            if(other instanceof SuperappOnboardingActionItem) {
                SuperappOnboardingActionItem item = (SuperappOnboardingActionItem)other;
                if(this.type == item.type) {
                    return true;
                }
            }

            return false;
        }
    }

    public int hashCode() {
        // The result is the constant's identity hash (zero when there is no type), consistent
        // within one run but not across runs.
        return this.type == null ? 0 : this.type.hashCode();
    }

    public String toString() {
        return "TypeSuperappOnboardingActionItem(type=" + this.type + ")";
    }
}
