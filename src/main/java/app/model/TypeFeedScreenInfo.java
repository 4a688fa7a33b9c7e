/*
 * Describes a feed screen: a feed kind, a load state, a feed id as ApiText, a startFrom string and
 * a page size, plus two nested enums listing the allowed kinds and states with lowercase tags.
 * equals checks all five fields. hashCode passes startFrom and the feed type's hash to
 * HashCombiner.combine, then folds in pageSize, feedId and state.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.HashCombiner;
import yb.b_2;

public final class TypeFeedScreenInfo {
    @b_2("feed_type")
    private FeedType feedType;

    @b_2("state")
    private FeedState state;

    @b_2("feed_id")
    private ApiText feedId;

    @b_2("start_from")
    private String startFrom;

    @b_2("page_size")
    private int pageSize;

    public enum FeedType {
        @b_2("top")
        TOP,
        @b_2("recent")
        RECENT,
        @b_2("live_recommended")
        LIVE_RECOMMENDED
    }

    public enum FeedState {
        @b_2("initial")
        INITIAL,
        @b_2("reload")
        RELOAD,
        @b_2("fresh")
        FRESH
    }

    /**
     * The enum fields are compared with ==, since each constant is a single instance. startFrom
     * and feedId go through Intrinsics.areEqual, which accepts nulls.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeFeedScreenInfo)) return false;
        TypeFeedScreenInfo that = (TypeFeedScreenInfo) other;
        if (this.feedType != that.feedType) return false;
        if (!Intrinsics.areEqual(this.startFrom, that.startFrom)) return false;
        if (this.pageSize != that.pageSize) return false;
        // the feed id is compared as well
        if (!Intrinsics.areEqual(this.feedId, that.feedId)) return false;
        if (this.state != that.state) return false;
        return true;
    }

    public int hashCode() {
        // feedType is dereferenced with no null check, so hashing needs it set. Enum.hashCode is
        // identity-based, so the result can differ between JVM runs and should not be persisted.
        int hash = HashCombiner.combine(this.startFrom, this.feedType.hashCode() * 31, 31);
        // the feed id and state may be unset, so each counts as 0 when null
        hash = (this.pageSize + hash) * 31 + (this.feedId == null ? 0 : this.feedId.hashCode());
        return hash * 31 + (this.state == null ? 0 : this.state.hashCode());
    }

    public String toString() {
        return "TypeFeedScreenInfo(feedType=" + this.feedType + ", startFrom=" + this.startFrom + ", pageSize=" + this.pageSize + ", feedId=" + this.feedId + ", state=" + this.state + ")";
    }
}
