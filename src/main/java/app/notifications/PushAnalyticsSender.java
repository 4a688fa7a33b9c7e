/*
 * Sends one push-analytics hit as a GET request to a link through the client's OkHttp instance. It
 * logs the attempt and its outcome to every registered logger, and returns the outcome wrapped in
 * a ResultBox instead of throwing. invokeSuspend does all the work on the calling thread. invoke
 * and create only build a fresh instance with the same action, client and link.
 */
package app.notifications;

import app.collect.CollectHelper;

import format.StringBuilderFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;
import logging.LoggerRegistry;

import okhttp3.Request;
import okhttp3.Response;

import results.ResultBox;

@DebugMetadata(c = "ru.pelraro.mailnews.push.PushMeHubAnalyticsHandler$sendPushAnalytics$2", f = "PushMeHubAnalyticsHandler.kt", l = {}, m = "invokeSuspend")
public final class PushAnalyticsSender extends SuspendLambda implements Function2<Object, Object, Object> {
    // action appears only in log messages; link is the request URL.
    public final String action;
    public final PushMeHubClient client;
    public final String link;

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new PushAnalyticsSender(this.action, this.client, this.link, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public PushAnalyticsSender(String action, PushMeHubClient client, String link, Continuation<? super PushAnalyticsSender> continuation) {
        // 2 is the lambda's arity, matching Function2.
        super(2, (Continuation) continuation);
        this.action = action;
        this.client = client;
        this.link = link;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PushAnalyticsSender(this.action, this.client, this.link, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result carries a failure, this rethrows it before any request is made.
        ResultKt.throwOnFailure(result);
        String action = this.action;
        PushMeHubClient client = this.client;
        String link = this.link;
        Object outcome;
        try {
            String message = "Sending push analytic action = " + action;
            Iterable loggers = LoggerRegistry.loggers;
            // A null registry skips logging rather than failing; the same check repeats for the
            // later messages.
            if (loggers != null) {
                for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                    logger.info("PushMeHubHandler", message);
                }
            }
            Request.Builder builder = new Request.Builder();
            // A link that cannot be parsed makes url throw here, and the outer catch turns that
            // into a failure result like any network error.
            builder.url(link);
            // execute blocks the current thread until the response arrives or the call fails.
            Response response = client.api.newCall(builder.build()).execute();
            Throwable failure = null;
            try {
                // isSuccessful holds only for codes 200 to 299, so a 404, for example, becomes an
                // exception carrying that code.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("Push analytics sent error; http code = " + response.code());
                }
                Iterable successLoggers = LoggerRegistry.loggers;
                if (successLoggers != null) {
                    for (AppLogger logger : (Iterable<AppLogger>) successLoggers) {
                        logger.info("PushMeHubHandler", "Push analytics successfully sent");
                    }
                }
                outcome = Unit.INSTANCE;
            } catch (Throwable error) {
                // Recorded so that closeFinally can attach any close error as suppressed, then
                // rethrown to the outer catch.
                failure = error;
                throw error;
            } finally {
                // Closes the response, keeping a close failure as suppressed when the body already failed.
                CloseableKt.closeFinally(response, failure);
            }
        } catch (Throwable error) {
            // Every throwable lands here as a failure value, including the HTTP-code exception, so
            // nothing propagates past this method.
            outcome = ResultKt.createFailure(error);
        }
        // The value is null on success; otherwise the error's stack trace is joined with the link
        // and action into one log message.
        Throwable error = ResultBox.exceptionOrNull(outcome);
        if (error != null) {
            String message = StringBuilderFactory.create("Failed to send analytic to pushMeHub; link = ", link, "; action = ", action, ";\n ").append(CollectHelper.stackTraceOf(error)).toString();
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                    logger.error("PushMeHubHandler", message, null);
                }
            }
        }
        // Wraps either Unit or the failure, so callers must inspect the box to learn whether the
        // hit was sent.
        return new ResultBox<>(outcome);
    }
}
