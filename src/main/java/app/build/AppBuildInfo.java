/*
 * Holds process-wide build facts in mutable static fields: app type, build type, variant,
 * signature and store supplier. It also holds two cached values: the flavor, cut from
 * buildVariant, and the store, read once from storeSupplier.
 */
package app.build;

import android.text.TextUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import functions.Function0;

public final class AppBuildInfo {
    public static final AppBuildInfo INSTANCE = null;
    /**
     * Computed by FlavorProvider on first read and then cached, so set buildVariant before that
     * read; later changes are not seen.
     */
    public static final Lazy flavor$delegate;
    public static AppType appType = AppType.UNKNOWN;
    public static String buildType = "release";
    public static String buildVariant = "";
    public static String appSignature = "";
    /**
     * Can be replaced only until storeLazy is first read; after that the store stays fixed.
     */
    public static Function0<? extends StoreType> storeSupplier = StoreProvider.INSTANCE;
    /**
     * NONE mode has no synchronization, so the first read should not race across threads.
     */
    public static final Lazy storeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, StoreLazyProvider.INSTANCE);

    static {
        flavor$delegate = LazyKt.lazy(FlavorProvider.INSTANCE);
    }

    /** True once storeLazy has read the store from storeSupplier. */
    public static final boolean isStoreTypeKnown() {
        return storeLazy.isInitialized();
    }

    public static final boolean isDebug() {
        // Exact, case-sensitive match: only "debug" counts, not the default "release" or "Debug".
        return TextUtils.equals("debug", buildType);
    }

    public enum AppType {
        VK_APP,
        VK_ME,
        VK_EDU,
        SAMPLE,
        VK_CALLS,
        VK_CLIPS,
        VK_MINI_APP,
        UNKNOWN;

        private AppType() {
        }
    }
}
