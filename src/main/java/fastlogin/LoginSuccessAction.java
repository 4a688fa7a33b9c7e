/*
 * Callback run with the OAuth service chosen on the fast login view. It sends the presenter's
 * analytics with true, then hands the service to the SDK core to dispatch, with null as the second
 * argument.
 */
package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import java.util.Objects;

import app.auth.VkSdkCore;

import services.OAuthService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessAction extends Lambda<Unit> implements Function1<OAuthService, Unit> {
    public final VkFastLoginView view;

    public LoginSuccessAction(VkFastLoginView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(OAuthService authService) {
        Intrinsics.checkNotNullParameter(authService, "it");
        FastLoginPresenter fastLoginPresenter = this.view.P;
        // Throws a NullPointerException if the view has no presenter, before any analytics are
        // sent.
        Objects.requireNonNull(fastLoginPresenter);
        Intrinsics.checkNotNullParameter(authService, "service");
        fastLoginPresenter.sendAnalytics(true);
        VkSdkCore.instance.dispatchService(authService, null);
        return Unit.INSTANCE;
    }
}
