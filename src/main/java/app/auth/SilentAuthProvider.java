/*
 * Supplies SDK-backed settings and post-login work to the phone-auth flow. Code patterns, links
 * and the ads-acceptance value are read from VkSdkCore. After a login, loadAuthDetails either
 * returns an empty result or stores the session and loads the short profile. saveAvatar uploads a
 * chosen avatar, on request blocking the calling thread until the upload finishes. The flags read
 * from the AuthModel are fixed at construction, and the auth helper is built lazily on first use.
 */
package app.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.account.ProfileInfoApi;
import app.account2.ProfileShortInfo;
import app.ads.ActionDispatcher;
import app.auth.flow.DispatchRunnable;
import app.auth.helper.AuthHelper;
import app.auth.helper.AuthHelperApi;
import app.auth.helper.ContextProvider;
import app.auth.helper.HelperBuilder;
import app.auth.helper.IntoKeyStoreConfig;
import app.auth.helper.KeyProvider;
import app.auth.helper.SessionStore;
import app.auth.model.AuthResult;
import app.auth.secure.EncryptedAccountStore;
import app.auth.session.AbstractPhoneFormatProvider;
import app.auth.session.EventConsumer;
import app.auth.session.ResultConsumer;
import app.auth.session.ResultDispatcher;
import app.auth.session.TaskCallable;
import app.collect.CollectUtils;
import app.core.AppContext;
import app.font.Intrinsics;
import app.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.log.ErrorLogger;
import wa.parsing.DispatchAdapter;
import app.runtime.Lambda;
import app.rx.Schedulers;
import app.rx.ext.ObservableExtKt;
import app.superapp.SuperappServices;
import api.SessionUtils;
import app.upload.UploadParams;
import auth4.AuthDetails;
import io.reactivex.Observable;
import io.reactivex.Single;
import reactive.android.MainThread;
import reactive.functions.Action;
import reactive.functions.Consumer;
import reactive.internal.Functions;
import reactive.observers.CallbackObserver;
import reactive.observers.QueueObserver;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

public class SilentAuthProvider extends AbstractPhoneFormatProvider {

    public final ImConversationBannerView config;
    public final boolean withPassword;
    public final boolean silent;
    public final boolean blockingUpload;
    public final String sid;
    public final Lazy helperLazy;

    public SilentAuthProvider(Context context, AuthComponent.AuthModel authModel) {
        super(context);
        this.config = authModel.credentials;
        this.withPassword = authModel.isHidden;
        this.sid = authModel.login;
        this.silent = authModel.isRequired;
        this.blockingUpload = authModel.isSilent;
        // The helper is not built here; ProviderFactory runs on the first getHelper call.
        this.helperLazy = LazyKt.lazy(ProviderFactory.INSTANCE);
    }

    @Override
    public Function0<List<TypeCallsItem>> getLinks() {
        return (Function0<List<TypeCallsItem>>) (Function0) VkSdkCore.INSTANCE.getRouter().links;
    }

    @Override
    public com.vk.auth.main.a_2.b_2 getAdsAcceptance() {
        // The stored setting is matched by constant name after uppercasing; a missing value or a
        // name that is not a constant gives UNKNOWN.
        String value = VkSdkCore.INSTANCE.getConfig().settings.get("__VkConnect_AdsAcceptance__");
        com.vk.auth.main.a_2.b_2 adsAcceptance = com.vk.auth.main.a_2.b_2.UNKNOWN;
        if (value != null) {
            com.vk.auth.main.a_2.b_2 parsed = null;
            try {
                parsed = com.vk.auth.main.a_2.b_2.valueOf(value.toUpperCase(Locale.US));
            } catch (IllegalArgumentException exception) {
            }
            if (parsed != null) {
                adsAcceptance = parsed;
            }
        }
        return adsAcceptance;
    }

    @Override
    public Observable<AuthDetails> loadAuthDetails(AuthResult authResult) {
        // In silent mode no session is stored and no profile is requested; a single EMPTY_RESULT
        // is emitted on the main thread.
        if (silent) {
            Observable<AuthDetails> empty = Observable.just(AuthDetails.EMPTY_RESULT);
            return empty.observeOn(MainThread.scheduler());
        }
        // The session is recorded both in the app context manager and through SessionUtils before
        // the profile request, so that request runs under the new token. The two timestamps come
        // from separate clock reads.
        long time = System.currentTimeMillis();
        AppContext.INSTANCE.getManager().setState(authResult.accessToken, authResult.secret, authResult.expiresIn, time);
        SessionUtils.updateWithBanner(
                authResult.userId, authResult.accessToken, authResult.secret,
                authResult.expiresIn, System.currentTimeMillis(), true
        );
        // Each loaded profile is passed with the auth result to ResultDispatcher. An error is
        // turned into a value by DispatchAdapter.ERROR_HANDLER instead of reaching the subscriber,
        // and DispatchRunnable runs on completion.
        Observable<ProfileShortInfo> observable = loadProfile().toObservable();
        Observable<ProfileShortInfo> subscribe = observable.doOnNext(
                new ResultDispatcher(this, authResult)
        );
        ObservableOnErrorReturn onControlException = new ObservableOnErrorReturn<>(subscribe, DispatchAdapter.ERROR_HANDLER);
        return onControlException.doOnComplete(new DispatchRunnable(this));
    }

    @Override
    public String getCodePattern(String countryIsoCode) {
        return VkSdkCore.INSTANCE.getRouter().codePattern;
    }

