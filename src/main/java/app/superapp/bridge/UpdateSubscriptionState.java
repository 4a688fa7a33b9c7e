/*
 * Tells the handler's view to go back. It passes true only when theme colors are set and their
 * accent holds a true boolean.
 */
package app.superapp.bridge;

import app.superapp.SuperappServices;
import ui.theme.BooleanValue;
import ui.theme.ThemeColors;
import ui.theme.Value;

public final class UpdateSubscriptionState extends ss.m_2 implements rs.a_2 {
    public final BridgeHandler owner;

    public UpdateSubscriptionState(BridgeHandler owner_) {
        super(0);
        this.owner = owner_;
    }

    @Override
    public final Object invoke() {
        BridgeHandler owner = this.owner;
        ThemeColors themeColors = SuperappServices.themeColors;
        boolean z = true;
        Value accent;
        // Null theme colors or a null accent give false. An accent that is not a BooleanValue
        // would make the cast throw ClassCastException.
        if (themeColors == null || (accent = themeColors.accent()) == null || !((BooleanValue) accent).value) {
            z = false;
        }
        owner.view.onBackPressed(z);
        return kotlin.Unit.INSTANCE;
    }
}
