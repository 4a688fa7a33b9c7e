/*
 * Starts and stops a stream of readings for a mini app over the bridge. startRefresh checks the
 * requested refresh_rate, builds a stream through createPlayer and replies success. stop disposes
 * the stream and replies success, while release disposes it without any reply. subscribe turns the
 * createPlayer stream into a main-thread subscription that drops repeated values, and stores it in
 * the shared disposable field, which all three entry points read and clear. Each entry point does
 * its work inside an action passed to BackgroundRunner, and failures become bridge errors
 * addressed to initErrorCode or stopErrorCode.
 */
package ads.bridge;

import android.content.Context;

import app.font.Intrinsics;
import app.auth.session.ResultConsumer;
import kotlin.Unit;
import disposables.Disposable;
import app.init.ErrorDescriptor;
import flowables.FlowableDistinctUntilChanged;
import flowables.FlowableDoOnEach;
import flowables.FlowableHolder;
import flowables.FlowableObserveOn;
import flowables.RequestMax;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import app.auth.login.ResultDispatcher;
import app.superapp.bridge.BridgeEvent;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Lambda;
import rxfunctions.Action;
import rxfunctions.Consumer;
import rxfunctions.Function;
import rxinternal.Functions;
import rxinternal.ObjectHelper;
import schedulers.Schedulers;
import app.reactive2.LambdaSubscriber;
import app.utils.BackgroundRunner;
import utils.JsonApiCallHelper;
import app.webview.handlers.MiniAppBridge;

import org.json.JSONObject;

public final class AdRefreshController<D> {
    /**
     * Bridge method used for every reply of startRefresh, success and error alike.
     */
    public final BridgeMethod initErrorCode;
    /**
     * The live subscription from the latest subscribe call, or null when none is running;
     * subscribe replaces it, and stop and release clear it.
     */
    public Disposable disposable;
    /**
     * Checked against the bridge's context before any stream is built; false makes startRefresh
     * reply UNSUPPORTED_PLATFORM.
     */
    public final Function1<Context, Boolean> canShow;
    public final MiniAppBridge bridge;
    /**
     * Builds the source stream from a context and the refresh rate, which subscribe has already
     * multiplied by 1000.
     */
    public final Function2<Context, Integer, Flowable<D>> createPlayer;
    /**
     * Bridge method used for every reply of stop.
     */
    public final BridgeMethod stopErrorCode;
    public final BridgeEvent platform;
    public final Function1<D, JSONObject> toJson;

    public AdRefreshController(MiniAppBridge miniAppBridge, BridgeMethod bridgeMethod, BridgeMethod bridgeMethod2, BridgeEvent eventType, Function1 function1, Function2 function2, Function1 function12, DefaultConstructorMarker defaultConstructorMarker) {
        this.bridge = miniAppBridge;
        this.initErrorCode = bridgeMethod;
        this.stopErrorCode = bridgeMethod2;
        this.platform = eventType;
        this.canShow = function1;
        this.createPlayer = function2;
        this.toJson = function12;
    }

    public static final void subscribe(final AdRefreshController adRefreshController, Context context, int i) {
        // The rate is scaled by 1000 before use: a refresh_rate of 50 reaches createPlayer as
        // 50000, and the default of 1000 arrives as 1000000.
        Flowable source = (Flowable) adRefreshController.createPlayer.invoke(context, i * 1000);
        Function identity = Functions.IDENTITY;
        // With the identity key and the equality comparer, a value equal to the one just before it
        // is dropped, so repeated identical readings are not passed on.
        FlowableDistinctUntilChanged mapFlowable = new FlowableDistinctUntilChanged<>(source, identity, ObjectHelper.EQUALS);
        FlowableHolder flowableHolder = new FlowableHolder<>(mapFlowable);
        Scheduler scheduler = Schedulers.mainThread();
        // verifyPositive throws if the buffer size is not positive; the same size bounds how many
        // items observeOn holds while the main thread catches up.
        int i2 = Flowable.bufferSize();
        ObjectHelper.verifyPositive(i2, "bufferSize");
        // Items are delivered on the main-thread scheduler; the false flag means an error is not
        // held back behind items still queued.
        FlowableObserveOn observeOn = new FlowableObserveOn<>(flowableHolder, scheduler, false, i2);
        // Each value that arrives on the main thread goes to a ResultDispatcher built over this
        // controller, as the onNext step of the doOnEach stage; the error and completion hooks do
        // nothing.
        ResultDispatcher consumer = new ResultDispatcher(adRefreshController);
        Consumer emptyConsumer = Functions.EMPTY_CONSUMER;
        Action emptyAction = Functions.EMPTY_ACTION;
        Flowable lambdaFlowable = new FlowableDoOnEach<>(observeOn, consumer, emptyConsumer, emptyAction, emptyAction);
        // Readings need nothing more once sent; a failure is logged.
        ResultConsumer resultConsumer = ResultConsumer.onServiceErrorConsumer;
        ResultConsumer resultConsumer2 = ResultConsumer.onEmptyListConsumer;
        // RequestMax makes the subscriber request without bound, so demand never throttles the
        // stream.
        LambdaSubscriber lambdaSubscriber = new LambdaSubscriber<>(resultConsumer, resultConsumer2, emptyAction, RequestMax.INSTANCE);
        // The new subscription starts before the previous one is disposed, so both can exist
        // briefly; afterwards only the new one is kept in the field.
        lambdaFlowable.subscribe(lambdaSubscriber);
        Disposable disposable = adRefreshController.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        adRefreshController.disposable = Disposable.wrap(lambdaSubscriber);
    }

