/*
 * Hosts a single FragmentContainerView whose content is driven by a NewsNavigator and an
 * OnboardingViewModel. onCreate attaches the navigator, observes the view model's geo-dialog and
 * finished events, and registers the fine-location launcher, whose three callbacks route back into
 * the view model. Around the lifecycle it passes activity results to the auth SDK first, lets the
 * current fragment block back presses, saves TLS settings on pause and may start an in-app review
 * on start. All collaborators come lazily from the DI scope through provider lambdas.
 */
package ru.pelraro.mailnews.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.config.RemoteConfigItem;

import app.collect.CollectHelper;

import cv.AuthResultHandler;

import app.rubrics.datasource.CacheFactory;

import app.font.Intrinsics;

import logging.AppLogger;
import logging.LoggerRegistry;

import f.g_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ui.binding.MultiLayoutBinding;

import app.permission.FineLocationPermission;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

import prefs.delegates.LongPrefDelegate;

import app.remoteconfig.InAppReviewConfig;

import mail.auth.MailAuthManager;

import app.tls.TlsConfig;

import app.sensor.BoundCallback;

import app.migrate.GeoPermissionAction;
import app.migrate.NewsNavigator;
import app.migrate.ObserverCallback;
import app.migrate.OnboardingViewModel;

import rs.Function0;
import rs.Function1;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.featurecontrollers.FeedFeatureController;

import basefragment.BaseBindingFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ss.Lambda;

import kotlin.reflect.KProperty;

import r9.f_2;
import r9.j_2;

public final class MainActivity extends g_2 {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned near the end of onCreate; while it is null, geo permission requests are skipped.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * Assigned in onCreate; applyBackground throws if it runs before then.
     */
    public MultiLayoutBinding binding;

