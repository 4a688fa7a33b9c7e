/*
 * Packs many small callbacks into one class. Each constructor stores a target object and an
 * integer tag, and each interface method casts target to the type it needs and acts on it. apply,
 * onApplyInsets and run switch on the tag and fall back to one target type in their default case.
 * The other methods each assume a single target type, so they suit only adapters built with the
 * matching constructor. Any other target fails with a ClassCastException.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.browser.menu.FlowState;

import app.core2.PermissionDialogs;

import kotlin.jvm.internal.Intrinsics;

import app.launch.BuilderFinisher;
import app.launch.PermissionRequester;
import app.launch.Permissions;
import app.launch.RequestCanceller;

import app.leaderboard.AppType;
import app.leaderboard.PermissionsState;
import app.leaderboard.SuperAppItem;

import app.migrate.OnboardingViewModel;
import app.migrate.NewsNavigator;

import app.settings.SettingsFragment;

import app.permissions.PermissionManager;

import app.city.CitySelectViewModel;
import app.cityselect2.CitySelectFragment;
import app.cityselect2.CityViewHolder;
import appstate.AppState;
import cities.CityData;
import geolocation.GeolocationComponent;

import app.superapp.bridge.BridgeController;
import app.superapp.bridge.BridgeEvent;
import app.superapp.bridge.SuperAppBridge;
import app.superapp.bridge.WebAppFragment;

import app.ui3.DensityUtils;

import async.Emitter;
import async.OnSubscribe;

import app.requests2.CallbackTask;

import events.EventCallback;

import gcm.GcmRegistrar;

import insets.InsetsListener;
import insets.InsetsWrapper;

import java.util.Objects;
import java.util.concurrent.Future;

import kotlin.Unit;

import layout.ViewOwner;

import listeners.StateController;
import listeners.StateSource;

import logging.DebugLog;

import news.ui.BaseFragmentNavigator;

import perf.PerfState;

import progress.ProgressTracker;

import push.RegistrationError;
import push.RegistrationResult;

import ru.pelraro.libverify.api.SignOutCallback;
import ru.pelraro.libverify.api.VerificationApiImpl;
import ru.pelraro.libverify.extensions.Action;

import ru.pelraro.mailnews.featurecontrollers.FeedFeatureController;

import screens.ScreenController;

import sources.SingleSource;

import subjects.ResultSubject;

import tasks.OnTaskCompleteListener;
import tasks.TaskResult;

import transform.Mapper;

public final class ViewCallbackAdapter implements ProgressTracker.Listener, Mapper, InsetsListener, OnSubscribe, EventCallback, CallbackTask.CompletionListener, Action, StateSource.Observer, OnTaskCompleteListener, NewsNavigator.WebResultListener, Toolbar.OnMenuItemClickListener, CityViewHolder.OnCitySelectedListener, java.util.concurrent.Callable<Object> {

    /**
     * Tags: 0 LoadTracker, 1 Permission, 2 FlowState, 3 Activity, 4 BridgeController, 5
     * SuperAppBridge, 6 SuperAppItem, 7 WebAppFragment, 8 ViewOwner, 9 SignOutCallback, 10 a_2,
     * 11 StateController, 12 FeedFeatureController, 13 NavigationHost, 14 SettingsFragment, 15
     * ScreenController, 16 PlayServicesCallback, 17 CitySelectFragment, 18 PermissionManager (with
     * the permission in argument), 19 RetryingLoader.
     */
    public final int type;

    /**
     * The object every callback acts on. Its runtime class must match what the tag's callbacks
     * cast it to; for example, tag 4 needs a BridgeController.
     */
    public final Object target;

    /** Tag 18 only: the permission checked. */
    public Object argument;

    @Override
    public InsetsWrapper onApplyInsets(View view, InsetsWrapper insets) {
        // Tag 2 adjusts insets for a FlowState. Every other tag takes the ViewOwner path, so it
        // needs a ViewOwner target.
        switch (this.type) {
            case 2: {
                FlowState flowState = (FlowState) this.target;
                Intrinsics.checkNotNullParameter(flowState, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(insets, "insets");
                // Insets are consumed only in full-screen mode on a landscape screen, so content
                // there is not padded for system bars. A null context counts as not landscape and
                // leaves the insets as given.
                if (flowState.view.getOptions().isFullScreen()) {
                    Context context = flowState.context;
                    if (context != null ? DensityUtils.isLandscape(context) : false) {
                        insets = InsetsWrapper.CONSUMED;
                    }
                }
                return insets;
            }
            default: {
                ViewOwner owner = (ViewOwner) this.target;
                int mode = ViewOwner.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(insets, "insets");
                // The top inset is read before the view applies the insets, so it can be compared
                // afterwards.
                int top = insets.getSystemWindowInsetTop();
                WindowInsets applied = view.onApplyWindowInsets(insets.toWindowInsets());
                // fits is true when the view's own handling left the top inset unchanged. For
                // example, 63 before and 63 after gives true, while 63 then 0 means the view
                // consumed it.
                boolean fits = applied.getSystemWindowInsetTop() == top;
                // Only a change of the flag rescrolls to 0, so repeated inset passes with the same
                // outcome keep the current scroll.
                if (owner.fitsSystemInsets != fits) {
                    owner.fitsSystemInsets = fits;
                    owner.applyScroll(0.0F);
                }
                // The insets the view applied, not the incoming ones, are passed on.
                return InsetsWrapper.wrap(applied, null);
            }
        }
    }

    @Override
    public Object apply(Object o) {
        // Tags 1, 4, 6 and 19 have their own cases; every other tag is treated as a WebAppFragment.
        switch (this.type) {
            case 19:
                // Whatever the load gave, the loader itself is handed back.
                return io.reactivex.Single.just(this.target);
            case 1: {
                Permissions.Permission permission = (Permissions.Permission) this.target;
                PermissionsState state = (PermissionsState) o;
                Intrinsics.checkNotNullParameter(permission, "$permission");
                // True when the granted collection in the emitted PermissionsState contains this
                // permission's key. For example, a state granting only the camera key gives false
                // for any other permission.
                return state.granted.contains(permission.getKey());
            }
            case 4: {
                BridgeController controller = (BridgeController) this.target;
                BridgeEvent event = (BridgeEvent) o;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // The bridge event only triggers the emission; the mapped value is always the
                // controller itself.
                return controller;
            }
            case 6: {
                SuperAppItem item = (SuperAppItem) this.target;
                Unit value = (Unit) o;
                WebAppFragment.Companion companion = WebAppFragment.Companion;
                Intrinsics.checkNotNullParameter(item, "$subscription");
                // Likewise, the emitted Unit is dropped and the subscribed item is passed on.
                return item;
            }
            default: {
                WebAppFragment fragment = (WebAppFragment) this.target;
                AppType appType = (AppType) o;
                WebAppFragment.Companion companion = WebAppFragment.Companion;
                Objects.requireNonNull(fragment);
                // The subject's observable is returned at once. It is filled later by the task
                // posted to the UI thread through the fragment's view, which receives the
                // fragment, the app type and the subject.
                ResultSubject subject = ResultSubject.create();
                View view = fragment.getView();
                // Without a view nothing is posted, so the returned observable gets nothing from
                // this call.
                if (view != null) {
                    view.post(new androidx.room.c_2(fragment, appType, subject));
                }
                return subject.asObservable();
            }
        }
    }

    public void onEvent(long id) {
        LoadTracker tracker = (LoadTracker) this.target;
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        // Only event id 1337 is handled; every other id is ignored.
        if (id == 1337L) {
            PerfState perfState = ((SuperAppBridge.Host) tracker.host).owner.perfState;
            // perfState must already be initialized on the host's owner, or an
            // uninitialized-property exception is thrown.
            if (perfState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("perfState");
                throw null;
            }
            // A zero timestamp means the time has not been recorded yet, so only the first such
            // event stamps it.
            if (perfState.contentLoadedAt == 0L) {
                perfState.contentLoadedAt = PerfState.Clock.now(PerfState.CREATOR);
            }
        }
    }

    @Override
    public void subscribe(Emitter emitter) {
        Activity activity = (Activity) this.target;
        PermissionRequester requester = PermissionRequester.INSTANCE;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        SingleSource.DefaultEmitter singleEmitter = (SingleSource.DefaultEmitter) emitter;
        // A disposed emitter has no subscriber left, so no dialog is shown and nothing is emitted.
        if (!singleEmitter.isDisposed()) {
            // A finishing or destroyed activity cannot host a dialog, so the request resolves to
            // false at once without asking the user.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // The same string resource is passed for both texts, and the emitter is handed to
                // both the finish handler and the cancel handler.
                PermissionDialogs.INSTANCE.show(activity, PermissionDialogs.CAMERA, ru.pelraro.mailnews.R.string.vk_permissions_camera_flashlight,
                        ru.pelraro.mailnews.R.string.vk_permissions_camera_flashlight, new BuilderFinisher(singleEmitter), new RequestCanceller(singleEmitter));
            } else {
                singleEmitter.onSuccess(Boolean.FALSE);
            }
        }
    }

    @Override
    public void onTaskComplete(TaskResult result) {
        FeedFeatureController controller = (FeedFeatureController) this.target;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        // The flag is cleared on completion, whatever the task result holds.
        controller.reviewRequested = false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        boolean handled;
        // Only the dev-settings item is consumed. Returning false for any other id leaves that
        // click to other menu handling.
        if (menuItem.getItemId() == ru.pelraro.mailnews.R.id.menu_dev_settings) {
            NewsNavigator navigator = settingsFragment.getSettingsService();
            Fragment fragment = navigator.featureSettings.getFragment();
            // The feature-settings fragment may be null. In that case nothing opens, but the click
            // still counts as handled.
            if (fragment != null) {
                BaseFragmentNavigator.replaceFragment(navigator, fragment, null, true, 2, null);
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void run(Object obj) {
        // Tag 10 passes the exception to the verifier. Every other tag takes the Play-services
        // path, so it needs a PlayServicesCallback target.
        switch (this.type) {
            case 10:
                ru.pelraro.libverify.p.a_2.c((ru.pelraro.libverify.p.a_2) this.target, (Exception) obj);
                return;
            default: {
                GcmRegistrar.PlayServicesCallback callback = (GcmRegistrar.PlayServicesCallback) this.target;
                String status = (String) obj;
                // compareAndSet lets only the first failure report an error to the listener. Every
                // failure, the first included, is still logged.
                if (callback.this$0.failed.compareAndSet(false, true)) {
                    callback.this$0.listener.onResult(RegistrationResult.error(RegistrationError.GCM_NO_GOOGLE_PLAY_SERVICES_INSTALLED, status));
                }
                DebugLog.error("GcmRegistrar", "fatal play services check status: %s", status);
                return;
            }
        }
    }

    /**
     * target must be a CitySelectFragment: a city picked from the list is stored as the selected
     * one (detection off), then the screen closes, as after a geolocation grant.
     */
    @Override
    public void onCitySelected(CityData city) {
        CitySelectFragment fragment = (CitySelectFragment) this.target;
        GeolocationComponent component = AppState.component;
        // An unset component throws NullPointerException here, before any city is stored and
        // before the screen closes.
        Objects.requireNonNull(component);
        ((CitySelectViewModel) component.locationRepository.getValue()).selectCity(city);
        fragment.onBackClicked();
    }

    /**
     * Each constructor fixes the tag for its target's type, and that tag decides which case the
     * tag-switched methods take.
     */
    public ViewCallbackAdapter(CitySelectFragment fragment) {
        this.type = 17;
        this.target = fragment;
    }

    /**
     * Tag 18: a mini-app's permission check without the live permission state (AllowMessagesBase):
     * whether the permission's key is among the names the manager last learned were allowed.
     */
    @Override
    public Object call() {
        PermissionManager manager = (PermissionManager) this.target;
        Permissions.Permission permission = (Permissions.Permission) this.argument;
        // Looks only at the names held in the manager, so a permission whose key is missing from
        // them gives false.
        return manager.permissionNames.contains(permission.getKey());
    }

    /**
     * The only constructor that sets argument, which call then reads as the permission.
     */
    public ViewCallbackAdapter(PermissionManager manager, Permissions.Permission permission) {
        this.type = 18;
        this.target = manager;
        this.argument = permission;
    }

    public ViewCallbackAdapter(Activity activity) {
        this.type = 3;
        this.target = activity;
    }

    public ViewCallbackAdapter(LoadTracker tracker) {
        this.type = 0;
        this.target = tracker;
    }

    public ViewCallbackAdapter(SettingsFragment settingsFragment) {
        this.type = 14;
        this.target = settingsFragment;
    }

    public ViewCallbackAdapter(BridgeController controller) {
        this.type = 4;
        this.target = controller;
    }

    public ViewCallbackAdapter(SuperAppBridge bridge) {
        this.type = 5;
        this.target = bridge;
    }

    public ViewCallbackAdapter(app.superapp.bridge.RetryingLoader<?> loader) {
        this.type = 19;
        this.target = loader;
    }

    public ViewCallbackAdapter(WebAppFragment fragment) {
        this.type = 7;
        this.target = fragment;
    }

    public ViewCallbackAdapter(SuperAppItem item) {
        this.type = 6;
        this.target = item;
    }

    public ViewCallbackAdapter(ViewOwner owner) {
        this.type = 8;
        this.target = owner;
    }

    public ViewCallbackAdapter(OnboardingViewModel host) {
        this.type = 13;
        this.target = host;
    }

    public ViewCallbackAdapter(SignOutCallback callback) {
        this.type = 9;
        this.target = callback;
    }

    public ViewCallbackAdapter(ru.pelraro.libverify.p.a_2 verifier) {
        this.type = 10;
        this.target = verifier;
    }

    public ViewCallbackAdapter(FeedFeatureController controller) {
        this.type = 12;
        this.target = controller;
    }

    public ViewCallbackAdapter(FlowState flowState) {
        this.type = 2;
        this.target = flowState;
    }

    public ViewCallbackAdapter(ScreenController controller) {
        this.type = 15;
        this.target = controller;
    }

    public ViewCallbackAdapter(StateController controller) {
        this.type = 11;
        this.target = controller;
    }

    public ViewCallbackAdapter(Permissions.Permission permission) {
        this.type = 1;
        this.target = permission;
    }

    public ViewCallbackAdapter(GcmRegistrar.PlayServicesCallback callback) {
        this.type = 16;
        this.target = callback;
    }

    @Override
    public void onComplete(Future future) {
        // Hands the sign-out callback and the completed future to the verification API's static
        // completion handler.
        VerificationApiImpl.c((SignOutCallback) this.target, future);
    }
}
