/*
 * Bundles several no-argument callbacks into one class: each constructor stores one captured
 * object and a kind tag, and invoke switches on that tag and casts the object back to the type
 * that constructor took. Kinds 0 and 1 return a string, kind 2 returns a context service or null,
 * and every other kind performs side effects (notifying SDK callbacks, showing a consent dialog,
 * updating a bottom sheet, closing an ad banner, replying to mini-app bridge requests, opening a
 * permission screen, dismissing a loading dialog) and returns Unit. The kind and the runtime type
 * of the captured object must always agree, so a new case needs both a constructor and a matching
 * branch.
 */
package app.auth.callbacks;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ads.bridge.AdBannerController;

import app.auth.AuthComponent;
import app.auth.VkSdkCore;

import com.vk.auth.ui.fastlogin.VkFastLoginView;
import com.vk.superapp.browser.utils.PermissionsRequest;

import kotlin.jvm.internal.Intrinsics;

import app.geodata.AllowMessagesController;
import app.geodata.GeodataController;
import app.geodata.PermissionHolder;

import app.credentials.ContextService;

import app.bottomsheet.BottomSheet;

import app.webapp.events.AllowMessagesFromGroupError;
import app.webapp.events.WebAppMethod;

import host.ActivityHost;

import kotlin.Unit;

import app.superapp.SuperappServices;

import events.BannerEvents;

import app.core2.AppUtils;

import app.ui2.PendingResults;

import app.countries2.Country;

import oh.ConsentDialog;

import app.sdk.LogoutReason;

import fastlogin.FastLoginContract;
import fastlogin.FastLoginPresenter;
import fastlogin.FastLoginState;
import fastlogin.SilentAuthRouter;
import fastlogin.SilentAuthUiInfo;

import analytics4.Analytics;

import qk.ResultQueue;

import rs.a_2;
import rs.l_2;

import app.init.ErrorDescriptor;

import ss.a0_2;
import ss.m_2;

import ads.slot.AdManager;

import ru.pelraro.ctrl.LoadingDialog;


import app.dispatch2.ResultHandler;

import photo.access.BridgeApi;
import app.superapp.bridge.BridgeEvent;
import photo.access.BridgeHelper;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import logging.Logger2;

import adapters.WrapperHolder;

import app.webview.handlers.MiniAppBridge;

public final class ActionTask extends m_2 implements a_2 {
    /**
     * Chooses the branch in invoke; set once per constructor to a value from 0 to 12, each
     * constructor using a different value.
     */
    public final int kind;
    /**
     * Sole captured object; its runtime type must match the cast in the branch chosen by kind, or
     * invoke throws ClassCastException.
     */
    public final Object this_arg;

