/*
 * Runs one of eleven no-argument completion actions for RxJava streams, picked by an integer kind
 * that each constructor fixes alongside its target. Most branches check that the target is
 * non-null and then reset one piece of UI or connection state: ending a loading indicator, hiding
 * or swapping content, cancelling a handler, disconnecting location and superapp clients, or
 * clearing a stored shortcut. The target is cast to the branch's type in run, so kind and target
 * must come from the same constructor.
 */
package app.auth.flow;

import android.content.Context;

import app.superapp.bridge.SuperappBridge;

import com.vk.auth.ui.consent.VkConsentView;

import consent.ConsentPresenter;

import fastlogin.SilentAuthRouter;

import app.browser.game.BaseAppPresenter;


import info.InfoPresenter;
import info.InfoView;

import location.LocationClientBase;
import location.LocationUpdatesClient;

import app.auth.login.AuthFlow;

import prefs.Prefs;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import app.screen.ScreenPresenter;

import app.auth.SilentAuthProvider;
import app.auth.VkSdkCore;

import shortcut.ShortcutHelper;

import ui.UiHelper;

public final class DispatchRunnable implements Action {
    /**
     * Values 0 to 9 match the switch cases; 10, set only by the SuperappBridge constructor, is
     * handled by default.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Completion of an ApiText task is delegated to its static handler.
                ApiText.onTaskFinished((ApiText) this.target);
                return;
            case 1: {
                AuthFlow flow = (AuthFlow) this.target;
                Intrinsics.checkNotNullParameter(flow, "this$0");
                // Turns off the flow's loading indicator once the stream ends.
                flow.view.setLoading(false);
                return;
            }
            case 2: {
                InfoPresenter presenter = (InfoPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                InfoView infoView = (InfoView) presenter.getView();
                // The presenter may have no view attached, in which case nothing happens.
                if (infoView != null) {
                    infoView.hideContent();
                    return;
                }
                return;
            }
            case 3: {
                SilentAuthProvider provider = (SilentAuthProvider) this.target;
                Intrinsics.checkNotNullParameter(provider, "this$0");
                VkSdkCore instance = VkSdkCore.instance;
                Context context = provider.appContext;
                Intrinsics.checkNotNullParameter(context, "context");
                // Prefs and UiHelper are initialised with the application context first, so the
                // preference write below runs after they are set up.
                Prefs.instance.init(context);
                UiHelper.init(context);
                // Marks the bad access token as removed in the superapp kit preferences
                long previous = Prefs.swapLong(0L);
                Prefs.getPref(Prefs.key("__VK_SUPERAPP_KIT__"), Prefs.Type.Boolean, "__VK_SUPERAPP_KIT__", "badAccessTokenRemoved", null).set(Boolean.TRUE);
                // Puts back the value swapLong returned, so the zero set above lasts only for the
                // write.
                Prefs.swapLong(previous);
                return;
            }
            case 4: {
                ConsentPresenter presenter = (ConsentPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                VkConsentView vkConsentView = (VkConsentView) presenter.view;
                // Uses View.VISIBLE (0) for b and View.GONE (8) for a and A, so the latter two
                // take no layout space.
                vkConsentView.b.setVisibility(0);
                vkConsentView.a.setVisibility(8);
                vkConsentView.A.setVisibility(8);
                return;
            }
            case 5: {
                SilentAuthRouter router = (SilentAuthRouter) this.target;
                Intrinsics.checkNotNullParameter(router, "this$0");
                router.handler.cancel();
                return;
            }
            case 6: {
                LocationClientBase client = (LocationClientBase) this.target;
                Intrinsics.checkNotNullParameter(client, "this$0");
                LocationUpdatesClient locationUpdatesClient = (LocationUpdatesClient) client;
                y7.a_2 source = locationUpdatesClient.locationProvider;
                // Location updates are removed only if a provider exists. A provider without a
                // registered callback throws instead.
                if (source != null) {
                    y7.b_2 listener = locationUpdatesClient.locationCallback;
                    if (listener != null) {
                        source.removeLocationUpdates(listener);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
                // The API client is disconnected whether or not a provider existed, and an unset
                // client throws rather than being skipped.
                com.google.android.gms.common.api.GoogleApiClient apiClient = client.apiClient;
                if (apiClient != null) {
                    apiClient.disconnect();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("apiClient");
                    throw null;
                }
            }
            case 7: {
                BaseAppPresenter presenter = (BaseAppPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Shows the view only when the presenter is not visible, not refreshing and not
                // ready; if any of the three is true, the screen is left as it is.
                if (!presenter.visible && !presenter.refreshing && !presenter.ready) {
                    presenter.getView().show();
                    return;
                }
                return;
            }
            case 8: {
                ShortcutHelper helper = (ShortcutHelper) this.target;
                int requestCode = ShortcutHelper.requestCode;
                Intrinsics.checkNotNullParameter(helper, "this$0");
                // Only the reference is cleared; nothing else on the helper changes.
                helper.shortcut = null;
                return;
            }
            case 9: {
                ScreenPresenter presenter = (ScreenPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.view.setLoading(false);
                return;
            }
            default: {
                SuperappBridge superappBridge = (SuperappBridge) this.target;
                SuperappBridge.Companion companion = SuperappBridge.Companion;
                Intrinsics.checkNotNullParameter(superappBridge, "this$0");
                // Marks the bridge as disconnected; no other bridge state is touched.
                superappBridge.connected = false;
                return;
            }
        }
    }

    public DispatchRunnable(InfoPresenter presenter) {
        this.kind = 2;
        this.target = presenter;
    }

    public DispatchRunnable(SilentAuthProvider provider) {
        this.kind = 3;
        this.target = provider;
    }

    public DispatchRunnable(ScreenPresenter presenter) {
        this.kind = 9;
        this.target = presenter;
    }

    public DispatchRunnable(LocationClientBase client) {
        this.kind = 6;
        this.target = client;
    }

    public DispatchRunnable(SuperappBridge superappBridge) {
        this.kind = 10;
        this.target = superappBridge;
    }

    public DispatchRunnable(AuthFlow flow) {
        this.kind = 1;
        this.target = flow;
    }

    public DispatchRunnable(BaseAppPresenter presenter) {
        this.kind = 7;
        this.target = presenter;
    }

    public DispatchRunnable(ConsentPresenter presenter) {
        this.kind = 4;
        this.target = presenter;
    }

    public DispatchRunnable(SilentAuthRouter router) {
        this.kind = 5;
        this.target = router;
    }

    public DispatchRunnable(ShortcutHelper helper) {
        this.kind = 8;
        this.target = helper;
    }

    public DispatchRunnable(ApiText presenter) {
        this.kind = 0;
        this.target = presenter;
    }
}
