/*
 * Routes flow navigation to the sub-routers of a FlowRouterDelegate and opens superapp pages for
 * the eco menu and VK Pay through the links bridge. The page fetches share one disposable field:
 * each new fetch disposes the previous one first, so at most one is held. The payload holder is
 * read by click handlers for tracking data and VK Pay click recording.
 */
package passport;

import android.content.Context;
import app.auth.CallbackConsumer;
import app.auth.session.EventConsumer;
import app.auth.session.LoginParams;
import app.auth.session.ResultConsumer;
import app.launch.AppId;
import app.superapp.SuperappServices;
import app.util2.MultiRoleHolder;
import auth.askpassword.TokenResult;
import java.util.Objects;
import passport.flow.FlowRouter;
import passport.flow.FlowRouterDelegate;

public final class EcoMenuController implements FlowRouter, SubscriptionInfo2 {
    public final Context context;
    public io.reactivex.disposables.Disposable disposable;
    public final MultiRoleHolder payload;
    public final FlowRouterDelegate router;

    public EcoMenuController(Context context2) {
        this.context = context2;
        FlowRouterDelegate flowRouterDelegate = new FlowRouterDelegate(context2);
        this.router = flowRouterDelegate;
        // Built once per controller; FriendEntrypointBlockItem reads its primary and tertiary
        // fields and calls onVkPayClicked on it.
        this.payload = new MultiRoleHolder(null, null, 3);
    }

    /**
     * Disposing the earlier fetch first means a menu refresh cancels a VK Pay open still in
     * progress, and the reverse.
     */
    public static final void refreshMenu(EcoMenuController ecoMenuController) {
        io.reactivex.disposables.Disposable disposable2 = ecoMenuController.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        ecoMenuController.disposable = SuperappServices.getSuperappLinksBridge().fetchPage(ecoMenuController.context, AppId.APP_ID_VK_COMBO.buildUrl(), "eco_menu").B(ResultConsumer.setErrorCodeConsumer, CallbackConsumer.ERROR_REPORTER, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    @Override
    public void openAskPassword(TokenResult tokenResult) {
        FlowRouterDelegate flowRouterDelegate = this.router;
        Objects.requireNonNull(flowRouterDelegate);
        flowRouterDelegate.tokenRouter.openAskPassword(tokenResult);
    }

    @Override
    public void openLogin(LoginParams loginParams) {
        FlowRouterDelegate flowRouterDelegate = this.router;
        Objects.requireNonNull(flowRouterDelegate);
        flowRouterDelegate.loginRouter.openLogin(loginParams);
    }

    /**
     * The argument is appended to the VK Pay URL: an empty string gives the bare URL, while
     * "#promo=vkconnect-sign-up" adds that fragment.
     */
    public final void openVkPay(String str) {
        io.reactivex.disposables.Disposable disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.disposable = SuperappServices.getSuperappLinksBridge().fetchPage(this.context, AppId.APP_ID_VK_PAY.buildUrl() + str, "eco_menu").B(CallbackConsumer.UNIT, EventConsumer.REPORT_FAST_LOGIN_ERROR, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }
}