    @Override
    public boolean isDebug() {
        // Reading the late-initialized config fails when the SDK has not been set up yet.
        if (VkSdkCore.config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveAvatar(AuthResult authResult, Uri uri) {
        // The upload is keyed by the user id and the URI string form; uri must be non-null here.
        UploadParams uploadParams = new UploadParams(authResult.userId, uri.toString(), 0L, 0, null, 28);
        TaskCallable taskCallable = new TaskCallable(uploadParams);
        // The upload callable runs on the single-thread scheduler and its result is delivered on
        // the main thread, then passed through ActionDispatcher with no limit on concurrent inner
        // streams.
        Observable uploadResult = ObservableExtKt.observeOnMain(
                new ObservableFromCallable<>(taskCallable).subscribeOn(Schedulers.single).observeOn(MainThread.scheduler()));
        Observable subscribe = uploadResult.flatMap(
                new ActionDispatcher(this), false, Integer.MAX_VALUE
        );
        // The main thread cannot wait here: the upload's events are delivered on it.
        if (blockingUpload && Looper.myLooper() != Looper.getMainLooper()) {
            // Wait for the upload to finish on the calling thread.
            ResultConsumer logSuccessConsumer = ResultConsumer.logSuccessConsumer;
            CallbackConsumer errorConsumer = CallbackConsumer.ERROR_REPORTER;
            Action queueWrapper = Functions.EMPTY_ACTION;
            Consumer queueObserver = Functions.EMPTY_CONSUMER;
            CallbackObserver callbackObserver = new CallbackObserver<>(logSuccessConsumer, errorConsumer, queueWrapper, queueObserver);
            // Events from the upload are queued by QueueObserver and drained here on the calling
            // thread. A non-blocking poll is tried first, and take waits only when the queue is
            // empty.
            LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();
            QueueObserver queueObserver2 = new QueueObserver<>(events);
            callbackObserver.onSubscribe(queueObserver2);
            subscribe.subscribe(queueObserver2);
            while (!queueObserver2.isDisposed()) {
                Object event = events.poll();
                if (event == null) {
                    try {
                        event = events.take();
                    } catch (InterruptedException exception) {
                        // On interrupt the subscription is disposed and the interruption is
                        // reported as an error to the callback observer before returning.
                        queueObserver2.dispose();
                        callbackObserver.onError(exception);
                        return;
                    }
                }
                // The loop stops after disposal, on the terminal marker, or when
                // CollectUtils.accept reports that a terminal event has been handed to the
                // callback observer.
                if (queueObserver2.isDisposed() || event == QueueObserver.TERMINATED || CollectUtils.accept(event, callbackObserver)) {
                    return;
                }
            }
            return;
        }
        // Non-blocking path: the subscription is started and its disposable is dropped, which the
        // CheckResult suppression allows; failures go to EventConsumer.LOG_FAILURE.
        subscribe.subscribe(
                EventConsumer.LOG_FAILURE, ResultConsumer.noOpConsumer, Functions.EMPTY_ACTION
        );
    }

    /**
     * Fetches the short profile on the io scheduler, stores login data on success, and delivers
     * the result on the main thread.
     */
    public final Single<ProfileShortInfo> loadProfile() {
        Single<ProfileShortInfo> schedule = ProfileInfoApi.ProfileInfoDefaults.fetchProfileShortInfo(
                SuperappServices.getApi().account, null, null, 3, null
        ).subscribeOn(Schedulers.io);
        Single<ProfileShortInfo> schedule2 = schedule.doOnSuccess(EventConsumer.STORE_LOGIN_DATA);
        return schedule2.observeOn(MainThread.scheduler());
    }

    @Override
    public String getShortCodePattern(String countryIsoCode) {
        return VkSdkCore.INSTANCE.getRouter().getShortCodePattern();
    }

    @Override
    public boolean isWithPassword() {
        return withPassword;
    }

    @Override
    public ImConversationBannerView getBannerView() {
        return this.config;
    }

    /**
     * Returns null when ProviderFactory failed, and the Lazy keeps that null, so later calls do
     * not retry the build.
     */
    public final AuthHelperApi getHelper() {
        return (AuthHelperApi) this.helperLazy.getValue();
    }

    /**
     * Builds the auth helper as a chain: key-store config, key provider, encrypted account store
     * and session store, then the helper. Any exception along the way is logged and null is
     * returned instead of being thrown.
     */
    public static final class ProviderFactory extends Lambda implements Function0 {
        public static final ProviderFactory INSTANCE = new ProviderFactory();

        @Override
        public final Object invoke() {
            HelperBuilder helperBuilder = new HelperBuilder();
            ContextProvider contextProvider = ContextProvider.INSTANCE;
            Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
            AuthHelper helper = null;
            try {
                IntoKeyStoreConfig keyStoreConfig = new IntoKeyStoreConfig(contextProvider, null, 2);
                KeyProvider keyProvider = new KeyProvider(keyStoreConfig);
                EncryptedAccountStore accountStore = new EncryptedAccountStore(keyProvider);
                SessionStore sessionStore = new SessionStore(helperBuilder, contextProvider);
                helper = new AuthHelper(accountStore, sessionStore);
            } catch (Exception exception) {
                ErrorLogger.INSTANCE.log(exception);
            }
            return helper;
        }

        public ProviderFactory() {
            super(0);
        }
    }
}
