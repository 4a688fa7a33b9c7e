// Stand-in for the API SDK's chain call that retries "too many requests" answers with the config's back-off
// (recovered name chain.ConfiguredChainCall). No rate-limited server answers here, so it runs the wrapped call once.
package chain;

import api.ApiCall;
import api.RetryCall;

import app.task.ApiManager2;
import app.task.SessionState;

import session.AuthSessionManager;

public final class ConfiguredChainCall<T> extends RetryCall<T> {
    public final ApiCall<? extends T> delegate;
    public final SessionState config;

    public ConfiguredChainCall(ApiManager2 manager, int retryLimit, ApiCall<? extends T> delegate, SessionState config) {
        super(manager, retryLimit);
        this.delegate = delegate;
        this.config = config;
    }

    @Override
    public T call(AuthSessionManager args) throws Exception {
        return delegate.call(args);
    }
}
