/*
 * Records, per analytics event key, when an interaction was first and last seen, keeping the pairs
 * in one static map shared by all callers. The first time a key is tracked, an optional auth event
 * is reported through BaseTrigger; later calls only move the last time forward. A clock is chosen
 * once at class load, from settings overrides when they supply one.
 */
package analytics4;

import config.Settings;

import app.font.Intrinsics;

import events.AuthEvent.AuthEventType;

import superapp.bridge.ServiceFactory;

import app.time.Clock;

import utils.TimeUtils;

import java.io.Serializable;
import java.util.HashMap;

public final class InteractionTimeTracker implements InteractionTracker {
    public static final Clock clock;
    public static HashMap<AnalyticsEvents, InteractionTime> interactionTimes;
    public static final InteractionTimeTracker INSTANCE = new InteractionTimeTracker();

    /**
     * Immutable pair of timestamps; each update replaces the whole object in the map.
     */
    public static final class InteractionTime implements Serializable {
        public final long firstTime;
        public final long lastTime;

        public InteractionTime() {
            this(0L, 0L, 3);
        }

        public InteractionTime(long firstTime, long lastTime) {
            this.firstTime = firstTime;
            this.lastTime = lastTime;
        }

        /**
         * Bit 1 of i zeroes firstTime and bit 2 zeroes lastTime; the no-argument constructor
         * passes 3, giving (0, 0).
         */
        public InteractionTime(long j, long j2, int i) {
            this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? 0L : j2);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof InteractionTime)) {
                return false;
            }
            InteractionTime other = (InteractionTime) object;
            if (this.firstTime != other.firstTime) {
                return false;
            }
            return this.lastTime == other.lastTime;
        }

        @Override
        public int hashCode() {
            long j = this.firstTime;
            // Folds each long to an int by xoring its halves, then combines them as 31 * first +
            // last, matching equals on both fields.
            int j0 = (((int) (j ^ (j >>> 32))) * 31) + ((int) (this.lastTime ^ (this.lastTime >>> 32)));
            return j0;
        }

        @Override
        public String toString() {
            return "InteractionTime(firstTime=" + this.firstTime + ", lastTime=" + this.lastTime + ')';
        }
    }

    public void track(AnalyticsEvents trackingElement, AuthEventType reportOnFirst) {
        Intrinsics.checkNotNullParameter(trackingElement, "trackingElement");
        InteractionTime previousTime = interactionTimes.get(trackingElement);
        boolean isFirst = previousTime == null;
        long now = TimeUtils.now();
        // Example: a first call at 1000 stores (1000, 1000); a later call at 1500 keeps the first
        // time and stores (1000, 1500).
        InteractionTime updatedTime = previousTime != null ? new InteractionTime(previousTime.firstTime, now) : new InteractionTime(now, now);
        interactionTimes.put(trackingElement, updatedTime);
        // Only the first call for a key reports, and only when reportOnFirst is non-null; a first
        // call with null still marks the key as seen, so later calls never report for it.
        if (isFirst && reportOnFirst != null) {
            BaseTrigger.INSTANCE.report(reportOnFirst, null);
        }
    }

    static {
        Settings settings = Settings.INSTANCE;
        Settings.Overrides overrides = Settings.overrides;
        Clock overrideClock;
        // Falls back to a ServiceFactory clock when there are no overrides or they carry no clock.
        if (overrides == null || (overrideClock = overrides.clock) == null) {
            overrideClock = new ServiceFactory(12);
        }
        clock = overrideClock;
        interactionTimes = new HashMap<>();
    }
}
