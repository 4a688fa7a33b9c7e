/*
 * Pairs a view kind, whose only value is the block carousel, with the carousel payload. Both
 * fields take part in value equality, the hash and the readable form.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class AliexpressViewItem {

    @b_2("type")
    private final ViewType type = null;

    @b_2("block_carousel_view")
    private final BlockCarouselView blockCarouselView = null;

    public enum ViewType {
        @b_2("block_carousel_view")
        BLOCK_CAROUSEL_VIEW,
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AliexpressViewItem)) return false;
        AliexpressViewItem aliexpressViewItem = (AliexpressViewItem) obj;
        // Enum constants are singletons, so an identity check is enough, and two null types count
        // as equal.
        if (this.type != aliexpressViewItem.type) return false;
        if (!Intrinsics.areEqual(this.blockCarouselView, aliexpressViewItem.blockCarouselView))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        ViewType viewType = this.type;
        // A null type adds 0; with type null and a carousel hash of 7, the result is 0*31+7 = 7.
        int hashCode = (viewType == null ? 0 : viewType.hashCode()) * 31;
        BlockCarouselView blockCarouselView = this.blockCarouselView;
        return hashCode + (blockCarouselView != null ? blockCarouselView.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeAliexpressView(type=" + this.type + ", blockCarouselView=" + this.blockCarouselView + ")";
    }
}
