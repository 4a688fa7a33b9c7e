/*
 * Value object for one network snapshot: id, transport ids, subtype, network flag and Meta.
 * Equality, hashing and toString use only those five fields. The IframeSettings that a state maps
 * to is worked out lazily, once, on first read of transport. DEFAULT is built on first use through
 * DefaultNetworkStateFactory.
 */
package app.network.state;

import util.StringAppender;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class NetworkState {
    public static final NetworkState EMPTY = null;
    /**
     * Built once, on first getValue, by DefaultNetworkStateFactory.
     */
    public static final Lazy<NetworkState> DEFAULT = LazyKt.lazy(DefaultNetworkStateFactory.INSTANCE);

    public final String id;
    public final Set<Integer> transports;
    public final int subtypeId;
    public final boolean hasNetwork;
    /**
     * Not part of equals or hashCode, so two equal states may each compute their own value.
     */
    public final Lazy transport;
    public final Meta meta;

    public NetworkState(String str, Set<Integer> set, int i, boolean z, Meta meta) {
        // A null id or transports set throws at once, so later code can use both without null
        // checks.
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(set, "transports");
        this.id = str;
        this.transports = set;
        this.subtypeId = i;
        this.hasNetwork = z;
        this.meta = meta;
        // Resolves the first known transport (or the subtype for transport 0) to its transport type.
        this.transport = LazyKt.lazy(() -> {
            IframeSettings.Companion companion = IframeSettings.Companion;
            NetworkState networkState = this;
            Set<Integer> set2 = networkState.transports;
            int i2 = networkState.subtypeId;
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(set2, "transports");
            // An empty transport set skips matching and yields UNKNOWN.
            if (!set2.isEmpty()) {
                Set<Integer> set3 = IframeSettings.getKnownTransports();
                Iterator<Integer> it = set2.iterator();
                Integer knownTransport;
                // Takes the first transport, in the set's iteration order, that getKnownTransports
                // contains. If none is known, -1 is used below.
                while (true) {
                    if (!it.hasNext()) {
                        knownTransport = null;
                        break;
                    }
                    knownTransport = it.next();
                    if (set3.contains(Integer.valueOf(knownTransport.intValue()))) {
                        break;
                    }
                }
                Integer num = knownTransport;
                int intValue = num != null ? num.intValue() : -1;
                Iterator<IframeSettings> it2 = IframeSettings.getAll().iterator();
                IframeSettings match;
                while (true) {
                    if (!it2.hasNext()) {
                        match = null;
                        break;
                    }
                    IframeSettings candidate = it2.next();
                    // Transport 0 is matched by subtype, and any other id by transport. For
                    // example, transports {0} with subtypeId 13 calls matchesSubtype(13). If no
                    // transport is known, matchesTransport(-1) is tried, and the first candidate
                    // in getAll order wins.
                    if (intValue == 0 ? candidate.matchesSubtype(i2) : candidate.matchesTransport(intValue)) {
                        match = candidate;
                        break;
                    }
                }
                IframeSettings iframeSettings = match;
                if (iframeSettings != null) {
                    return iframeSettings;
                }
            }
            // Reached for an empty set or when no candidate matched.
            IframeSettings unknown = IframeSettings.UNKNOWN;
            return unknown;
        });
    }

    public static final class Meta {
        /**
         * No roaming, not metered, background status -1.
         */
        public static final Meta DEFAULT = new Meta(false, false, -1);
        public final boolean isRoaming;
        public final boolean isMetered;
        public final int backgroundStatus;

        public Meta(boolean z, boolean z2, int i) {
            this.isRoaming = z;
            this.isMetered = z2;
            this.backgroundStatus = i;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Meta)) {
                return false;
            }
            Meta meta = (Meta) obj;
            return this.isRoaming == meta.isRoaming && this.isMetered == meta.isMetered && this.backgroundStatus == meta.backgroundStatus;
        }

        public final int hashCode() {
            // Standard 31-multiplier mix of the three fields. For example, roaming true, metered
            // false and status 2 give (1*31+0)*31+2 = 963.
            return this.backgroundStatus + ((((this.isRoaming ? 1 : 0) * 31) + (this.isMetered ? 1 : 0)) * 31);
        }

        public final String toString() {
            boolean z = this.isRoaming;
            boolean z2 = this.isMetered;
            return StringAppender.appendAndBuild(new StringBuilder("Meta(isRoaming=").append(z).append(", isMetered=").append(z2).append(", backgroundStatus="), this.backgroundStatus, ")");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        // The lazy transport is left out on purpose, as it is fully derived from transports and
        // subtypeId.
        return Intrinsics.areEqual(this.id, networkState.id) && Intrinsics.areEqual(this.transports, networkState.transports) && this.subtypeId == networkState.subtypeId && this.hasNetwork == networkState.hasNetwork && Intrinsics.areEqual(this.meta, networkState.meta);
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = this.transports.hashCode();
        int i = this.subtypeId;
        boolean networkFlag = this.hasNetwork;
        // Folds id, transports, subtypeId, hasNetwork and meta in that order, each step multiplied
        // by 31.
        return this.meta.hashCode() + (((((hashCode2 + hashCode) * 31) + i) * 31) + (networkFlag ? 1 : 0)) * 31;
    }

    public final String toString() {
        String str = this.id;
        Set<Integer> set = this.transports;
        int i = this.subtypeId;
        boolean z = this.hasNetwork;
        Meta meta2 = this.meta;
        return "NetworkState(id=" + str + ", transports=" + set + ", subtypeId=" + i + ", hasNetwork=" + z + ", meta=" + meta2 + ")";
    }
}
