/*
 * Bundles one deferred action per instance so that many unrelated callbacks can share a single
 * Runnable type. Each constructor stores two objects and a kind number, and run() switches on that
 * number. The matching branch casts target and argument back to the types that constructor took,
 * then does the work. The branches cover bottom sheet sizing, menu and tooltip placement, web
 * bridge events, log file writes, preference commits, data refreshes, statistics and a captcha
 * image flow. Kind 1 downloads an image and posts a new kind 2 instance to show it, so the network
 * work and the view update happen in separate runs.
 */
package app.task;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiException;
import app.task.ApiSession.AuthManager;
import ui.binding.ConstraintBinding;
import ui.binding.MultiLayoutBinding;
import app.bottomsheet2.BaseBottomSheetFragment;
import photo.access.BridgeApi;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;
import app.ui4.ContextUtilsKt;
import app.superapp.bridge.BridgeController;
import app.superapp.bridge.LayoutChangeAnchor;
import app.core.AppContext;
import auth2.AdvertisingIdProvider;
import app.sdk.DialogController;
import app.logging2.FileLogSink;
import app.logging2.LogFile;
import filelog.LogFileRotator;
import functions.Function0;
import app.ui.input.BottomSheetBase;
import json.JsonNode;
import jsonhandler.JsonHandler;
import launch.LaunchView;
import kotlin.Lazy;
import lifecycle.LifecycleHelper;
import app.log.ErrorLogger;
import logging.ErrorLog;
import logging.Logger2;
import app.browser.menu.ActionClickHandler;
import menu.ActionHolder;
import menu.BadgeHolder;
import app.browser.menu.BaseActionsViewHolder;
import app.browser.menu.DispatchActionClick;
import app.browser.menu.FlowState;
import app.browser.menu.OtherActionViewHolder;
import tooltip.AnchorHolder;
import app.navigation.NavigationMenuFragment;
import app.omicron.DataId;
import app.omicron.DataLoader;
import onboarding.OnboardingPopupFragment;
import app.prefs2.CachedPreferences;
import app.prefs2.PreferenceStore;
import recycler.RecyclerViewExt;
import network.RemoteConfig;
import scheduling.SchedulerImpl;
import scheduling.Scheduler;
import secureprefs.CryptoHelper;
import secureprefs.CryptoSpec;
import secureprefs.EncryptedPrefs;
import secureprefs.SafePreferences;
import app.ui.bindings.ViewPagerBinding;
import app.bottomsheet.BottomSheetScrollListener;
import statmodel.SilentAuthRequest;
import stat.NowhereStat;
import stat.SuperappStatConfig;
import app.superapp.SuperappServices;
import timing.TimingTracker;
import tracking.Clock;
import tracking.Observer;
import tracking.ObserverPair;
import useragent.UserAgents;
import app.ui3.DensityUtils;
import device.DeviceIdProvider;
import androidx.core.view.ViewCompat;
import app.ui2.WebViewUtilsKt;

import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import com.google.android.material.appbar.AppBarLayout;
import com.vk.api.sdk.ui.VKCaptchaActivity;
import com.vk.api.sdk.ui.VKConfirmationActivity;
import com.vk.core.view.AppBarShadowView;
import com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;

import ru.pelraro.libverify.api.VerificationApiImpl;
import ru.pelraro.libverify.gcm.ServerNotificationMessage;
import ru.pelraro.mailnews.R;
import ru.pelraro.omicron.storage.SerializationDataStorage;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

/**
 * Runs one of several posted actions; {@link #kind} selects which one.
 */
public final class SwitchRunnable implements Runnable {


    /**
     * Second value the action needs; its type depends on kind. The branch in run() casts it back,
     * so a constructor and its case must agree on which object goes here, or run() throws
     * ClassCastException.
     */
    public final Object argument;
    /**
     * Object the action mostly works on, usually the owner whose state it changes. For some kinds
     * it is plain data instead: a URL string for kind 1, an exception for kind 0, a container for
     * kind 16.
     */
    public final Object target;
    /**
     * Selects the branch in run(); constructors set it and it never changes. Any value without its
     * own case, such as 29 from the pager constructor, falls to the default branch.
     */
    public final int kind;

