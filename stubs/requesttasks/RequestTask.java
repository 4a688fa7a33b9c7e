// Stand-in for the mail sign-in SDK's request runner (recovered name requesttasks.RequestTask): the
// sign-in service can't be had here, so the request ends with an error to its callback.
package requesttasks;

import callback.Callback;
import requests.Request;

public final class RequestTask implements Runnable {
    public final Request request;
    public final Callback callback;

    public RequestTask(Request request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(new java.io.IOException("sign-in service not available"));
    }
}
