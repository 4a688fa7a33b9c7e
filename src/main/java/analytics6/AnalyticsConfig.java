/*
 * Holds four analytics settings as an immutable value with data-class style equality, hashing and
 * text form. The masked constructor and copy both read an int whose bits 1, 2, 4 and 8 stand for
 * the tracker id, the init flag, the tracking flag and the prefix, but in opposite senses. The
 * constructor swaps a set bit's argument for a fixed default, while copy swaps it for the source
 * config's value. The plain four-argument constructor, which copy ends in, stores its arguments as
 * given.
 */
package analytics6;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AnalyticsConfig {

    public final String trackerId;
    public final boolean shouldInitialize;
    public final boolean trackingDisabled;
    public final String eventsNamePrefix;

    // Bit 1 replaces the passed tracker id with null; bit 8 replaces the passed prefix with "SAK_".
    public AnalyticsConfig(String trackerId, boolean shouldInitialize, boolean trackingDisabled, String prefix, int mask) {
        // Bit 2 forces initialization on and bit 4 forces tracking enabled, whatever was passed.
        // The parameters are reassigned so the stores below see the final values.
        shouldInitialize = (mask & 2) != 0 ? true : shouldInitialize;
        trackingDisabled = (mask & 4) != 0 ? false : trackingDisabled;
        // Bit 8 sets the prefix to "SAK_"; with it clear, the passed prefix is kept.
        String eventsNamePrefix = (mask & 8) != 0 ? "SAK_" : prefix;
        // Runs after the bit-8 choice, so a null prefix gets through only when bit 8 supplies
        // "SAK_"; otherwise checkNotNullParameter throws.
        Intrinsics.checkNotNullParameter(eventsNamePrefix, "eventsNamePrefix");
        this.trackerId = (mask & 1) != 0 ? null : trackerId;
        this.shouldInitialize = shouldInitialize;
        this.trackingDisabled = trackingDisabled;
        this.eventsNamePrefix = eventsNamePrefix;
    }

    // Fields whose mask bit is clear keep the passed value.
    public static AnalyticsConfig copy(AnalyticsConfig analyticsConfig, String trackerId, boolean shouldInitialize, boolean trackingDisabled, String eventsNamePrefix, int mask) {
        // Bit 1 takes the tracker id from the source config; otherwise the passed one is kept.
        trackerId = (mask & 1) != 0 ? analyticsConfig.trackerId : trackerId;
        if ((mask & 2) != 0) {
            shouldInitialize = analyticsConfig.shouldInitialize;
        }
        if ((mask & 4) != 0) {
            trackingDisabled = analyticsConfig.trackingDisabled;
        }
        eventsNamePrefix = (mask & 8) != 0 ? analyticsConfig.eventsNamePrefix : eventsNamePrefix;
        Objects.requireNonNull(analyticsConfig);
        Intrinsics.checkNotNullParameter(eventsNamePrefix, "eventsNamePrefix");
        // Goes through the unmasked constructor, so no defaults are applied to the values chosen
        // above.
        return new AnalyticsConfig(trackerId, shouldInitialize, trackingDisabled, eventsNamePrefix);
    }

    /**
     * Mask 15 sets every bit, so all arguments are replaced: the result has a null tracker id,
     * initialization on, tracking enabled and the "SAK_" prefix.
     */
    public AnalyticsConfig() {
        this(null, false, false, null, 15);
    }

    public AnalyticsConfig(String trackerId, boolean shouldInitialize, boolean trackingDisabled, String eventsNamePrefix) {
        this.trackerId = trackerId;
        this.shouldInitialize = shouldInitialize;
        this.trackingDisabled = trackingDisabled;
        this.eventsNamePrefix = eventsNamePrefix;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsConfig)) {
            return false;
        }
        AnalyticsConfig analyticsConfig = (AnalyticsConfig) obj;
        // areEqual compares without dereferencing, so two configs with null tracker ids match on
        // that field.
        if (!Intrinsics.areEqual(this.trackerId, analyticsConfig.trackerId)) {
            return false;
        }
        if (this.shouldInitialize != analyticsConfig.shouldInitialize) {
            return false;
        }
        if (this.trackingDisabled != analyticsConfig.trackingDisabled) {
            return false;
        }
        return Intrinsics.areEqual(this.eventsNamePrefix, analyticsConfig.eventsNamePrefix);
    }

    public int hashCode() {
        String trackerId = this.trackerId;
        int hashCode = (trackerId == null ? 0 : trackerId.hashCode()) * 31;
        boolean shouldInitialize = this.shouldInitialize;
        int i = 1;
        if (shouldInitialize) {
            shouldInitialize = true;
        }
        int hashCodePlus31 = (hashCode + (shouldInitialize ? 1 : 0)) * 31;
        boolean trackingDisabled = this.trackingDisabled;
        if (!trackingDisabled) {
            i = 0;
        }
        // Folds the fields in declaration order with multiplier 31, counting booleans as 1 or 0.
        // For example, null id, initialization on, tracking enabled and prefix P give
        // ((0+1)*31+0)*31 + P.hashCode() = 961 + P.hashCode(). The prefix is dereferenced, so it
        // must be non-null here.
        return this.eventsNamePrefix.hashCode() + ((hashCodePlus31 + i) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MyTrackerAnalyticsConfig(trackerId=");
        sb.append(this.trackerId);
        sb.append(", shouldInitialize=");
        sb.append(this.shouldInitialize);
        sb.append(", trackingDisabled=");
        sb.append(this.trackingDisabled);
        sb.append(", eventsNamePrefix=");
        sb.append(this.eventsNamePrefix);
        sb.append(')');
        return sb.toString();
    }
}
