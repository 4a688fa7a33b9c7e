// Stand-in for the sign-in SDK's extend-token command (recovered name app.messaging.ExtendTokenRequest):
// it would send the extended silent token's hash for the provider apps to the sign-in server, which
// is not part of this build; run completes without sending.
package app.messaging;

import java.util.List;

import auth4.ExtendedSilentToken;
import silentauth.SilentTokenProviderInfo;

public final class ExtendTokenRequest implements io.reactivex.functions.Action {

    public final ExtendedSilentToken silentToken;
    public final List<SilentTokenProviderInfo> providerItems;

    public ExtendTokenRequest(ExtendedSilentToken silentToken, List<SilentTokenProviderInfo> providerItems) {
        this.silentToken = silentToken;
        this.providerItems = providerItems;
    }

    @Override
    public void run() {
    }
}