    @Override // rs.a_2
    public final Object invoke() {
        // Kinds 0 to 11 have their own branches, and kind 12 falls through to default, which casts
        // the object to a0_2.
        switch (this.kind) {
            case 0:
                return String.valueOf(((Country) this.this_arg).code);
            case 1:
                return (String) this.this_arg;
            case 2:
                VkSdkCore sdkCore = VkSdkCore.instance;
                // The context service is built only when the component's isTracking flag is set;
                // otherwise callers get null and must handle it.
                if (((AuthComponent) this.this_arg).isTracking) {
                    return new ContextService(((AuthComponent) this.this_arg).context);
                }
                return null;
            case 3:
                // The logout reason is wrapped in a ResultHandler and passed to the SDK core's
                // notifyCallbacks.
                VkSdkCore.instance.notifyCallbacks(new ResultHandler((LogoutReason) this.this_arg));
                return Unit.INSTANCE;
            case 4:
                FastLoginPresenter fastLoginPresenter = (FastLoginPresenter) this.this_arg;
                FastLoginContract fastLoginContract = fastLoginPresenter.view;
                FastLoginState fastLoginState = fastLoginPresenter.state;
                // Only a LoadedUsersState carries a user list; in any other state the avatar URL
                // stays null and the dialog still gets a null entry.
                FastLoginState.LoadedUsersState loadedUsersState = fastLoginState instanceof FastLoginState.LoadedUsersState ? (FastLoginState.LoadedUsersState) fastLoginState : null;
                // selectedIndex picks the user from the list, for example index 1 of three loaded
                // users gives the second one.
                SilentAuthUiInfo silentAuthUiInfo = loadedUsersState != null ? loadedUsersState.users.get(loadedUsersState.selectedIndex) : null;
                // getAvatarUrl() reads the edited avatarUrl first, then the provider's photos.
                String avatarUrl = silentAuthUiInfo != null ? silentAuthUiInfo.getAvatarUrl() : null;
                // The cast assumes the presenter's view is the fast-login view class, whose
                // context is the starting point for the unwrapping below.
                Context context = ((VkFastLoginView) fastLoginContract).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Unwrap the context until the hosting fragment activity is found
                while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
                }
                // If unwrapping stops at a context that is not a FragmentActivity, both activity
                // and fragment manager stay null and the checkNotNull below throws.
                FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                FragmentManager fragmentManager = fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null;
                ConsentDialog consentDialog = new ConsentDialog();
                Bundle bundle = new Bundle(1);
                // The URL is stored under the key avatarUrl even when it is null.
                bundle.putString("avatarUrl", avatarUrl);
                consentDialog.H4(bundle);
                Intrinsics.checkNotNull(fragmentManager);
                try {
                    // Skipped once the manager's state is saved, since fragment transactions after
                    // onSaveInstanceState throw; the dialog is then dropped without a retry.
                    if (!fragmentManager.isStateSaved()) {
                        consentDialog.p5(fragmentManager, "ConsentScreen");
                    }
                } catch (Exception e) {
                    Logger2.log(new Logger2.Failure(e));
                }
                return Unit.INSTANCE;
            case 5:
                ((SilentAuthRouter) this.this_arg).handler.execute();
                return Unit.INSTANCE;
            case 6:
                BottomSheet bottomSheet = (BottomSheet) this.this_arg;
                // The sheet is hidden at once only if it is not already dismissed and is marked to
                // hide; the two applyState calls below run in either case, top state first, bottom
                // state second.
                if (!bottomSheet.isDismissed && bottomSheet.shouldHide) {
                    BottomSheet.hideNow(bottomSheet);
                }
                BottomSheet bottomSheet2 = (BottomSheet) this.this_arg;
                BottomSheet.applyState(bottomSheet2, bottomSheet2.topState);
                BottomSheet bottomSheet3 = (BottomSheet) this.this_arg;
                BottomSheet.applyState(bottomSheet3, bottomSheet3.bottomState);
                return Unit.INSTANCE;
            case 7:
                Analytics analytics = Analytics.instance;
                // The wrapped function runs only while the tracker has a current value; otherwise
                // this branch does nothing.
                if (Analytics.tracker.current() != null) {
                    ((a_2) this.this_arg).invoke();
                }
                return Unit.INSTANCE;
            case 8:
                // bannerProvider is expected to be a WrapperHolder whose value is the banner
                // controller; every step below reads that same value.
                WrapperHolder wrapperHolder = (WrapperHolder) ((AdManager) this.this_arg).bannerProvider;
                // Steps run in a fixed order: a hide event with the user reason, release of the ad
                // widget, the host's banner-hidden callback, then the closed-by-user bridge event.
                AdBannerController.sendHideEvent((AdBannerController) wrapperHolder.value, true, BannerEvents.HideReason.HIDE_BY_USER);
                AdManager adManager = ((AdBannerController) wrapperHolder.value).adWidget;
                if (adManager != null) {
                    adManager.release();
                }
                ActivityHost.MiniAppPresenter miniAppAdWidget = ((AdBannerController) wrapperHolder.value).presenter;
                // Each link of the presenter, view and callbacks chain may be null, and the host
                // callback is skipped at the first null.
                if (miniAppAdWidget != null) {
                    ActivityHost browserView = miniAppAdWidget.getView();
                    if (browserView != null) {
                        ActivityHost.Callbacks callback = browserView.getCallbacks();
                        if (callback != null) {
                            callback.onBannerHidden();
                        }
                    }
                }
                AdBannerController adBannerController = (AdBannerController) wrapperHolder.value;
                adBannerController.bridge.sendEvent(BridgeEvent.BANNER_AD_CLOSED_BY_USER, adBannerController.buildBasicData(false, null));
                return Unit.INSTANCE;
            case 9:
                AllowMessagesController allowMessagesController = (AllowMessagesController) this.this_arg;
                BridgeApi bridgeApi = allowMessagesController.view;
                // Without an attached view the error reply is skipped, but the deny analytics
                // event is still logged when a tracker exists.
                if (bridgeApi != null) {
                    WebAppMethod webAppMethod = WebAppMethod.AllowMessagesFromGroup;
                    bridgeApi.sendAction(webAppMethod, new AllowMessagesFromGroupError(null, BridgeHelper.INSTANCE.createClientError(webAppMethod, bridgeApi, null), 1));
                }
                app.analytics.Analytics analyticsTracker = allowMessagesController.analytics;
                if (analyticsTracker != null) {
                    analyticsTracker.logEvent("allow_messages_from_group", "deny");
                }
                return Unit.INSTANCE;
            case 10:
                MiniAppBridge placeholderInfo = ((GeodataController) this.this_arg).view;
                if (placeholderInfo != null) {
                    // Replies to the geodata request with a USER_DENIED error; send$default is the
                    // Kotlin default-argument form, so the null arguments stand for parameters
                    // left at their defaults.
                    BridgeResponses.BridgeResponseSender.send$default(placeholderInfo, BridgeMethod.GET_GEODATA, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                }
                return Unit.INSTANCE;
            case 11:
                ResultQueue resultQueue = PendingResults.queue;
                // The request pairs the holder's permissions with a one-item list holding the
                // camera permission value, and is pushed onto the shared queue before the screen
                // is opened.
                PermissionsRequest permissionsRequest = new PermissionsRequest(((PermissionHolder) this.this_arg).permissions, AppUtils.toSingletonList(PermissionsRequest.PermissionType.CAMERA.getValue()));
                resultQueue.events.push(permissionsRequest);
                // Screen id is 1000 when the request came from settings and 1001 otherwise.
                SuperappServices.getSuperappUiRouter().openScreen(((PermissionHolder) this.this_arg).fromSettings ? 1000 : 1001);
                return Unit.INSTANCE;
            default:
                // Reached for kind 12; the value in the captured reference's a field is cast to
                // LoadingDialog and dismissed only if non-null.
                LoadingDialog hostDialog = (LoadingDialog) ((a0_2) this.this_arg).a;
                if (hostDialog != null) {
                    hostDialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind values do not follow constructor order: the Country constructor sets 0, the String one
     * 1, and the a0_2 one 12.
     */
    public ActionTask(AuthComponent authComponent) {
        super(0);
        this.kind = 2;
        this.this_arg = authComponent;
    }

    public ActionTask(LogoutReason logoutReason) {
        super(0);
        this.kind = 3;
        this.this_arg = logoutReason;
    }

    public ActionTask(FastLoginPresenter fastLoginPresenter) {
        super(0);
        this.kind = 4;
        this.this_arg = fastLoginPresenter;
    }

    public ActionTask(SilentAuthRouter silentAuthRouter) {
        super(0);
        this.kind = 5;
        this.this_arg = silentAuthRouter;
    }

    public ActionTask(BottomSheet bottomSheet) {
        super(0);
        this.kind = 6;
        this.this_arg = bottomSheet;
    }

    /**
     * A function passed here runs only under the tracker check in branch 7.
     */
    public ActionTask(a_2 function) {
        super(0);
        this.kind = 7;
        this.this_arg = function;
    }

    public ActionTask(AdManager adManager) {
        super(0);
        this.kind = 8;
        this.this_arg = adManager;
    }

    public ActionTask(AllowMessagesController allowMessagesController) {
        super(0);
        this.kind = 9;
        this.this_arg = allowMessagesController;
    }

    public ActionTask(GeodataController geodataController) {
        super(0);
        this.kind = 10;
        this.this_arg = geodataController;
    }

    public ActionTask(PermissionHolder permissionHolder) {
        super(0);
        this.kind = 11;
        this.this_arg = permissionHolder;
    }

    public ActionTask(Country country) {
        super(0);
        this.kind = 0;
        this.this_arg = country;
    }

    /**
     * For kind 1, invoke returns this string unchanged.
     */
    public ActionTask(String str) {
        super(0);
        this.kind = 1;
        this.this_arg = str;
    }

    public ActionTask(a0_2 ref) {
        super(0);
        this.kind = 12;
        this.this_arg = ref;
    }
}
