/*
 * Chooses the first auth screen. When AuthConfigHolder provides UserEntries, an asynchronous
 * subscription is made with UsersLoadedConsumer wrapping ExchangeUsersCallback, which opens
 * exchange login for a non-empty List and the landing screen otherwise. Without UserEntries the
 * landing screen opens at once. Both screen paths log, reset the analytics flow, clear interaction
 * times and track a navigation event before routing. When the screen is the first one, they then
 * report it to AuthRouterListener.
 */
package app.auth.session;

import com.vk.auth.DefaultAuthActivity;

import analytics4.Analytics;
import analytics4.EventParams;
import analytics4.InteractionTimeTracker;
import analytics4.NavigationAction;
import app.auth.AuthRouterListener;
import app.auth.AuthStore;
import app.auth.UserEntries;
import app.auth.config.AuthConfigHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import rxsubscriptions.SubscriptionHelper;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import logging.AuthWarning;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

public class AuthScreenOpenerDelegate implements AuthScreenOpener {

    public final DefaultAuthActivity activity;
    public final AuthStore authStore;

    public AuthScreenOpenerDelegate(DefaultAuthActivity activity, AuthStore authStore) {
        this.activity = activity;
        this.authStore = authStore;
    }

    @Override
    public void open(boolean isFirstScreen, boolean isSkipAvailable) {
        // The router comes from authStore; UserEntries and the main router are read from
        // AuthConfigHolder on every call, so config changes between calls take effect.
        com.vk.auth.main.c_2 router = authStore.router;
        UserEntries userEntries = AuthConfigHolder.getErrorReporter();
        com.vk.auth.main.b_2 mainRouter = AuthConfigHolder.getMainRouter();
        // With UserEntries present the screen choice waits for the asynchronous result; without
        // them the landing screen opens synchronously inside open().
        if (userEntries != null) {
            ExchangeUsersCallback onLoadedCallback = new ExchangeUsersCallback(isFirstScreen, router, mainRouter);
            SubscriptionHelper.subscribe(wr.o_2.a.m(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).q(io.reactivex.schedulers.Schedulers.io()), new UsersLoadedConsumer(onLoadedCallback));
        } else {
            openLanding(mainRouter, router);
            if (isFirstScreen) {
                // The first-screen report comes after openLanding has routed, the same order
                // ExchangeUsersCallback uses.
                AuthRouterListener.Companion.onScreenOpened(router, true, null, 2, null);
            }
        }
    }

    /**
     * Receives the asynchronous result as a List and carries the first-screen flag and both
     * routers captured in open().
     */
    public static final class ExchangeUsersCallback extends Lambda implements Function1 {
        public final boolean isFirstScreen;
        public final com.vk.auth.main.c_2 router;
        public final com.vk.auth.main.b_2 mainRouter;

        public ExchangeUsersCallback(boolean isFirstScreen, com.vk.auth.main.c_2 router, com.vk.auth.main.b_2 mainRouter) {
            super(1);
            this.isFirstScreen = isFirstScreen;
            this.router = router;
            this.mainRouter = mainRouter;
        }

        @Override
        public final Object invoke(Object object) {
            List list = (List) object;
            // A null result is treated like an empty one, so the landing screen opens instead of
            // the call failing.
            boolean noAppsList = list == null || list.isEmpty();
            if (noAppsList) {
                openLanding(mainRouter, router);
            } else {
                AuthRouterListener listener = router;
                int size = list.size();
                Logger2.log(new AuthWarning("[AuthScreenOpenerDelegate] open exchange users"));
                Analytics.INSTANCE.resetFlow();
                InteractionTimeTracker.interactionTimes.clear();
                ArrayList<AnalyticsEvent> params = new ArrayList<>();
                // The accounts-count parameter is the list size as a string; for example, three
                // users give "3".
                params.add(EventParams.create(AnalyticsEvent.Builder.ACCOUNTS_CNT, String.valueOf(size)));
                AuthScreen screen = AuthScreen.START_PROCEED_AS;
                Analytics.track(null, new NavigationAction(null, screen, params, false), 1);
                // router is used through its AuthRouterListener type to open the exchange-login
                // screen, after the START_PROCEED_AS navigation has been tracked.
                listener.openExchangeLogin();
            }
            if (isFirstScreen) {
                AuthRouterListener.Companion.onScreenOpened(router, true, null, 2, null);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Logs, resets the analytics flow and interaction timers, then tracks a START navigation with
     * no parameters before calling router.p(true).
     */
    public static final void openLanding(com.vk.auth.main.b_2 mainRouter, com.vk.auth.main.c_2 router) {
        Logger2.log(new AuthWarning("[AuthScreenOpenerDelegate] open landing"));
        Analytics.INSTANCE.resetFlow();
        InteractionTimeTracker.interactionTimes.clear();
        AuthScreen screen = AuthScreen.START;
        Analytics.track(null, new NavigationAction(null, screen, null, false), 1);
        router.p(true);
    }
}
