/*
 * Runs one API request synchronously on the subscribing thread and reports the outcome to the
 * emitter passed to a(). The task is attached through DisposableHelper.set and marked with the
 * current thread and the running flag. finish is called on the task before a result or error
 * reaches the emitter. An IOException becomes an ApiException carrying a localized network
 * message. The thread's interrupt flag is cleared on every exit.
 */
package app.network;

import android.content.Context;

import app.task.ApiManager2;

import kotlin.jvm.internal.Intrinsics;

import app.requests.CancellableTask;

import app.requests.ResponseParser;

import app.base.ApiRequest;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import jr.k_2;
import jr.l_2;

import ru.pelraro.mailnews.R;

import api.ApiException;

import app.log.ErrorLogger;
import app.logging.LazyLogger;

import app.core.RefreshJob;
import app.core.Throttle;

import app.auth.login3.TaskRunnable;

public final class NetworkRequestSubscriber implements l_2 {

    public final ApiManager2 apiManager;
    public final ResponseParser fallbackRequest;
    public final String method;
    public final boolean notifyOnError;
    public final ApiRequest source;
    public final CancellableTask threadHolder;

    public NetworkRequestSubscriber(
            CancellableTask cancellableTask,
            ApiRequest apiRequest,
            ApiManager2 apiManager2,
            String method,
            boolean notifyOnError,
            ResponseParser apiCommand) {
        this.threadHolder = cancellableTask;
        this.source = apiRequest;
        this.apiManager = apiManager2;
        this.method = method;
        this.notifyOnError = notifyOnError;
        this.fallbackRequest = apiCommand;
    }

    @Override
    public final void a(k_2 emitter) {
        CancellableTask cancellableTask = this.threadHolder;
        ApiRequest apiRequest = this.source;
        ApiManager2 apiManager = this.apiManager;
        String method = this.method;
        boolean notifyOnError = this.notifyOnError;
        ResponseParser fallbackRequest = this.fallbackRequest;

        // Null checks on the captured values; fallbackRequest is not checked, because a null one
        // only skips the submission below.
        Intrinsics.checkNotNullParameter(cancellableTask, "$threadHolder");
        Intrinsics.checkNotNullParameter(apiRequest, "$this_toObservable");
        Intrinsics.checkNotNullParameter(apiManager, "$apiManager");
        Intrinsics.checkNotNullParameter(method, "$method");

        vr.b_2.a_2 observableEmitter = (vr.b_2.a_2) emitter;

        io.reactivex.internal.disposables.DisposableHelper.set(observableEmitter, new nr.a_2(cancellableTask));
        // Both are set before execute, so the task refers to this thread for as long as the
        // request is in flight.
        cancellableTask.thread = Thread.currentThread();
        cancellableTask.running = true;
        try {
            try {
                Object result;
                try {
                    result = apiRequest.execute(apiManager);
                } catch (ApiException apiException) {
                    // ApiException is rethrown unchanged and reaches the outer handler; only
                    // IOException is translated.
                    throw apiException;
                } catch (IOException ioException) {
                    // Network failures are reported as an API error carrying a localized message.
                    ErrorLogger.INSTANCE.log(ioException);
                    Context context = apiManager.config.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    String string = context.getString(R.string.vk_common_network_error);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….vk_common_network_error)");
                    // Example: an IOException while calling method "m" becomes an ApiException
                    // with code -1, "m", true and the localized text.
                    throw new ApiException(-1, method, true, string);
                }
                // finish runs before anything is emitted, and the result is emitted and completed
                // only when n() returns false.
                cancellableTask.finish(emitter);
                if (!observableEmitter.n()) {
                    observableEmitter.e(result);
                    observableEmitter.a();
                }
            } catch (Throwable error) {
                cancellableTask.finish(emitter);
                observableEmitter.c(error);
                // A TaskRunnable goes to Throttle's executor only when notifyOnError is set and
                // fallbackRequest exists, after the error has been passed to the emitter.
                if (notifyOnError && fallbackRequest != null) {
                    Throttle throttle = Throttle.INSTANCE;
                    ((ScheduledExecutorService) Throttle.executorLazy.getValue()).submit(new TaskRunnable(fallbackRequest));
                }
                // Logging with RefreshJob happens only when n() returns true, notifyOnError is set
                // and the error is an InterruptedException.
                if (observableEmitter.n() && notifyOnError && (error instanceof InterruptedException)) {
                    Throttle throttle = Throttle.INSTANCE;
                    LazyLogger.log(null, RefreshJob.INSTANCE, 1);
                }
            }
        } finally {
            // Clears any pending interrupt on this thread, on both success and failure, so the
            // flag does not carry into later work on it.
            Thread.interrupted();
        }
    }
}
