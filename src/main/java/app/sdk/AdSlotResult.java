/*
 * Result of an ad slot load, which takes one of two forms. Id holds a slot number and an ad type
 * and has value equality. Empty carries no data and is shared through one static instance.
 */
package app.sdk;

import ads.model.AdType;

public abstract class AdSlotResult {
    /**
     * The marker argument is ignored; both subclasses pass null to this constructor.
     */
    public AdSlotResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    public AdSlotResult() {}

    public static final class Id extends AdSlotResult {
        public final int slotId;
        public final AdType adType;

        public Id(int slotId, AdType adType) {
            super(null);
            this.slotId = slotId;
            this.adType = adType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Id)) return false;
            Id that = (Id) other;
            if (slotId != that.slotId) return false;
            // adType is compared by identity, which is exact for enum constants.
            if (adType != that.adType) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For example, slotId 5 gives 5*31 + adType.hashCode(); adType must be non-null or
            // this throws.
            int result = Integer.hashCode(slotId);
            result *= 31;
            result += adType.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Id(id=" + slotId + ", adType=" + adType + ")";
        }
    }

    public static final class Empty extends AdSlotResult {
        /**
         * Empty overrides no equals method, so two Empty objects are equal only when they are the
         * same object; this shared one is the one to use.
         */
        public static final Empty instance = new Empty();

        public Empty() {
            super(null);
        }
    }
}
