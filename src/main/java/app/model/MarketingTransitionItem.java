/*
 * Records a marketing transition as four optional strings (campaign, event, source and url) and
 * implements TypeAction.PublishableItem. equals, hashCode and toString each walk the four fields
 * in that same order, and a null field matches only another null.
 */
package app.model;

import java.util.Objects;
import yb.b_2;

public final class MarketingTransitionItem implements TypeAction.PublishableItem {

    @b_2("campaign")
    private String campaign;

    @b_2("event")
    private String event;

    @b_2("source")
    private String source;

    @b_2("url")
    private String url;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarketingTransitionItem)) return false;
        MarketingTransitionItem o = (MarketingTransitionItem) other;

        // Any field may be null, so Objects.equals treats two nulls as equal and a null and a
        // non-null as different.
        if (!Objects.equals(campaign, o.campaign)) return false;
        if (!Objects.equals(event, o.event)) return false;
        if (!Objects.equals(source, o.source)) return false;
        if (!Objects.equals(url, o.url)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each step multiplies the running result by 31 before adding the next field, so field
        // order matters. With campaign "a", event "b" and the rest null, this gives
        // (97*31+98)*31*31 = 2983905.
        result = 31 * result + (campaign == null ? 0 : campaign.hashCode());
        result = 31 * result + (event == null ? 0 : event.hashCode());
        // A null field adds 0, which keeps the hash in step with equals.
        result = 31 * result + (source == null ? 0 : source.hashCode());
        result = 31 * result + (url == null ? 0 : url.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TypeMarketingTransitionItem(" +
            "campaign=" + campaign + ", " +
            "event=" + event + ", " +
            "source=" + source + ", " +
            "url=" + url + ")";
    }
}
