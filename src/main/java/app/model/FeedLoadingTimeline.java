/*
 * Groups a request context, a time range, an event list and a response context into a loading
 * timeline that serves as a TypeAppLoadingEvent.Payload. equals compares each field null-safely
 * through Intrinsics.areEqual and returns false at the first difference. toString prints the four
 * fields in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.json.JsonKey;
import java.util.List;
import java.util.Objects;

public final class FeedLoadingTimeline implements TypeAppLoadingEvent.Payload {

    @JsonKey(value = "feed_request_context")
    private FeedRequestContext feedRequestContext;

    @JsonKey(value = "feed_time_range")
    private FeedTimeRange feedTimeRange;

    @JsonKey(value = "events")
    private List<Object> events;

    @JsonKey(value = "feed_response_context")
    private AnalyticsEvents feedResponseContext;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedLoadingTimeline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedRequestContext, ((FeedLoadingTimeline) other).feedRequestContext)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.feedTimeRange, ((FeedLoadingTimeline) other).feedTimeRange)) {
            return false;
        }
        // The event lists are compared through List.equals, so two timelines with the same events
        // in a different order are not equal.
        if (!Intrinsics.areEqual(this.events, ((FeedLoadingTimeline) other).events)) {
            return false;
        }
        return Intrinsics.areEqual(this.feedResponseContext, ((FeedLoadingTimeline) other).feedResponseContext);
    }

    /**
     * Objects.hash seeds its fold with 1, so with all four fields null the result is 31^4 =
     * 923521, not the 0 that the hand-written hashes in the other models give.
     */
    @Override
    public int hashCode() {
        // Null-aware hash over the same four fields that equals compares.
        return Objects.hash(this.feedRequestContext, this.feedTimeRange, this.events, this.feedResponseContext);
    }

    @Override
    public String toString() {
        FeedRequestContext feedRequestContext = this.feedRequestContext;
        FeedTimeRange feedTimeRange = this.feedTimeRange;
        List<Object> events = this.events;
        AnalyticsEvents feedResponseContext = this.feedResponseContext;
        return "TypeFeedLoadingTimeline(feedRequestContext=" + feedRequestContext + ", feedTimeRange=" + feedTimeRange + ", events=" + events + ", feedResponseContext=" + feedResponseContext + ')';
    }
}
