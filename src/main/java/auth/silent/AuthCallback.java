/*
 * Callback contract for receiving a batch of token-extension requests.
 */
package auth.silent;

import java.util.List;

public interface AuthCallback {
    void extendAccessTokens(List<ExtendAccessTokenData> extendAccessTokenDataItems);
}
