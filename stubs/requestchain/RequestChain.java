// Stand-in for the mail sign-in SDK's request chain (recovered name requestchain.RequestChain): holds
// the call's current request, which the caller may replace once the chain is open.
package requestchain;

import requests.Request;
import tokenrequests.TokenRefreshCall;

public final class RequestChain {
    public Request request;
    public boolean open;

    public RequestChain(TokenRefreshCall call) {
        this.request = call.request;
    }

    public void ensureOpen() {
        open = true;
    }
}