    /**
     * Disposes and clears the subscription but, unlike stop, sends no reply to the mini app; a
     * null field means there is nothing to dispose.
     */
    public final void release() {
        final class ReleaseAction extends Lambda implements Function0<Unit> {
            public ReleaseAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                Disposable disposable = AdRefreshController.this.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                AdRefreshController.this.disposable = null;
                return Unit.INSTANCE;
            }
        }
        BackgroundRunner.run$default(null, new ReleaseAction(), 1);
    }

    /**
     * Replies on initErrorCode in one of four ways: success with {"result": true} after
     * subscribing, UNSUPPORTED_PLATFORM when canShow is false, INVALID_PARAMS for a rate outside
     * 20 to 1000, or the thrown error for any other failure.
     */
    public final void startRefresh(final String params) {
        final class StartRefreshAction extends Lambda implements Function0<Unit> {
            public StartRefreshAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                try {
                    Context context = AdRefreshController.this.bridge.context;
                    // A missing context throws here, and the catch below turns it into a bridge
                    // error, so no stream is built.
                    if (context == null) {
                        throw new IllegalStateException("The bridge has no context");
                    }
                    if (AdRefreshController.this.canShow.invoke(context).booleanValue()) {
                        String str = params;
                        Integer num = null;
                        // Null params leave the rate null, and it later falls back to 1000; a
                        // params string that is not valid JSON throws and is reported by the
                        // catch.
                        if (str != null) {
                            num = JsonApiCallHelper.optInteger(new JSONObject(str), "refresh_rate");
                        }
                        if (num != null) {
                            int intValue = num.intValue();
                            boolean z = false;
                            // Accepted rates run from 20 to 1000 inclusive: 20 and 1000 pass,
                            // while 19 and 1001 are rejected without touching any existing
                            // subscription.
                            if (20 <= intValue && intValue < 1001) {
                                z = true;
                            }
                            if (!z) {
                                AdRefreshController adRefreshController = AdRefreshController.this;
                                BridgeResponses.BridgeResponseSender.sendError(adRefreshController.bridge, adRefreshController.initErrorCode, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
                                return Unit.INSTANCE;
                            }
                        }
                        AdRefreshController adRefreshController2 = AdRefreshController.this;
                        // A null rate becomes 1000, the top of the accepted range.
                        AdRefreshController.subscribe(adRefreshController2, context, num != null ? num.intValue() : 1000);
                        MiniAppBridge miniAppBridge = AdRefreshController.this.bridge;
                        BridgeMethod bridgeMethod2 = AdRefreshController.this.initErrorCode;
                        JSONObject put = new JSONObject().put("result", true);
                        Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"result\", true)");
                        BridgeResponses.BridgeResponseSender.sendSuccess(miniAppBridge, bridgeMethod2, put, null, 4, null);
                    } else {
                        BridgeResponses.BridgeResponseSender.sendError(AdRefreshController.this.bridge, AdRefreshController.this.initErrorCode, ErrorDescriptor.ErrorCode.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
                    }
                } catch (Throwable t) {
                    // Any failure in the steps above, including a failing subscribe, is reported
                    // on initErrorCode, and no success reply is sent.
                    AdRefreshController adRefreshController3 = AdRefreshController.this;
                    adRefreshController3.bridge.sendThrowable(adRefreshController3.initErrorCode, t);
                }
                return Unit.INSTANCE;
            }
        }
        BackgroundRunner.run$default(null, new StartRefreshAction(), 1);
    }

    public final void stop() {
        final class StopAction extends Lambda implements Function0<Unit> {
            public StopAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                try {
                    // The subscription is disposed and the field cleared before replying, so a
                    // stop with no running stream still replies success.
                    Disposable disposable = AdRefreshController.this.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    AdRefreshController.this.disposable = null;
                    MiniAppBridge miniAppBridge = AdRefreshController.this.bridge;
                    BridgeMethod bridgeMethod = AdRefreshController.this.stopErrorCode;
                    JSONObject put = new JSONObject().put("result", true);
                    Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"result\", true)");
                    BridgeResponses.BridgeResponseSender.sendSuccess(miniAppBridge, bridgeMethod, put, null, 4, null);
                } catch (Throwable t) {
                    AdRefreshController adRefreshController = AdRefreshController.this;
                    // A failure here is reported on stopErrorCode in place of the success reply.
                    adRefreshController.bridge.sendThrowable(adRefreshController.stopErrorCode, t);
                }
                return Unit.INSTANCE;
            }
        }
        BackgroundRunner.run$default(null, new StopAction(), 1);
    }
}
