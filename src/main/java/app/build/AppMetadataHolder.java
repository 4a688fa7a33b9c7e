/*
 * Gathers process-wide values, each computed on first read by its initializer object and then
 * cached. Seven of the initializers throw instead of returning. featureFlagLazy resolves to false,
 * and storeType resolves to StoreType's default store.
 */
package app.build;

import android.annotation.SuppressLint;

import kotlin.Lazy;
import kotlin.LazyKt;

@SuppressLint("StaticFieldLeak")
public final class AppMetadataHolder {
    public static final AppMetadataHolder INSTANCE = null;
    /**
     * These use Kotlin's default synchronized lazy: an initializer runs once even under concurrent
     * reads, and one that throws leaves its value unset and runs again on the next read.
     */
    public static final Lazy appContextLazy = LazyKt.lazy(AppContextInit.INSTANCE);
    public static final Lazy contextLazy = LazyKt.lazy(ServiceContextInit.INSTANCE);
    public static final Lazy appMetadataLazy = LazyKt.lazy(AppMetadataInit.INSTANCE);
    public static final Lazy serviceMetadataLazy = LazyKt.lazy(ServiceMetadataInit.INSTANCE);
    public static final Lazy sdkMetadataLazy = LazyKt.lazy(SdkMetadataInit.INSTANCE);
    public static final Lazy profileMetadataLazy = LazyKt.lazy(ProfileMetadataInit.INSTANCE);
    public static final Lazy featureFlagLazy = LazyKt.lazy(FeatureFlagInit.INSTANCE);
    public static final Lazy extraMetadataLazy = LazyKt.lazy(ExtraMetadataInit.INSTANCE);
    /** The store the holder names: the default store (StoreProvider's), as no metadata sets another. */
    public static final Lazy storeType = LazyKt.lazy(StoreProvider.INSTANCE);
}
