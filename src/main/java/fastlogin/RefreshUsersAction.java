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
 * The phone field's country chooser: loads the countries and opens the picker with them (loading shown
 * meanwhile, an error shown on the view). The subscription joins the presenter's disposables, so it ends with them.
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
        Pure.addTo(VkSdkCore.INSTANCE.getSignUpModel().n()
                .m(new FastLoginConsumer(fastLoginPresenter, 0))
                .n(new LoadingResetRunnable(fastLoginPresenter, 0))
                .B(new FastLoginConsumer(fastLoginPresenter, 1), new FastLoginConsumer(fastLoginPresenter, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION),
                fastLoginPresenter.disposables);
        return Unit.INSTANCE;
    }
}
