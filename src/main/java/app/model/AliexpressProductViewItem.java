/*
 * Holds five values (product id, URL, owner id, position and content) and gives them value
 * semantics. Two instances are equal only when every field matches, with null matching null, and
 * hashCode folds the same fields so that equal instances hash alike.
 */
package app.model;

import java.util.Objects;

public final class AliexpressProductViewItem {
    @yb.b_2("product_id")
    private final String productId = null;

    @yb.b_2("product_url")
    private final String productUrl = null;

    @yb.b_2("owner_id")
    private final Long ownerId = null;

    @yb.b_2("position")
    private final Integer position = null;

    @yb.b_2("content")
    private final ProductContent content = null;

    /**
     * Compares the fields in declaration order and stops at the first mismatch; Objects.equals
     * treats two nulls as equal, and content is compared through ProductContent's own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AliexpressProductViewItem)) return false;
        AliexpressProductViewItem that = (AliexpressProductViewItem) other;

        if (!Objects.equals(productId, that.productId)) return false;
        if (!Objects.equals(productUrl, that.productUrl)) return false;
        if (!Objects.equals(ownerId, that.ownerId)) return false;
        if (!Objects.equals(position, that.position)) return false;
        if (!Objects.equals(content, that.content)) return false;
        return true;
    }

    /**
     * Starts from productId's hash, then for each next field multiplies by 31 and adds that
     * field's hash, using 0 for null, so an instance with every field null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = productId == null ? 0 : productId.hashCode();
        result = result * 31 + (productUrl == null ? 0 : productUrl.hashCode());
        result = result * 31 + (ownerId == null ? 0 : ownerId.hashCode());
        result = result * 31 + (position == null ? 0 : position.hashCode());
        result = result * 31 + (content == null ? 0 : content.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TypeAliexpressProductViewItem(productId=" + productId + ", productUrl=" + productUrl + ", ownerId="
                + ownerId + ", position=" + position + ", content=" + content + ")";
    }
}
