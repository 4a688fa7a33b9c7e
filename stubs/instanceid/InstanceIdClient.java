// Stand-in for Firebase instance id's RPC client (recovered names instanceid.InstanceIdClient, tokens.TokenRpc;
// push can't be had here): the client its answers are read for; it sends nothing, so a token request fails as
// with no service.
package instanceid;

import android.os.Bundle;

import java.io.IOException;

import tasks.PendingTask;

public class InstanceIdClient {

    public PendingTask requestToken(String instanceId, String entity, String scope, Bundle extras) {
        return new PendingTask(null, new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
