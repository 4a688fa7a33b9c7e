/*
 * Decides, error by error, whether a failing reactive source retries after a backoff delay or ends
 * with the error. A kind 0 instance takes the error stream and flat-maps each error through a kind
 * 1 instance built from the same filter, state and callbacks, so every error shares one
 * RetryState. Each accepted error raises retryCount, computes an exponential delay with optional
 * jitter and adds it to totalDelay. A positive delay within the limits calls doOnRetry and yields
 * a timed signal; otherwise doOnAbort runs and the error is passed on.
 */
package net.torbeto;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.Scheduler;

import functions.Function1;
import functions.Function2;

import operators.AppRight;

import observables.DelayedSignal;

import errors.IllegalItemException;

import app.font.Intrinsics;

public final class RetryWhenHandler implements AppRight {
    public final Function1 doOnAbort;
    public final Function2 doOnRetry;
    public final Scheduler intervalScheduler;
    public final Function1 filter;
    /**
     * Mutable state shared by both kinds, so its counters keep growing across every error of the
     * sequence.
     */
    public final RetryState backoff;
    public final int kind;

    public RetryWhenHandler(Function1 filter, RetryState backoff, Function2 doOnRetry, Scheduler intervalScheduler, Function1 doOnAbort, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.backoff = backoff;
        this.doOnRetry = doOnRetry;
        this.intervalScheduler = intervalScheduler;
        this.doOnAbort = doOnAbort;
    }

    // kind 0 maps the error stream, any other kind handles a single error
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 filter = this.filter;
                RetryState retryState = this.backoff;
                Function2 doOnRetry = this.doOnRetry;
                Scheduler intervalScheduler = this.intervalScheduler;
                Function1 doOnAbort = this.doOnAbort;
                Observable errors = (Observable) obj;
                Intrinsics.checkNotNullParameter(filter, "$filter");
                Intrinsics.checkNotNullParameter(retryState, "$backoff");
                Intrinsics.checkNotNullParameter(doOnRetry, "$doOnRetry");
                Intrinsics.checkNotNullParameter(intervalScheduler, "$intervalScheduler");
                Intrinsics.checkNotNullParameter(doOnAbort, "$doOnAbort");
                // delayErrors is false and concurrency is unbounded, so an error returned for one
                // throwable ends the whole mapped stream at once.
                return errors.flatMap(new RetryWhenHandler(filter, retryState, doOnRetry, intervalScheduler, doOnAbort, 1), false, Integer.MAX_VALUE);
            }
            default: {
                Function1 filter = this.filter;
                RetryState retryState = this.backoff;
                Function2 doOnRetry = this.doOnRetry;
                Scheduler intervalScheduler = this.intervalScheduler;
                Function1 doOnAbort = this.doOnAbort;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(filter, "$filter");
                Intrinsics.checkNotNullParameter(retryState, "$backoff");
                Intrinsics.checkNotNullParameter(doOnRetry, "$doOnRetry");
                Intrinsics.checkNotNullParameter(intervalScheduler, "$intervalScheduler");
                Intrinsics.checkNotNullParameter(doOnAbort, "$doOnAbort");
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                // Errors the filter rejects skip both callbacks and go straight to the error
                // return.
                if (((Boolean) filter.invoke(throwable)).booleanValue()) {
                    int retryCount = retryState.retryCount + 1;
                    retryState.retryCount = retryCount;
                    long delay;
                    // Once past maxRetries the delay stays 0, which leads to the abort path below.
                    if (retryCount <= retryState.maxRetries) {
                        // The backoff must be an ExponentialBackoff, or this cast throws.
                        ExponentialBackoff exponentialBackoff = (ExponentialBackoff) retryState.backoff;
                        // exponential delay capped at the max interval, optionally spread by jitter
                        delay = (long) Math.min((float) exponentialBackoff.initialInterval * (float) Math.pow(exponentialBackoff.multiplier, retryCount - 1.0F), exponentialBackoff.maxInterval);
                        // Example: initialInterval 100 and multiplier 2 give 100 × 2² = 400 ms on
                        // the third retry, which is kept when maxInterval is 1000.
                        float jitter = exponentialBackoff.jitter;
                        if (jitter != 0.0F) {
                            float baseDelay = delay;
                            // With jitter 0.5 and a 400 ms base, the lower bound is max(400 − 200,
                            // 1) = 200 and the upper bound is min(600, 1000) = 600. The delay is
                            // then drawn uniformly from 200 to 600 inclusive.
                            long minDelay = (long) Math.max(baseDelay - jitter * baseDelay, 1.0F);
                            delay = minDelay + (int) (((long) Math.min(exponentialBackoff.jitter * baseDelay + baseDelay, exponentialBackoff.maxInterval) - minDelay + 1L) * Math.random());
                        }
                        // A computed delay of exactly 0, for example from initialInterval 0, takes
                        // the same abort path as exhausted retries.
                        if (delay != 0L) {
                            if (delay < 0L) {
                                throw new IllegalStateException("Interval is invalid. Must be greater than 0.".toString());
                            }
                            // The delay is added to totalDelay before the check, so even the
                            // attempt that overshoots maxTotalDelay is counted. Overshooting sets
                            // the delay to 0 and so aborts.
                            int maxTotalDelayReached = (retryState.totalDelay += delay) > retryState.maxTotalDelay ? 1 : 0;
                            if (maxTotalDelayReached == 1) {
                                delay = 0L;
                            } else if (maxTotalDelayReached != 0) {
                                throw new IllegalItemException();
                            }
                        } else {
                            delay = 0L;
                        }
                    } else {
                        delay = 0L;
                    }
                    // Only a positive delay retries: doOnRetry gets the error and the updated
                    // count, then a DelayedSignal is built for that many milliseconds on
                    // intervalScheduler.
                    if (delay != 0L) {
                        doOnRetry.invoke(throwable, Integer.valueOf(retryState.retryCount));
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        Objects.requireNonNull(timeUnit, "unit is null");
                        return new DelayedSignal(Math.max(delay, 0L), timeUnit, intervalScheduler);
                    }
                    // Reached when the retries or the total delay budget are used up, or when the
                    // computed delay is 0.
                    doOnAbort.invoke(throwable);
                }
                // Also returned after doOnAbort, so the flat-mapped stream ends with the original
                // error.
                return Observable.error(throwable);
            }
        }
    }
}
