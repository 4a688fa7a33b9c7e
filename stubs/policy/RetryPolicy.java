// Stand-in for the API SDK's token-confirmation handler (recovered name policy.RetryPolicy): start() would ask the
// user to confirm, finish() hands back the answer; no sign-in UI here, so both do nothing.
package policy;

import api.ApiException;
import app.task.ApiManager2;

public class RetryPolicy {

    public RetryPolicy(ApiManager2 manager) {
    }

    public void start() {
    }

    public void finish(boolean confirmed, ApiException error) {
    }
}
