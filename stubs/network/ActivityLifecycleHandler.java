// Stand-in for the sign-in SDK's API client interceptor (recovered name network.ActivityLifecycleHandler) made
// from the app's description or from the owner ids: the SDK's headers can't be had here, so it passes each
// request on unchanged.
package network;

import java.io.IOException;
import java.util.Set;

import appinfo.AppInfo;
import okhttp3.Response;
import pt.w_2;

public final class ActivityLifecycleHandler implements w_2 {
    public final Object value;

    public ActivityLifecycleHandler(AppInfo appInfo) {
        this.value = appInfo;
    }

    public ActivityLifecycleHandler(Set<String> ownerIds) {
        this.value = ownerIds;
    }

    @Override
    public Response a(w_2.a_2 chain) throws IOException {
        return chain.c(chain.b());
    }
}
