// Stand-in for the sign-in SDK's request that trades a silent token and the typed password for an
// extended silent token (recovered name requests.SilentTokenPasswordRequest). The sign-in server can't
// be had here: running it fails as a network error, so the password prompt shows that error.
package requests;

import java.io.IOException;
import java.util.List;

import app.base.ApiRequest;
import app.config.AppConfig;
import app.task.ApiManager2;
import auth4.ExtendedSilentToken;

public final class SilentTokenPasswordRequest extends ApiRequest<ExtendedSilentToken> {
    public final AppConfig.AppInfo appInfo;
    public final int appId;
    public final String silentToken;
    public final String password;
    public final String silentTokenUuid;
    public final List<String> providerTokens;
    public final List<String> providerUuids;

    public SilentTokenPasswordRequest(AppConfig.AppInfo appInfo, int appId, String silentToken, String password, String silentTokenUuid,
            List<String> providerTokens, List<String> providerUuids) {
        this.appInfo = appInfo;
        this.appId = appId;
        this.silentToken = silentToken;
        this.password = password;
        this.silentTokenUuid = silentTokenUuid;
        this.providerTokens = providerTokens;
        this.providerUuids = providerUuids;
    }

    @Override
    public Object execute(ApiManager2 manager) throws IOException {
        throw new IOException("The sign-in service is not available");
    }
}
