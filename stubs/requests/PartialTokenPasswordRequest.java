// Stand-in for the sign-in SDK's request that trades a partial token and the typed password for an
// access token (recovered name requests.PartialTokenPasswordRequest). The sign-in server can't be had
// here: running it fails as a network error, so the password prompt shows that error.
package requests;

import java.io.IOException;

import app.auth.model.AuthResult;
import app.base.ApiRequest;
import app.config.AppConfig;
import app.task.ApiManager2;

public final class PartialTokenPasswordRequest extends ApiRequest<AuthResult> {
    public final AppConfig.AppInfo appInfo;
    public final int hashVersion;
    public final String partialToken;
    public final String password;
    public final String extendHash;

    public PartialTokenPasswordRequest(AppConfig.AppInfo appInfo, int hashVersion, String partialToken, String password, String extendHash) {
        this.appInfo = appInfo;
        this.hashVersion = hashVersion;
        this.partialToken = partialToken;
        this.password = password;
        this.extendHash = extendHash;
    }

    @Override
    public Object execute(ApiManager2 manager) throws IOException {
        throw new IOException("The sign-in service is not available");
    }
}
