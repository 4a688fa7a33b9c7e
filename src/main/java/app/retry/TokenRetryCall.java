/*
 * Runs a wrapped API call under one of two strategies, fixed by which constructor built it. In
 * mode 0 the call goes through the manager's token holder when the session holds an unexpired,
 * non-empty token. In that mode a token-expired failure marks the holder as refreshing and retries
 * once through it. In mode 1 the call is repeated after delays from a BackoffPolicy while it fails
 * with transient errors, up to the retry limit.
 */
package app.retry;

import androidx.appcompat.widget.v_2;

import app.font.Checks;

import app.task.ApiManager2;

import api.ApiCall;
import api.RetryCall;

import api.ApiException;
import errors.NetworkException;
import errors.RetryLimitException;
import errors.ServerException;

import auth.AccessTokenException;

import backoff.BackoffPolicy;

import regex.StringUtils;

import session.AuthSessionManager;

public final class TokenRetryCall<T> extends RetryCall<T> {
    public final Object context;
    public final int mode;
    public final ApiCall<T> delegate;

    /**
     * Passing the limit before the delegate selects the backoff mode.
     */
    public TokenRetryCall(ApiManager2 manager, int limit, ApiCall delegate) {
        super(manager, limit);
        mode = 1;
        this.delegate = delegate;
        context = new BackoffPolicy(1000L, 60 * 1000L, 1.5f, 0.0f, 0.0f,  24);
    }

    @Override
    public T call(AuthSessionManager args) {
        try {
            switch (mode) {
                case 0: {
                    Checks.checkNotNullParameter(args, "args");
                    // In this mode the limit is only checked for sign and bounds no loop.
                    if (retryLimit < 0) {
                        throw new RetryLimitException(v_2.a("Can't refresh token due to retry limit. Limit = ", retryLimit));
                    }
                    try {
                        return (!manager.session().isExpired() && !StringUtils.isNullOrEmpty(manager.session().token()))
                                ? manager.tokenHolder().execute(delegate, args)
                                : delegate.call(args);
                    } catch (ApiException e) {
                        // Code 1117 and the access_token_expired type both lead to one more call
                        // through the token holder, and a failure there propagates.
                        if (e.code == 1117) {
                            manager.tokenHolder().refreshing = true;
                            return manager.tokenHolder().execute(delegate, args);
                        } else {
                            throw e;
                        }
                    } catch (AccessTokenException e2) {
                        if (Checks.areEqual(e2.type, "access_token_expired")) {
                            manager.tokenHolder().refreshing = true;
                            return manager.tokenHolder().execute(delegate, args);
                        } else {
                            throw e2;
                        }
                    }
                }
                default:
                    Checks.checkNotNullParameter(args, "args");
                    Exception last = null;
                    BackoffPolicy policy = new BackoffPolicy(1000L, 60 * 1000L, 1.5f, 0.0f, 0.0f,  24);

                    // Here a negative limit means no bound. In this loop policy.attempts changes
                    // only through nextDelay, so the bound depends on it.
                    while (this.retryLimit < 0 || policy.attempts <= this.retryLimit) {
                        try {
                            // The first attempt runs at once, and later ones first sleep
                            // policy.delay milliseconds. An interrupt during the sleep escapes
                            // through sneakyThrow.
                            if (policy.attempts > 0) {
                                Thread.sleep(policy.delay);
                            }

                            return this.delegate.call(args);
                        } catch (ApiException apiException) {
                            last = apiException;
                            // Only ApiException codes 1, 10 and 13 are retried, while network and
                            // server failures are always retried.
                            if (!(apiException.code == 1 || apiException.code == 10 || apiException.code == 13)) {
                                throw apiException;
                            }
                        } catch (NetworkException | ServerException e) {
                            last = e;
                        }
                        log("", last);
                        policy.nextDelay();
                    }
                    // On running out of attempts the last failure is rethrown; last is null only
                    // if the loop body never ran.
                    throw last == null ? new RetryLimitException("api-call failed due to retry limits, but no exception has tracked") : last;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passing the delegate before the limit selects the token-holder mode.
     */
    public TokenRetryCall(ApiManager2 manager, ApiCall delegate, int limit) {
        super(manager, limit);
        mode = 0;
        context = manager;
        this.delegate = delegate;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
