// Stand-in for Firebase instance ids' RPC client (recovered names instanceid.InstanceIdClient, tokens.TokenRpc):
// a token request goes to the Firebase servers, which can't be reached here, so it fails as with no service.
package instanceid;

import android.os.Bundle;

import java.io.IOException;

import tasks.PendingTask;

public class InstanceIdClient {

    public PendingTask requestToken(String instanceId, String entity, String scope, Bundle extras) {
        return new PendingTask(null, new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
