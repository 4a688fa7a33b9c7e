/*
 * Lists the stores a build can target, each paired with a short name string, and makes GOOGLE the
 * value getDefaultStore returns.
 */
package app.build;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StoreType {
    GOOGLE("google"),
    HUAWEI("huawei"),
    SMALL_STORE("small");
    
    public static final StoreCompanion Companion = new StoreCompanion((DefaultConstructorMarker) null);
    /**
     * Enum constants are created before this static field is set, so GOOGLE already exists and
     * getDefaultStore never sees null.
     */
    private static final StoreType DEFAULT_STORE = StoreType.GOOGLE;
    private final String storeName;

    public static final class StoreCompanion {
        public StoreCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    private StoreType(String str) {
        this.storeName = str;
    }

    public static final StoreType getDefaultStore() {
        return DEFAULT_STORE;
    }
}
