/*
 * Shared base for bridge handlers that take a JSON request from a web page and answer through a
 * MiniAppBridge. Subclasses implement onJsonReceived and may override the empty onActivityResult
 * and onSettingsLoaded hooks. requestPermission turns a permission check into an RxJava Single
 * that runs on the io scheduler, falls back to false on an empty or failing source, and delivers
 * the outcome to a callback. getDisposable supplies the host screen's CompositeDisposable so
 * subclasses can tie their subscriptions to that screen. The analytics, view and permissionChecker
 * fields are assigned from outside and may be null, so every use checks them first.
 */
package app.geodata;

import android.content.Intent;

import app.analytics.Analytics;
import app.auth.login.ResultDispatcher;
import app.browser.PermissionStateMapper;
import app.launch.Permissions;
import app.log.ErrorLogger;
import app.permissions.PermissionManager;
import oauth.ActionRunnable;
import app.permissions.PermissionDefaults;
import app.search.ErrorHandler;
import app.superapp.SuperappServices;
import app.toggles.BooleanToggle;
import app.toggles.FeatureToggles;
import app.toggles.Toggle;
import ui.ViewCallbackAdapter;
import app.ui4.ActionConsumer;
import app.webapp.events.ActionError;
import host.ActivityHost;
import app.webview.handlers.MiniAppBridge;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.json.JSONException;

public abstract class AllowMessagesBase {
    public Analytics analytics;
    public MiniAppBridge view;
    /**
     * When set, this must be a PermissionManager: requestPermission casts it and would throw
     * ClassCastException for any other Permissions implementation.
     */
    public Permissions permissionChecker;

    public abstract void onJsonReceived(String str);

    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
    }

    public void onSettingsLoaded(ActionError action) {
    }

    /**
     * Reports whether the permission is held by calling onResult once with true or false, and
     * hands onFinish to the finally hook of the subscription. Without a permission checker it
     * answers false at once and returns before subscribing, so onFinish is not invoked on that
     * path.
     */
    public final void requestPermission(Permissions.Permission permission, Function1<? super Boolean, Unit> onResult, Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        Permissions checker = this.permissionChecker;
        if (checker == null) {
            onResult.invoke(Boolean.FALSE);
            return;
        }
        PermissionManager source = (PermissionManager) checker;
        FeatureToggles featureToggles = SuperappServices.featureToggles;
        Toggle toggle;
        boolean enabled;
        // The toggle picks the source. When the toggle registry and toggle exist and the toggle is
        // enabled, the manager's state is refreshed and permissionState is mapped for this
        // permission. Otherwise the check runs as a callable built from the manager and the
        // permission. A missing registry or toggle counts as disabled.
        if (featureToggles != null && (toggle = featureToggles.getToggle()) != null) {
            enabled = ((BooleanToggle) toggle).enabled;
        } else {
            enabled = false;
        }
        Observable<Boolean> observable;
        if (enabled) {
            source.refreshState();
            ObservableSource permissionState = source.permissionState;
            PermissionStateMapper mapper = new PermissionStateMapper(permission);
            Objects.requireNonNull(permissionState);
            observable = new ObservableMap(permissionState, mapper);
        } else {
            ViewCallbackAdapter task = new ViewCallbackAdapter(source, permission);
            observable = new ObservableFromCallable(task);
        }
        PermissionDefaults defaults = PermissionDefaults.INSTANCE;
        Observable<Boolean> scheduled = observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        Boolean defaultValue = Boolean.FALSE;
        Objects.requireNonNull(defaultValue, "defaultItem is null");
        // Only the first emitted value counts; if the source completes without emitting, the
        // Single yields false.
        ObservableElementAtSingle first = new ObservableElementAtSingle(scheduled, 0L, defaultValue);
        ErrorLogger logger = ErrorLogger.INSTANCE;
        ErrorHandler logError = new ErrorHandler(
                logger,
                7
        );
        SingleDoOnError doOnError = new SingleDoOnError(
                first,
                logError
        );
        // Errors are logged first by doOnError and then replaced with false, so onResult receives
        // false instead of the error path running.
        Single single = new SingleOnErrorReturn(
                doOnError,
                null,
                defaultValue
        );
        ResultDispatcher onSubscribe = new ResultDispatcher(this);
        ActionRunnable onFinally = new ActionRunnable(
                onFinish::invoke,
                4
        );
        ActionConsumer onSuccess = new ActionConsumer(
                new rs.l_2<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean held) {
                        // Callers' lambdas may answer kotlin.Unit: only the call counts.
                        ((Function1) onResult).invoke(held);
                        return Unit.INSTANCE;
                    }
                },
                2
        );
        ErrorHandler onError = new ErrorHandler(
                logger,
                8
        );
        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(
                onSuccess,
                onError
        );
        // The two catch blocks follow RxJava's subscribe contract: a NullPointerException passes
        // through unchanged, fatal errors are rethrown by rethrowIfFatal, and any other throwable
        // becomes the cause of a NullPointerException with the message "subscribeActual failed".
        Objects.requireNonNull(consumerSingleObserver, "observer is null");
        try {
            wr.g_2.a_2 finallyObserver = new wr.g_2.a_2<>(consumerSingleObserver, onFinally);
            Objects.requireNonNull(finallyObserver, "observer is null");
            try {
                single.subscribe(new wr.i_2.a_2<>(
                        finallyObserver,
                        onSubscribe
                ));
                return;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable th) {
                SuperappServices.rethrowIfFatal(th);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        } catch (NullPointerException e2) {
            throw e2;
        } catch (Throwable th2) {
            SuperappServices.rethrowIfFatal(th2);
            NullPointerException nullPointerException2 = new NullPointerException("subscribeActual failed");
            nullPointerException2.initCause(th2);
            throw nullPointerException2;
        }
    }

    /**
     * Follows view, then presenter, then presenter.getView() to the host's disposables. Returns
     * null when any link is missing, and callers then skip their subscription entirely.
     */
    public final CompositeDisposable getDisposable() {
        MiniAppBridge bridge = this.view;
        if (bridge != null) {
            ActivityHost.MiniAppPresenter presenter = bridge.presenter;
            if (presenter != null) {
                ActivityHost chunk = presenter.getView();
                if (chunk != null) {
                    return chunk.getDisposables();
                }
            }
        }
        return null;
    }
}
