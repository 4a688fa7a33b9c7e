/*
 * Click callback that acts on the data the presenter currently shows; with no shown data a click
 * does nothing. When there is a token and the signed-in superapp user differs from the profile's
 * user, it takes one of two paths. If the profile has no user hash it opens the passport directly.
 * Otherwise it runs an auth request on the computation scheduler and hands the result to
 * AuthResultHandler callbacks. Without a token, or when the users match, it logs a warning and
 * reports an enter click through a holder of the presenter's router, listener and callback.
 */
package passport;

import android.view.View;

import app.sdk.AuthBridge;

import app.core4.CoreConfig;

import app.font.Intrinsics;

import app.util2.MultiRoleHolder;

import kotlin.Unit;

import interactor.AuthRequest;
import interactor.AuthResultHandler;
import interactor.PassportInteractor;

import java.util.Objects;

import jr.Scheduler;
import jr.Single;

import io.reactivex.disposables.CompositeDisposable;

import logging.AuthError;
import logging.AuthWarning;
import logging.Logger2;

import app.dispatch.SwitchMapper;

import app.account2.ProfileShortInfo;

import rs.Function1;

import ss.Lambda;

import app.superapp.SuperappServices;

import util.Pure;

import wr.SingleJust;

public final class PresenterClickHandler extends Lambda implements Function1 {
    public final PassportLayout layout;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "<anonymous parameter 0>");
        PassportPresenter presenter = (PassportPresenter) this.layout.getPresenter();
        PassportData passportData = presenter.shownData;
        if (passportData != null) {
            PassportInteractor passportInteractor = presenter.flow;
            // Groups the presenter's router, listener and callback into one holder, used both by
            // the wrapper and by the enter-click fallback.
            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(presenter.router, presenter.listener, presenter.callback);
            CompositeDisposable disposables = presenter.disposables;
            Objects.requireNonNull(passportInteractor);
            Intrinsics.checkNotNullParameter(passportData, "shownData");
            Intrinsics.checkNotNullParameter(multiRoleHolder, "callback");
            Intrinsics.checkNotNullParameter(disposables, "disposables");
            PassportInteractor.CallbackWrapper callbackWrapper = new PassportInteractor.CallbackWrapper(multiRoleHolder);
            String token = passportData.getToken();
            ProfileShortInfo profileShortInfo = passportData.getProfile();
            String userHash = profileShortInfo.userHash;
            ProfileShortInfo.Payload payload = profileShortInfo.payload;
            if (token != null) {
                AuthBridge authState = SuperappServices.getSuperappAuth();
                // areEqual is null-aware: a profile without a payload compares against null, which
                // matches only when the current auth data also has a null user id.
                if (!Intrinsics.areEqual(AuthBridge.Defaults.getAuthData(authState, null, 1, null).userId, payload != null ? payload.userId : null)) {
                    // Null and empty hashes are treated alike: an error is logged and the passport
                    // opens without the auth request.
                    if (userHash == null || userHash.length() == 0) {
                        Logger2.log(new AuthError("Wtf, there is no user hash?"));
                        passportInteractor.openPassport(passportData, callbackWrapper, disposables);
                        return Unit.INSTANCE;
                    }
                    SingleJust authRequest = new SingleJust<>(AuthRequest.INSTANCE);
                    Single authSingle = passportInteractor.repository.authUser(authRequest);
                    // Read from a lazy holder in CoreConfig, so the scheduler is created on first
                    // access.
                    Object value = ((kotlin.Lazy) CoreConfig.computationSchedulerLazy).getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "<get-computationScheduler>(...)");
                    // The user hash goes to a SwitchMapper, and both handlers get the interactor,
                    // callback wrapper, disposables and shown data; the subscription joins the
                    // presenter's disposables, so disposing them ends it.
                    Pure.addTo(authSingle.q((Scheduler) value).l(new SwitchMapper(userHash, 2))
                            .subscribe(new AuthResultHandler(passportInteractor, callbackWrapper, disposables, passportData), new AuthResultHandler(passportInteractor, passportData, callbackWrapper, disposables)), disposables);
                    return Unit.INSTANCE;
                }
            }
            // The warning tells the two fallback cases apart: no token at all, or a token whose
            // user matches the profile's user.
            Logger2.log(token == null ? new AuthWarning("There is no SAT!") : new AuthWarning("uid in SAT = uid un VKC"));
            multiRoleHolder.onEnterClicked();
        }
        return Unit.INSTANCE;
    }

    public PresenterClickHandler(PassportLayout passportLayout) {
        // Arity 1, matching the single view argument of invoke.
        super(1);
        this.layout = passportLayout;
    }
}
