package auth.silent;

import java.util.List;

/**
 * AuthServiceBase plus dispose(); the redeclared methods keep the same signatures.
 */
public interface AuthService extends AuthServiceBase {
    @Override
    AuthState getState();

    @Override
    void setPolicy(int policy);

    @Override
    void setApiVersion(String apiVersion);

    @Override
    void extendAccessTokens(List<ExtendAccessTokenData> extendAccessTokenDataItems);

    void dispose();

    /** Tells the services the host app's version (VkSdkCore, when the SDK starts). */
    void setAge(String version);

    /** Drops what the services found for the session, when the session is reset. */
    void reset();
}
