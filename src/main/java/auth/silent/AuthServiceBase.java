/*
 * Common contract for the silent-auth services: state, policy and API-version setters,
 * invalidation, and a timed provider query whose default timeout comes from getTimeoutMs.
 */
package auth.silent;

import java.util.List;

import app.auth.profile.ProviderInfo;

public interface AuthServiceBase extends AuthCallback {
    AuthState getState();

    void setPolicy(int policy);

    void setApiVersion(String apiVersion);

    void invalidate();

    List<ProviderInfo> getProvidersInfo(long timeoutMs);

    /**
     * Таймаут getProvidersInfo по умолчанию.
     */
    long getTimeoutMs();
    boolean isAvailable();

    final class DefaultImpls {
        /**
         * Подставляет getTimeoutMs(), если в маске отмечен пропущенный таймаут.
         */
        public static List getProvidersInfo$default(AuthServiceBase service, long timeoutMs, int mask, Object unused) {
            // Bit 0 of mask marks the timeout as omitted. For example, mask 1 queries with
            // getTimeoutMs() and mask 0 uses the given value.
            return service.getProvidersInfo((mask & 1) != 0 ? service.getTimeoutMs() : timeoutMs);
        }
    }
}
