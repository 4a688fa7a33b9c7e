/*
 * Adapts a single AuthServiceBase to the full AuthService interface by forwarding calls to it. It
 * adds the app-version field, a no-op dispose and an availability answer that ignores the
 * delegate. Its state is whatever the delegate reports.
 */
package auth.silent;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.auth.profile.ProviderInfo;

/**
 * Реализация AuthService, которая оборачивает в себе реализацию AuthServiceBase.
 */
public final class AuthServiceWrapper implements AuthService {
    /**
     * Every call except isAvailable, dispose and setAge goes straight to this delegate (reset is its invalidate).
     */
    public final AuthServiceBase delegate;
    /** The host app's version, as VkSdkCore gives it. */
    public volatile String appVersion;

    @Override
    public AuthState getState() {
        return this.getDelegate().getState();
    }

    @Override
    public void setPolicy(int policy) {
        this.getDelegate().setPolicy(policy);
    }

    @Override
    public void setApiVersion(String apiVersion) {
        // Null is rejected here, before the delegate is reached.
        Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
        this.getDelegate().setApiVersion(apiVersion);
    }

    @Override
    public boolean isAvailable() {
        // Always true, even when the delegate's own isAvailable would be false.
        return true;
    }

    @Override
    public void extendAccessTokens(List<ExtendAccessTokenData> extendAccessTokenDataItems) {
        Intrinsics.checkNotNullParameter(extendAccessTokenDataItems, "extendAccessTokenDataItems");
        this.getDelegate().extendAccessTokens(extendAccessTokenDataItems);
    }

    @Override
    public void invalidate() {
        this.delegate.invalidate();
    }

    /**
     * The wrapper keeps nothing of its own to release, and the delegate is left untouched.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void setAge(String version) {
        // The field is volatile, so a version set on one thread is seen by readers on other
        // threads; null is stored as is.
        this.appVersion = version;
    }

    @Override
    public void reset() {
        // Same effect as invalidate().
        this.delegate.invalidate();
    }

    @Override
    public List<ProviderInfo> getProvidersInfo(long timeoutMs) {
        return this.delegate.getProvidersInfo(timeoutMs);
    }

    @Override
    public long getTimeoutMs() {
        return this.delegate.getTimeoutMs();
    }

    public AuthServiceBase getDelegate() {
        return this.delegate;
    }

    public AuthServiceWrapper(AuthServiceBase delegate) {
        this.delegate = delegate;
        new Handler(Looper.getMainLooper());
    }
}
