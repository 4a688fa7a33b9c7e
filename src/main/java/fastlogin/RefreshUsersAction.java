package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import java.util.Objects;

import analytics4.Analytics;

import app.auth.VkSdkCore;

import util.Pure;

import events.AuthEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reloads users from the silent auth source and routes results to the presenter. The subscription
 * joins the presenter's disposables, so it ends with them.
 */
public final class RefreshUsersAction extends Lambda<Unit> implements Function0<Unit> {
    public final VkFastLoginView view;

    public RefreshUsersAction(VkFastLoginView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        final FastLoginPresenter fastLoginPresenter = this.view.P;
        // The presenter must already be set, or this throws before any event or load.
        Objects.requireNonNull(fastLoginPresenter);
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.SELECT_COUNTRY, null);
        Pure.addTo(VkSdkCore.instance.getSilentAuthSource().loadUsers()
                .m(new PresenterAction(fastLoginPresenter, 0))
                .n(new PresenterAction2(fastLoginPresenter, 0))
                .B(new PresenterAction(fastLoginPresenter, 1), new PresenterAction(fastLoginPresenter, 2), or.a_2.c),
                fastLoginPresenter.disposables);
        return Unit.INSTANCE;
    }
}
