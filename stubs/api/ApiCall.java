// Stand-in for the API SDK's chain-call base (recovered names api.ApiCall and chain.ChainCall): one step of an
// API call chain, run with the chain's arguments.
package api;

import session.AuthSessionManager;

public abstract class ApiCall<T> {

    public abstract T call(AuthSessionManager args) throws Exception;
}
