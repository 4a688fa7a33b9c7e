/*
 * Runs a wrapped API call and repeats it while it fails with ApiException code 1114 or 1116, until
 * the retry limit is used up. A RetryPolicy built from the manager is started before every attempt
 * and told how each of these failures ended. Any other ApiException ends the call at once.
 */
package app.retry;

import kotlin.jvm.internal.Intrinsics;

import app.task.ApiManager2;

import api.ApiCall;
import api.RetryCall;

import api.ApiException;
import errors.RetryLimitException;

import session.AuthSessionManager;

import policy.RetryPolicy;

public final class TokenConfirmCall<T> extends RetryCall<T> {

    public final ApiCall<T> delegate;

    public TokenConfirmCall(ApiManager2 manager, int limit, ApiCall<? extends T> delegate) {
        super(manager, limit);
        this.delegate = (ApiCall<T>) delegate;
    }

    @Override
    public T call(AuthSessionManager args) {
        try {
            Intrinsics.checkNotNullParameter(args, "args");
            RetryPolicy retryPolicy = new RetryPolicy(manager);
            int retryLimit = this.retryLimit;
            // A negative limit fails without making a single call.
            if (retryLimit >= 0) {
                int attempt = 0;
                while (true) {
                    try {
                        retryPolicy.start();
                        return delegate.call(args);
                    } catch (ApiException e) {
                        if (e.code == 1114) {
                            // The two retryable codes differ only in the flag passed to finish.
                            retryPolicy.finish(true, e);
                        } else if (e.code == 1116) {
                            retryPolicy.finish(false, e);
                        } else {
                            throw e;
                        }
                    }

                    // With a limit of 2 the call runs up to three times, at attempts 0, 1 and 2,
                    // before giving up.
                    if (attempt == retryLimit) {
                        throw new RetryLimitException("Can't confirm token due to retry limit!");
                    }

                    ++attempt;
                }
            } else {
                throw new RetryLimitException("Can't confirm token due to retry limit!");
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
