// Stand-in for the mail sign-in SDK's activity-result handler (shrunk name cv.AuthResultHandler): the SDK
// entry and the callback that gets the sign-in outcome, as MainActivity.onActivityResult hands them over.
package cv;

import callback.Callback;

public final class AuthResultHandler {

    public final ru.pelraro.auth.sdk.c_2 sdk;
    public final Callback callback;

    public AuthResultHandler(ru.pelraro.auth.sdk.c_2 sdk, Callback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }
}