    /**
     * Does its work on the thread that calls it. Branches that touch views need that to be the
     * main thread, while kind 1 makes a blocking network call, which Android refuses on the main
     * thread.
     */
    @Override
    public final void run() {
        
        switch (this.kind) {

            // Reached for kind 29. Section colors are refreshed with true only while the pager's
            // current item equals the ordinal of the home-screen tab. For example, if that ordinal
            // is 1 and the pager shows item 1, true is passed.
            default: {
                SettingsActivity settingsActivity = (SettingsActivity) this.argument;
                ViewPagerBinding viewPagerBinding = (ViewPagerBinding) this.target;
                SettingsActivity.IntentFactory companion = SettingsActivity.Companion;
                // Each checkNotNullParameter call throws NullPointerException naming the captured
                // value when it is null, so a null target or argument fails before any work is
                // done.
                Intrinsics.checkNotNullParameter(viewPagerBinding, "$this_with");
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.updateSectionColors(viewPagerBinding.pager.getCurrentItem() == SettingsActivity.Tab.HOMESCREEN.ordinal());
                return;
            }
            case 28: {
                BottomSheetBase inputSheet = (BottomSheetBase) this.target;
                FrameLayout frameLayout = (FrameLayout) this.argument;
                Intrinsics.checkNotNullParameter(inputSheet, "this$0");
                // Peek height becomes the frame's current height, so this must run after the frame
                // is laid out; a frame not yet measured gives 0.
                inputSheet.getBottomSheetBehavior().setPeekHeight(frameLayout.getHeight(), false);
                return;
            }
            case 27: {
                // Data id, interval and scheduler all come from the loader this target belongs to,
                // so one instance refreshes exactly one data id.
                DataLoader.UpdatingLoader updatingLoader = (DataLoader.UpdatingLoader) this.target;
                RemoteConfig remoteConfig = (RemoteConfig) this.argument;
                DataLoader dataLoader = updatingLoader.loader;
                Scheduler scheduler = dataLoader.scheduler;
                DataId dataId = updatingLoader.dataId;
                long refreshInterval = updatingLoader.config.intervalMinutes;
                TimeUnit timeUnit = TimeUnit.MINUTES;

                // Refreshes only when the scheduler says the configured number of minutes has
                // passed since the last mark for this data id; otherwise the branch does nothing.
                if (((SchedulerImpl) scheduler).isRefreshDue(dataId, refreshInterval, timeUnit)) {
                    // The raw status from retrieve goes through a lookup table, and only the
                    // mapped index decides what happens next.
                    int status = dataLoader.executor.retrieve(updatingLoader.dataId, remoteConfig);
                    int statusIndex = DataLoader.EnumMappings.retrievalStatusIndices[status];
                    // Index 1 stores the fetched data and updates the cache before marking. Index
                    // 2 marks without storing. Any other index returns without marking, so the
                    // refresh stays due and the next run retries.
                    if (statusIndex != 1) {
                        if (statusIndex != 2) {
                            return;
                        }
                    } else {
                        ((SerializationDataStorage) updatingLoader.loader.storage).save(updatingLoader.dataId, updatingLoader.loader.executor.fetchData());
                        // fetchData is called again here rather than reusing the saved value, so
                        // storage and cache each receive their own fetchData result.
                        updatingLoader.cache.set(updatingLoader.loader.executor.fetchData());
                        // Throws NullPointerException when the config has no environment; by then
                        // save and cache set have already happened, and markRefreshed below is
                        // skipped.
                        Objects.requireNonNull(updatingLoader.config.environment);
                    }

                    ((SchedulerImpl) updatingLoader.loader.scheduler).markRefreshed(updatingLoader.dataId, new Date());
                    return;
                }
                return;
            }
            case 26: {
                OnboardingPopupFragment onboardingPopupFragment = (OnboardingPopupFragment) this.target;
                View view = (View) this.argument;
                OnboardingPopupFragment.Companion companion = OnboardingPopupFragment.Companion;
                Intrinsics.checkNotNullParameter(onboardingPopupFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");

                // Locks the sheet so it can neither be hidden nor dragged, then moves it to state
                // 3.
                onboardingPopupFragment.getBehavior().setHideable(false);
                onboardingPopupFragment.getBehavior().setDraggable(false);
                onboardingPopupFragment.getBehavior().setState(3);
                ConstraintBinding constraintBinding = onboardingPopupFragment.binding;
                Intrinsics.checkNotNull(constraintBinding);

                // Height comes from the grandparent of the binding's layout. If that parent is not
                // a ViewGroup, the onboarding container's height is set to 0.
                ViewParent parent = constraintBinding.getLayout().getParent().getParent();

                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                int height = parentGroup == null ? 0 : parentGroup.getHeight();
                ((ViewGroup) view.findViewById(R.id.onboardingContainer)).getLayoutParams().height = height;
                // requestLayout is needed because writing LayoutParams.height directly does not
                // start a new measure pass.
                view.requestLayout();
                return;
            }
            case 25: {
                NavigationMenuFragment navigationMenuFragment = (NavigationMenuFragment) this.target;
                LinearLayout linearLayout = (LinearLayout) this.argument;
                int defaultIndex = NavigationMenuFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(navigationMenuFragment, "this$0");
                Intrinsics.checkNotNullParameter(linearLayout, "$this_apply");
                MultiLayoutBinding multiLayoutBinding = navigationMenuFragment.binding;
                Intrinsics.checkNotNull(multiLayoutBinding);
                // Peek height is the content height capped at 400 dp in pixels. For example,
                // content of 1200 px at density 2 gives min(1200, 800) = 800 px, while content of
                // 300 px stays 300 px.
                int min = Math.min(((LinearLayout) multiLayoutBinding.second).getHeight(), app.ui.support.ContextUtilsKt.viewDpToPx(linearLayout, 400));
                navigationMenuFragment.getBehavior().setPeekHeight(min, false);
                return;
            }
            case 24:
                ru.pelraro.libverify.p.a_2.a((ru.pelraro.libverify.p.a_2) this.target, (String) this.argument);
                return;
            case 23:
                ru.pelraro.libverify.i.h_2.c((ru.pelraro.libverify.i.h_2) this.target, (ru.pelraro.libverify.i.g_2.a_2) this.argument);
                return;
            case 22:
                VerificationApiImpl.b((VerificationApiImpl) this.target, (ServerNotificationMessage) this.argument);
                return;
            case 21: {
                BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) this.target;
                View view = (View) this.argument;
                int defaultTheme = BaseBottomSheetFragment.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(baseBottomSheetFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // All sizing happens in fitSheetToParent; this branch only defers that call until
                // the posted run.
                baseBottomSheetFragment.fitSheetToParent(view);
                return;
            }
            case 20: {
                Application application = (Application) this.target;
                AppConfig.AppInfo appInfo = (AppConfig.AppInfo) this.argument;
                Intrinsics.checkNotNullParameter(application, "$appContext");
                Intrinsics.checkNotNullParameter(appInfo, "$appInfo");
                AppContext appContext = AppContext.INSTANCE;
                String appVersion = appContext.getAppVersion();
                String packageName = application.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "appContext.packageName");
                // versionCode must be a decimal string; parseInt throws NumberFormatException
                // otherwise, before anything is registered.
                int parseInt = Integer.parseInt(appInfo.versionCode);
                String deviceId = DeviceIdProvider.getDeviceId(application);
                Clock clock = Clock.INSTANCE;

                SuperappStatConfig superappStatConfig = new SuperappStatConfig(appVersion, packageName, parseInt, deviceId, clock);
                // The helper is initialised before its observer list is scanned below.
                LifecycleHelper.init(application);
                // Both observers share one stat config and differ only in the last constructor
                // value, 0 or 1. They are registered together as one pair.
                Observer firstObserver = new Observer(application, superappStatConfig, 0);
                Observer secondObserver = new Observer(application, superappStatConfig, 1);
                ObserverPair observerPair = new ObserverPair(firstObserver, secondObserver);
                boolean alreadyAdded = false;
                // Linear scan for an equal pair; areEqual goes through equals, so a duplicate is
                // detected only when ObserverPair equality says so.
                Iterator<LifecycleHelper.Listener> iterator = LifecycleHelper.observers.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    LifecycleHelper.Listener listener = iterator.next();
                    if (Intrinsics.areEqual(listener, observerPair)) {
                        alreadyAdded = true;
                        break;
                    }
                }
                if (alreadyAdded) {
                    // An equal pair is already present, so nothing is added and only a warning is
                    // logged.
                    Log.w(LifecycleHelper.TAG, "observer is already added!");
                } else {
                    LifecycleHelper.observers.add(observerPair);
                    // get() on the activity reference can return null once the activity is gone,
                    // which the check below covers.
                    Object foregroundActivity = LifecycleHelper.activityRef.get();
                    // When the app is already in the foreground with a live activity, the new pair
                    // gets onForeground at once, since it missed that earlier transition.
                    if (LifecycleHelper.foreground && foregroundActivity != null) {
                        Intrinsics.checkNotNull(foregroundActivity);
                        observerPair.onForeground((Activity) foregroundActivity);
                    }
                    boolean foreground = LifecycleHelper.foreground;
                    if (LifecycleHelper.background && LifecycleHelper.activityRef.isEnqueued()) {
                        Object backgroundActivity = LifecycleHelper.activityRef.get();
                        Intrinsics.checkNotNull(backgroundActivity);
                        Activity activity = (Activity) backgroundActivity;
                    }
                }
                return;
            }
            case 19: {
                TimingTracker timingTracker = (TimingTracker) this.target;
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(timingTracker, "this$0");
                // A null context and a null user agent both end up as an empty string, so the
                // payload always carries a user_agent field.
                Object userAgent = context == null ? null : UserAgents.getUserAgent(context);
                if (userAgent == null) {
                    userAgent = "";
                }
                String appId = timingTracker.getConfig().getAppId();
                String name = timingTracker.getName();

                // Elapsed time is end minus start. For example, start 1000 and end 1250 put "250"
                // into the time field.
                String payload = new JsonNode()
                        .put("time", String.valueOf(timingTracker.end - timingTracker.start))
                        .put("user_agent", userAgent).toString();
                SilentAuthRequest silentAuthRequest = new SilentAuthRequest(appId, name, null, payload, 4);
                // The statistic is dispatched before the performance line is logged and before the
                // stamps are reset below.
                new NowhereStat(silentAuthRequest).dispatch();

                ErrorLogger.INSTANCE.log("performance: " + timingTracker.getName() + " time is " + (timingTracker.end - timingTracker.start));
                // Resetting both stamps to 0 lets the tracker measure a new interval; a second run
                // without new stamps would report 0.
                timingTracker.start = 0L;
                timingTracker.end = 0L;
                return;
            }
            case 18: {
                JsonHandler jsonHandler = (JsonHandler) this.target;
                String json = (String) this.argument;
                Intrinsics.checkNotNullParameter(jsonHandler, "this$0");
                Intrinsics.checkNotNullParameter(json, "$json");
                // Only defers handleJson until the posted run; the string is passed through
                // unchanged.
                jsonHandler.handleJson(json);
                return;
            }
            case 17: {
                BridgeController bridgeController = (BridgeController) this.target;
                AnchorHolder menuView = (AnchorHolder) this.argument;
                Intrinsics.checkNotNullParameter(bridgeController, "this$0");
                Intrinsics.checkNotNullParameter(menuView, "$menuView");
                // With no activity nothing is placed, and the existing comment explains that
                // layoutAnchored stays unchanged.
                Activity activity = bridgeController.getActivity();
                // If the controller no longer has an activity, nothing is placed and layoutAnchored
                // stays unchanged.
                if (activity == null) {
                    return;
                }
                WeakHashMap<View, o0.i0_2> animators = o0.c0_2.a_5;
                // Once the menu view has been laid out, its on-screen bounds can be used now.
                // Otherwise, a layout change listener repeats the anchoring after bounds exist.
                if (ViewCompat.isLaidOut(menuView)) {
                    Rect globalVisibleRect = new Rect();
                    // The anchor's global visible rect, shifted down by 4 dp, is what each
                    // anchoring attempt receives. For example, a top of 100 px at density 3
                    // becomes 112 px.
                    menuView.anchorView.getGlobalVisibleRect(globalVisibleRect);
                    globalVisibleRect.offset(0, DensityUtils.dp(4));
                    // The bottom anchor is only tried when no top anchor was found
                    if (BridgeController.anchorByHolder(bridgeController, activity, globalVisibleRect) == null
                            && BridgeController.anchorByScroll(bridgeController, activity, globalVisibleRect) == null) {
                        BridgeController.anchorByFallback(bridgeController, activity, globalVisibleRect);
                    }
                    // Set after the attempts, including the fallback path, so it records that
                    // placement ran, not which attempt placed the view.
                    bridgeController.layoutAnchored = true;
                } else {
                    // The listener receives the activity captured now, so deferred placement uses
                    // this activity.
                    menuView.addOnLayoutChangeListener(new LayoutChangeAnchor(menuView, bridgeController, activity));
                }
                return;
            }
            case 16: {
                FrameLayout container = (FrameLayout) this.target;
                LaunchView launchView = (LaunchView) this.argument;
                int hidden = LaunchView.HIDDEN;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(launchView, "this$0");
                // Removes the overlay view and hides the container with INVISIBLE (4), so it keeps
                // its layout space. Both references are then cleared so a later show starts from
                // empty state.
                container.removeView(launchView.view);
                container.setVisibility(4);
                launchView.view = null;
                launchView.overlayState = null;
                return;
            }
            case 15: {
                OtherActionViewHolder otherActionViewHolder = (OtherActionViewHolder) this.target;
                OtherAction action = (OtherAction) this.argument;
                Intrinsics.checkNotNullParameter(otherActionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(action, "$action");
                View imageView = otherActionViewHolder.icon;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                BadgeHolder badgeHolder = otherActionViewHolder.onboarding;
                Rect rect = new Rect();
                // The icon's on-screen rect anchors whichever menu is opened below.
                imageView.getGlobalVisibleRect(rect);
                FlowState.BadgeHandler badgeHandler = (FlowState.BadgeHandler) badgeHolder;
                Objects.requireNonNull(badgeHandler);
                // Only the two badge actions and the two profile actions do anything; any other
                // action falls to default and is ignored.
                switch (action) {
                    case ALLOW_BADGES:
                    case DISALLOW_BADGES: {
                        FlowState flowState = badgeHandler.outer;
                        Context context = flowState.context;
                        if (context != null) {
                            Activity activity = ContextUtilsKt.findActivity(context);
                            if (activity != null) {
                                // The badge menu is stored in badgeDialog, with a click handler
                                // built with 1, whereas the profile path uses 0.
                                flowState.badgeDialog = SuperappServices.getSuperappUiRouter().showBadgeMenu(activity, rect, new ActionClickHandler(flowState, action, 1));
                            }
                        }
                        break;
                    }
                    case ADD_TO_PROFILE:
                    case REMOVE_FROM_PROFILE: {
                        FlowState flowState = badgeHandler.outer;
                        Context context = flowState.context;
                        if (context != null) {
                            kotlin.Lazy mainHandler = ContextUtilsKt.mainHandler$delegate;
                            Activity activity = ContextUtilsKt.findActivity(context);
                            // recommendationPending stops a second profile menu from opening. It
                            // is set before showing and is read again by kind 14 when choosing
                            // whether to show the recommendation sheet.
                            if (activity != null && !flowState.recommendationPending) {
                                flowState.recommendationPending = true;
                                DialogController.Dialog dialog = flowState.profileDialog;
                                // An earlier profile dialog is dismissed before the new one
                                // replaces the field.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                flowState.profileDialog = SuperappServices.getSuperappUiRouter().showProfileMenu(activity, rect, new ActionClickHandler(flowState, action, 0));
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 14: {
                BaseActionsViewHolder.ActionViewHolder actionViewHolder = (BaseActionsViewHolder.ActionViewHolder) this.target;
                HorizontalAction action = (HorizontalAction) this.argument;
                Intrinsics.checkNotNullParameter(actionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(action, "$action");
                View itemView = actionViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ActionHolder actionHolder = actionViewHolder.onboarding;
                Rect rect = new Rect();
                // The item view's on-screen rect is where the recommendation sheet is anchored.
                itemView.getGlobalVisibleRect(rect);
                FlowState.ActionHandler actionHandler = (FlowState.ActionHandler) actionHolder;
                Objects.requireNonNull(actionHandler);
                FlowState flowState = actionHandler.outer;
                Context context = flowState.context;
                // Without a context, or an activity found from it, the branch returns before
                // touching menuDialog, so any open dialog stays.
                if (context == null) {
                    return;
                }
                kotlin.Lazy mainHandler = ContextUtilsKt.mainHandler$delegate;
                Activity activity = ContextUtilsKt.findActivity(context);
                if (activity == null) {
                    return;
                }
                // Any open menu dialog is dismissed first. The field is then either replaced by a
                // new sheet or set to null, so it never keeps a dismissed dialog.
                DialogController.Dialog dialog = flowState.menuDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // All three conditions must hold: a profile action is pending, the flag is exactly
                // Boolean.FALSE (null does not match), and the action adds to or removes from
                // recommendations. For example, pending true with a null flag shows no sheet.
                if (flowState.recommendationPending && Intrinsics.areEqual(flowState.recommendationFlag, Boolean.FALSE) && (action == HorizontalAction.ADD_TO_RECOMMENDATION || action == HorizontalAction.REMOVE_FROM_RECOMMENDATION)) {
                    flowState.menuDialog = SuperappServices.getSuperappUiRouter().showRecommendationSheet(activity, rect, true, new DispatchActionClick(flowState, action));
                    return;
                } else {
                    flowState.menuDialog = null;
                    return;
                }
            }
            case 13: {
                BridgeApi bridgeApi = (BridgeApi) this.target;
                JsonNode jsonNode = (JsonNode) this.argument;
                Intrinsics.checkNotNullParameter(bridgeApi, "this$0");
                Intrinsics.checkNotNullParameter(jsonNode, "$jsonObject");

                // The incoming node is wrapped as the detail field of a new node. That node's
                // string form is concatenated in as the CustomEvent init, so page listeners read
                // the data from event.detail.
                JsonNode event = new JsonNode();
                event.json.put("detail", jsonNode);
                String script = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', " + event + "));";
                WebView webView = bridgeApi.getWebView();
                // Without a web view the event is dropped silently.
                if (webView == null) {
                    return;
                }
                // The "javascript:" prefix is added only here, at the point the script is handed
                // to evaluateJs.
                WebViewUtilsKt.evaluateJs(webView, "javascript:" + script);
                return;
            }
            case 12: {
                BridgeApi bridgeApi = (BridgeApi) this.target;
                JSONObject jsonObject = (JSONObject) this.argument;
                Intrinsics.checkNotNullParameter(bridgeApi, "this$0");
                Intrinsics.checkNotNullParameter(jsonObject, "$jsonObject");
                // Only defers dispatchJson until the posted run.
                bridgeApi.dispatchJson(jsonObject);
                return;
            }
            case 11: {
                AdvertisingIdProvider advertisingIdProvider = (AdvertisingIdProvider) this.target;
                Context context = (Context) this.argument;
                Intrinsics.checkNotNullParameter(advertisingIdProvider, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");

                String uuid = null;
                // Any Throwable from fetchId, errors included, is logged with the provider's
                // source name and leaves uuid null.
                try {
                    uuid = advertisingIdProvider.fetchId(context);
                } catch (Throwable error) {

                    ErrorLog message = new ErrorLog("Loading " + advertisingIdProvider.getSourceName() + " is failed", error);
                    Logger2.log(message);
                }
                // Only a non-null id is written, under the provider's storage key in the
                // "device_id_storage" store; a failed fetch leaves any earlier value in place.
                if (uuid != null) {
                    PreferenceStore.putString("device_id_storage", advertisingIdProvider.getStorageKey(), uuid);
                    return;
                }
                return;
            }
            case 10: {
                LogFileRotator logFileRotator = (LogFileRotator) this.target;
                String message = (String) this.argument;
                Intrinsics.checkNotNullParameter(logFileRotator, "this$0");
                Intrinsics.checkNotNullParameter(message, "$msg");

                Object lock = logFileRotator.lock;
                // Holding the rotator's lock makes rotation, pruning and writing one step for
                // other code that takes the same lock, so a write cannot interleave with a
                // rotation.
                synchronized (lock) {
                    // rotateIfNeeded sits outside the try, so its exceptions leave run() after the
                    // lock is released. Failures in the try below are discarded instead.
                    logFileRotator.rotateIfNeeded();

                    try {
                        logFileRotator.prune();
                        // Every file is ensured open, not only the one written to.
                        for (LogFile logFile : logFileRotator.files) {
                            logFile.ensureOpen();
                        }
                        // The message goes only to the file at index. A Throwable from prune, open
                        // or write drops the message without any report.
                        logFileRotator.fileManager.writeUtf8(logFileRotator.files.get(logFileRotator.index).outputStream, message);
                    } catch (Throwable ignored) {
                    }

                }
                return;
            }
            case 9: {
                FileLogSink fileLogSink = (FileLogSink) this.target;
                String message = (String) this.argument;
                Intrinsics.checkNotNullParameter(fileLogSink, "this$0");
                Intrinsics.checkNotNullParameter(message, "$msg");

                Object lock = fileLogSink.lock;
                // The sink's lock serializes this write with other writers that use the same lock,
                // so concurrent messages are not interleaved in the stream.
                synchronized (lock) {
                    fileLogSink.fileManager.writeUtf8(fileLogSink.outputStream, message);
                }
                return;
            }
            case 8: {
                AppBarShadowView.a_2 scrollWatcher = (AppBarShadowView.a_2) this.target;
                AppBarShadowView appBarShadowView = (AppBarShadowView) this.argument;
                Intrinsics.checkNotNullParameter(scrollWatcher, "this$0");
                Intrinsics.checkNotNullParameter(appBarShadowView, "this$1");

                // Nothing happens until all three views have been set on the watcher.
                CoordinatorLayout coordinatorLayout = scrollWatcher.k;
                AppBarLayout appBarLayout = scrollWatcher.l;
                View scrollingView = scrollWatcher.m;
                if (coordinatorLayout != null && appBarLayout != null && scrollingView != null) {
                    int shadowConstant = AppBarShadowView.C;
                    LinearLayoutManager linearLayoutManager = null;
                    // canScrollVertically(-1) is false when the view cannot scroll further up, so
                    // atTop starts true at the top edge.
                    boolean atTop = !scrollingView.canScrollVertically(-1);
                    RecyclerView recyclerView = scrollingView instanceof RecyclerView ? (RecyclerView) scrollingView : null;

                    RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                    if (layoutManager instanceof LinearLayoutManager) {
                        linearLayoutManager = (LinearLayoutManager) layoutManager;
                    }

                    // For a vertical (1) LinearLayoutManager, the top also counts as reached when
                    // position 0 is fully visible. For example, a list nudged a few pixels with
                    // item 0 still fully shown counts as at top.
                    if (linearLayoutManager != null && linearLayoutManager.getOrientation() == 1) {
                        if (!atTop && linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                            atTop = false;
                        } else {
                            atTop = true;
                        }
                    }

                    // Skipped for a horizontal (0) manager while the shadow view's flag is set. In
                    // every other case the mode is 1 at the top and 2 otherwise.
                    if (linearLayoutManager == null || linearLayoutManager.getOrientation() != 0 || !appBarShadowView.f) {
                        int shadowMode = atTop ? 1 : 2;
                        // Refresh and listener call happen only when the mode changes, so repeated
                        // runs at the same position do no work.
                        if (appBarShadowView.d != shadowMode) {
                            appBarShadowView.d = shadowMode;
                            appBarShadowView.d();
                            AppBarShadowView.b_2 listener = appBarShadowView.B;
                            if (listener != null) {
                                listener.a(appBarShadowView.d);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                BottomSheetScrollListener bottomSheetScrollListener = (BottomSheetScrollListener) this.target;
                RecyclerView recycler = (RecyclerView) this.argument;
                Intrinsics.checkNotNullParameter(bottomSheetScrollListener, "this$0");
                Intrinsics.checkNotNullParameter(recycler, "$recycler");

                // The offset is stored on the listener. At or below the threshold the shadow is
                // INVISIBLE (4); above it, VISIBLE (0). While scrolling stays true, the branch
                // reposts every 16 ms, roughly once per frame at 60 Hz.
                int scrollOffset = recycler.computeVerticalScrollOffset();
                bottomSheetScrollListener.scrollOffset = scrollOffset;

                View headerShadow = bottomSheetScrollListener.owner.headerShadow;
                if (headerShadow == null) {
                    // Throws when the owner's headerShadow has not been set yet.
                    Intrinsics.throwUninitializedPropertyAccessException("headerShadow");
                    throw null;
                }
                headerShadow.setVisibility(scrollOffset <= app.bottomsheet.BottomSheetBase.SHADOW_THRESHOLD ? 4 : 0);

                // Keep polling the offset while scrolling goes on
                if (bottomSheetScrollListener.scrolling) {
                    ((Handler) bottomSheetScrollListener.handler$delegate.getValue()).postDelayed(bottomSheetScrollListener.hideRunnable, 16L);
                    return;
                }
                return;
            }
            case 6: {

                // Writes the preferences into an encrypted store named "EncryptedPreference2"
                // using CryptoHelper.KEY; a new EncryptedPrefs wrapper is built on each run.
                Context context = (Context) this.target;
                SafePreferences safePreferences = (SafePreferences) this.argument;
                CryptoSpec cryptoSpec = CryptoSpec.DEFAULT;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(safePreferences, "$safePrefs");
                new EncryptedPrefs(context).store("EncryptedPreference2", CryptoHelper.KEY, safePreferences);
                return;
            }
            case 5: {
                CachedPreferences.CachedEditor cachedEditor = (CachedPreferences.CachedEditor) this.target;
                CachedPreferences.PendingBatch pendingBatch = (CachedPreferences.PendingBatch) this.argument;
                Intrinsics.checkNotNullParameter(cachedEditor, "this$0");
                Intrinsics.checkNotNullParameter(pendingBatch, "$pendingOperationsView");
                // commit writes synchronously. The finally clears the pending batch whether commit
                // succeeds or throws, so the tracker never keeps a batch whose commit has already
                // run.
                try {
                    cachedEditor.delegate.commit();
                    return;
                } finally {
                    ((CachedPreferences.PendingTracker) cachedEditor.handler).clear(pendingBatch);
                }
            }
            case 4: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                Function0 action = (Function0) this.argument;
                Intrinsics.checkNotNullParameter(recyclerView, "$this_safeDoActionWhileNotComputingLayout");
                Intrinsics.checkNotNullParameter(action, "$action");
                // The extension decides when the action may run relative to RecyclerView layout;
                // this branch only defers the call.
                RecyclerViewExt.safeDoActionWhileNotComputingLayout(recyclerView, action);
                return;
            }
            case 3: {
                Context context = (Context) this.target;
                String message = (String) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(message, "$message");

                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                // context is not an activity; the message travels under "key_message".
                Intent intent = new Intent(context, VKConfirmationActivity.class).addFlags(268435456)
                        .putExtra("key_message", message);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, VKConfir\u2026tra(KEY_MESSAGE, message)");
                context.startActivity(intent);
                return;
            }
            case 2: {
                VKCaptchaActivity captchaActivity = (VKCaptchaActivity) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                String activityConstant = VKCaptchaActivity.d;
                Intrinsics.checkNotNullParameter(captchaActivity, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // Both views must be initialised before the bitmap arrives, or the branch throws.
                // The image is set first, then the progress bar goes GONE (8) so it gives up its
                // space.
                ImageView imageView = captchaActivity.b;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("image");
                    throw null;
                }
                imageView.setImageBitmap(bitmap);
                ProgressBar progressBar = captchaActivity.c;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progress");
                    throw null;
                }
                progressBar.setVisibility(8);
                return;
            }
            case 1: {
                String url = (String) this.target;
                VKCaptchaActivity captchaActivity = (VKCaptchaActivity) this.argument;
                String activityConstant = VKCaptchaActivity.d;
                Intrinsics.checkNotNullParameter(url, "$url");
                Intrinsics.checkNotNullParameter(captchaActivity, "this$0");
                // Uses OkHttp's blocking execute with a new client on the current thread; any
                // exception is caught below and leaves data null.
                ResponseBody body = null;
                byte[] data = null;
                try {
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    Request request = builder.build();
                    body = ((Call) new OkHttpClient.Builder().build().newCall(request)).execute().body();
                    // A response without a body also leaves data null.
                    if (body != null) {
                        data = body.bytes();
                    }
                } catch (Exception e) {
                    // a failed download leaves the captcha image empty
                } finally {
                    // The body is closed in finally even when bytes() throws, releasing the
                    // response.
                    if (body != null) {
                        body.close();
                    }
                }
                // An image is shown only when bytes arrived and decoding succeeds. decodeByteArray
                // returns null for data it cannot decode, and then nothing is posted.
                if (data != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeByteArray(data, 0, data.size)");
                        // The decoded bitmap is handed to a new kind 2 instance, which puts it in
                        // the activity's image view and hides the progress bar.
                        UiPoster.post(new SwitchRunnable(captchaActivity, bitmap), 0L, 2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 0: {


                Exception exception = (Exception) this.target;
                ErrorCallback errorCallback = (ErrorCallback) this.argument;
                Intrinsics.checkNotNullParameter(exception, "$e");
                // Only an ApiException flagged as an auth error triggers logout; any other
                // exception goes straight to the callback.
                if ((exception instanceof ApiException) && ((ApiException) exception).isAuthError()) {
                    AuthManager authManager = ApiSession.authManager;
                    // The session's authManager must be set before an auth error is reported, or
                    // this branch throws.
                    if (authManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("authManager");
                        throw null;
                    }
                    // Logout runs before the listeners are notified, so each listener sees the
                    // logged-out state.
                    authManager.logout();
                    for (AuthErrorListener listener : ApiSession.authErrorListeners) {
                        listener.onAuthError();
                    }
                }
                // The callback is optional. When present, it receives every exception, auth errors
                // included, after the listeners have run.
                if (errorCallback != null) {
                    errorCallback.onError(exception);
                }

                return;
            }
        }
    }

    /**
     * Kind 29 has no case of its own and runs through the default branch.
     */
    public SwitchRunnable(ViewPagerBinding viewPagerBinding, SettingsActivity settingsActivity) {
        this.kind = 29;
        this.target = viewPagerBinding;
        this.argument = settingsActivity;
    }

    public SwitchRunnable(OnboardingPopupFragment onboardingPopupFragment, View view) {
        this.kind = 26;
        this.target = onboardingPopupFragment;
        this.argument = view;
    }

    public SwitchRunnable(NavigationMenuFragment navigationMenuFragment, LinearLayout linearLayout) {
        this.kind = 25;
        this.target = navigationMenuFragment;
        this.argument = linearLayout;
    }

    public SwitchRunnable(ru.pelraro.libverify.p.a_2 verifyTarget, String str) {
        this.kind = 24;
        this.target = verifyTarget;
        this.argument = str;
    }

    public SwitchRunnable(ru.pelraro.libverify.i.h_2 verifyTarget, ru.pelraro.libverify.i.g_2.a_2 event) {
        this.kind = 23;
        this.target = verifyTarget;
        this.argument = event;
    }

    public SwitchRunnable(VerificationApiImpl verificationApiImpl, ServerNotificationMessage serverNotificationMessage) {
        this.kind = 22;
        this.target = verificationApiImpl;
        this.argument = serverNotificationMessage;
    }

    public SwitchRunnable(BaseBottomSheetFragment baseBottomSheetFragment, View view) {
        this.kind = 21;
        this.target = baseBottomSheetFragment;
        this.argument = view;
    }

    public SwitchRunnable(Application application, AppConfig.AppInfo appInfo) {
        this.kind = 20;
        this.target = application;
        this.argument = appInfo;
    }

    public SwitchRunnable(TimingTracker timingTracker, Context context) {
        this.kind = 19;
        this.target = timingTracker;
        this.argument = context;
    }

    public SwitchRunnable(JsonHandler jsonHandler, String str) {
        this.kind = 18;
        this.target = jsonHandler;
        this.argument = str;
    }

    public SwitchRunnable(BridgeController bridgeController, AnchorHolder menuView) {
        this.kind = 17;
        this.target = bridgeController;
        this.argument = menuView;
    }

    /**
     * The container goes into target and the launch view into argument, the reverse of most
     * constructors here.
     */
    public SwitchRunnable(FrameLayout frameLayout, LaunchView launchView) {
        this.kind = 16;
        this.target = frameLayout;
        this.argument = launchView;
    }

    public SwitchRunnable(OtherActionViewHolder otherActionViewHolder, OtherAction action) {
        this.kind = 15;
        this.target = otherActionViewHolder;
        this.argument = action;
    }

    public SwitchRunnable(BaseActionsViewHolder.ActionViewHolder actionViewHolder, HorizontalAction action) {
        this.kind = 14;
        this.target = actionViewHolder;
        this.argument = action;
    }

    public SwitchRunnable(BridgeApi bridgeApi, JsonNode jsonNode) {
        this.kind = 13;
        this.target = bridgeApi;
        this.argument = jsonNode;
    }

    public SwitchRunnable(BridgeApi bridgeApi, JSONObject jsonObject) {
        this.kind = 12;
        this.target = bridgeApi;
        this.argument = jsonObject;
    }

    public SwitchRunnable(AdvertisingIdProvider advertisingIdProvider, Context context) {
        this.kind = 11;
        this.target = advertisingIdProvider;
        this.argument = context;
    }

    public SwitchRunnable(LogFileRotator logFileRotator, String str) {
        this.kind = 10;
        this.target = logFileRotator;
        this.argument = str;
    }

    public SwitchRunnable(FileLogSink fileLogSink, String str) {
        this.kind = 9;
        this.target = fileLogSink;
        this.argument = str;
    }

    public SwitchRunnable(AppBarShadowView.a_2 scrollWatcher, AppBarShadowView appBarShadowView) {
        this.kind = 8;
        this.target = scrollWatcher;
        this.argument = appBarShadowView;
    }

    public SwitchRunnable(BottomSheetScrollListener bottomSheetScrollListener, RecyclerView recyclerView) {
        this.kind = 7;
        this.target = bottomSheetScrollListener;
        this.argument = recyclerView;
    }

    /**
     * The batch given here is cleared from the tracker after the commit, whatever the commit's
     * outcome.
     */
    public SwitchRunnable(CachedPreferences.CachedEditor cachedEditor, CachedPreferences.PendingBatch pendingBatch) {
        this.kind = 5;
        this.target = cachedEditor;
        this.argument = pendingBatch;
    }

    public SwitchRunnable(RecyclerView recyclerView, Function0 action) {
        this.kind = 4;
        this.target = recyclerView;
        this.argument = action;
    }

    /**
     * errorCallback may be null; run() checks it before calling it.
     */
    public SwitchRunnable(Exception exc, ErrorCallback errorCallback) {
        this.kind = 0;
        this.target = exc;
        this.argument = errorCallback;
    }

    /**
     * Kind 1 stores the URL as target and the activity as argument, the reverse of kind 2's order.
     */
    public SwitchRunnable(String str, VKCaptchaActivity captchaActivity) {
        this.kind = 1;
        this.target = str;
        this.argument = captchaActivity;
    }

    public SwitchRunnable(VKCaptchaActivity captchaActivity, Bitmap bitmap) {
        this.kind = 2;
        this.target = captchaActivity;
        this.argument = bitmap;
    }

    public SwitchRunnable(Context context, String str) {
        this.kind = 3;
        this.target = context;
        this.argument = str;
    }

    /**
     * Carries the remote config through to retrieve when the refresh is due.
     */
    public SwitchRunnable(DataLoader.UpdatingLoader updatingLoader, RemoteConfig remoteConfig) {
        this.kind = 27;
        this.target = updatingLoader;
        this.argument = remoteConfig;
    }

    public SwitchRunnable(BottomSheetBase inputSheet, FrameLayout frameLayout) {
        this.kind = 28;
        this.target = inputSheet;
        this.argument = frameLayout;
    }
}