    /**
     * LazyThreadSafetyMode.NONE has no locking, so read it only from the main thread; the view
     * model gets the intent's extra_from value as its parameter.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MainViewModelProvider(this, null, null, new ExtraFromProvider()));

    /**
     * Each SYNCHRONIZED lazy resolves its collaborator once per activity instance from the DI
     * scope.
     */
    public final Lazy navigator$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NavigatorProvider(this, null, null));

    public final Lazy permissionHelper$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionHelperProvider(this, null, null));

    public final Lazy reviewController$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReviewFeatureProvider(this, null, null));

    public final Lazy tlsSettings$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TlsSettingsProvider(this, null, null));

    public final Lazy authController$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthProvider(this, null, null));

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final OnboardingViewModel getViewModel() {
        return (OnboardingViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Called on each finished event and on recreation from saved state.
     */
    public final void applyBackground() {
        MultiLayoutBinding multiLayoutBinding = this.binding;
        if (multiLayoutBinding != null) {
            ((FragmentContainerView) multiLayoutBinding.second).setBackgroundResource(R.color.background);
        } else {
            // Acts like a lateinit check: a missing binding raises
            // UninitializedPropertyAccessException, so the throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The auth SDK sees every result first, through a handler that wraps the MailAuthManager's
        // SDK callback; when its call returns false, the result goes to the superclass.
        ru.pelraro.auth.sdk.c_2 instance = ru.pelraro.auth.sdk.c_2.a();
        MailAuthManager.SdkResultCallback sdkResultCallback = (MailAuthManager.SdkResultCallback) ((MailAuthManager) this.authController$delegate.getValue()).sdkCallback.getValue();
        if (!instance.c(i, i2, intent, new AuthResultHandler(instance, sdkResultCallback))) {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        NewsNavigator newsNavigator = (NewsNavigator) this.navigator$delegate.getValue();
        FragmentManager fragmentManager = newsNavigator.getFragmentManager();
        // The back press is consumed when the navigator's container shows a BaseBindingFragment
        // whose shouldKeepState() returns true. A missing fragment manager, an empty container or
        // any other fragment type falls through to the default.
        Fragment current = fragmentManager != null ? fragmentManager.findFragmentById(newsNavigator.containerId) : null;
        BaseBindingFragment fragment = current instanceof BaseBindingFragment ? (BaseBindingFragment) current : null;
        if (fragment != null ? !fragment.shouldKeepState() : true) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
        Objects.requireNonNull(inflate, "rootView");
        // The layout root must be a FragmentContainerView or the cast fails; both binding slots
        // then hold this same view.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) inflate;
        this.binding = new MultiLayoutBinding(fragmentContainerView, fragmentContainerView);
        // The navigator gets this activity before any observer is attached.
        setContentView(fragmentContainerView);
        ((NewsNavigator) this.navigator$delegate.getValue()).activity = this;
        // Each geo-dialog event starts a fine-location request through the registered launcher,
        // with a GeoPermissionAction on the view model.
        LiveData geoDialogTriggerEvents = getViewModel().geoDialogTriggerEvents;
        // Launches the location permission request once the launcher is registered
        final class RequestGeoPermission extends Lambda implements Function1 {
            RequestGeoPermission() {
                super(1);
            }

            @Override
            public Object b(Object o) {
                MainActivity activity = MainActivity.this;
                ActivityResultLauncher<String> launcher = activity.permissionLauncher;
                if (launcher != null) {
                    ((FineLocationPermission) activity.permissionHelper$delegate.getValue()).requestPermission(launcher, new GeoPermissionAction(activity.getViewModel()));
                }
                return Unit.INSTANCE;
            }
        }
        geoDialogTriggerEvents.observe(this, new ObserverCallback(new RequestGeoPermission(), 0));
        // Each finished event applies the background colour.
        LiveData finishedEvents = getViewModel().finishedEvents;
        final class ApplyBackgroundOnFinish extends Lambda implements Function1 {
            ApplyBackgroundOnFinish() {
                super(1);
            }

            @Override
            public Object b(Object o) {
                MainActivity.this.applyBackground();
                return Unit.INSTANCE;
            }
        }
        finishedEvents.observe(this, new ObserverCallback(new ApplyBackgroundOnFinish(), 1));
        // Registered during onCreate. The first two callbacks open onboarding and then show the
        // denied dialog; the third notifies the geo controller and then opens onboarding.
        this.permissionLauncher = ((FineLocationPermission) this.permissionHelper$delegate.getValue()).registerForActivity(this, new OnGeoDeniedRef(getViewModel()), new OnGeoDeniedAltRef(getViewModel()), new OnGeoGrantedRef(getViewModel()));
        // On recreation from saved state, the background is applied at once instead of waiting for
        // a new finished event.
        if (bundle != null) {
            applyBackground();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copies the current TLS settings into preferences; apply() writes them asynchronously.
        TlsConfig tlsConfig = (TlsConfig) this.tlsSettings$delegate.getValue();
        SharedPreferences.Editor edit = tlsConfig.prefs.edit();
        edit.putBoolean("custom_tls.enabled", tlsConfig.getSettings().isTlsEnabled());
        edit.putBoolean("custom_tls.use_vk_trust_manager", tlsConfig.getSettings().isUseVkTrustManager());
        // Domains are written only while the trust manager flag is on; with it off, the stored
        // domains key keeps its old value. An empty domain string removes the key instead of
        // storing "".
        if (tlsConfig.getSettings().isUseVkTrustManager()) {
            String vkDomains = tlsConfig.getSettings().getVkDomains();
            if (vkDomains.length() == 0) {
                edit.remove("custom_tls.vk_domains");
            } else {
                edit.putString("custom_tls.vk_domains", vkDomains);
            }
        }
        edit.apply();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The review controller is resolved as a FeedFeatureController from the DI scope.
        FeedFeatureController controller = (FeedFeatureController) this.reviewController$delegate.getValue();
        long currentTimeMillis = System.currentTimeMillis();
        LongPrefDelegate lastRequest = controller.prefs.lastReviewRequestTime;
        kotlin.reflect.KProperty[] properties = CacheFactory.$$delegatedProperties;
        long lastRequestTime = lastRequest.getValue(properties[7]);
        // Example: with the last request at 1 000 000 ms and an interval of 500 000 ms, the check
        // passes only once the current time exceeds 1 500 000 ms.
        boolean intervalPassed = currentTimeMillis > ((InAppReviewConfig) (RemoteConfigItem) controller.config).getReviewIntervalMillis() + lastRequestTime;
        // The review flow is requested at most once per controller and only after the configured interval
        if (((InAppReviewConfig) (RemoteConfigItem) controller.config).isInAppReviewEnabled() && !controller.reviewRequested && intervalPassed) {
            // Set before the request, so a later onStart on the same controller can't start a
            // second flow.
            controller.reviewRequested = true;
            j_2 task = controller.reviewManager.requestReviewFlow();
            // The outcome goes to a BoundCallback tied to the controller and this activity.
            BoundCallback listener = new BoundCallback(controller, this);
            Executor executor = r9.e_2.a;
            task.b.a(new f_2<>(executor, listener));
            task.c();
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                Iterator it = loggers.iterator();
                while (it.hasNext()) {
                    ((AppLogger) it.next()).debug("InAppReviewFeatureController", "inAppReview request");
                }
            }
            // The time is saved as soon as the flow is requested, not when it completes, so the
            // interval counts from the attempt.
            controller.prefs.lastReviewRequestTime.setValue(properties[7], currentTimeMillis);
        }
    }

    public MainActivity() {
        super();
        new LinkedHashMap();
    }

    /**
     * Supplies the intent's extra_from integer, or -1 when it is absent, as the parameters for
     * creating the view model.
     */
    public final class ExtraFromProvider extends Lambda implements Function0 {
        public ExtraFromProvider() {
            super(0);
        }

        @Override // rs.Function0
        public Object invoke() {
            return CollectHelper.parametersOf(MainActivity.this.getIntent().getIntExtra("extra_from", -1));
        }
    }
}
