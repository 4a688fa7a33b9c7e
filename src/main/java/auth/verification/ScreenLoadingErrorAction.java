/*
 * Callable that shows a loading failure through the bound FunnelNavigator;
 * VerificationFlow.handleError picks it for an IOException or an ApiException with code -1.
 */
package auth.verification;

import analytics4.FunnelNavigator;
import kotlin.Unit;

public final class ScreenLoadingErrorAction extends ss.a_2 implements rs.a_2 {
    public ScreenLoadingErrorAction(FunnelNavigator funnelNavigator) {
        // The navigator becomes the receiver, which invoke casts back before calling
        // showLoadingFailure.
        super(0, funnelNavigator, FunnelNavigator.class, "onScreenLoadingError", "onScreenLoadingError(Lcom/vk/stat/sak/scheme/SchemeStatSak$EventScreen;)V", 0);
    }

    @Override
    public final Object invoke() {
        // Mask 1 uses the default screen.
        FunnelNavigator.showLoadingFailure((FunnelNavigator) receiver, null, 1);
        return Unit.INSTANCE;
    }
}
