/*
 * Immutable navigation request that pairs a URL with a backward flag. It has value equality, so
 * two moves to the same URL in the same direction compare equal.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewMove {
    public final String url;
    public final boolean backwardMove;

    public WebViewMove(String url, boolean backwardMove) {
        // A null URL throws here, which is why hashCode can dereference url without a check.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.backwardMove = backwardMove;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewMove)) {
            return false;
        }
        WebViewMove other = (WebViewMove) obj;
        return Intrinsics.areEqual(this.url, other.url) && this.backwardMove == other.backwardMove;
    }

    @Override
    public int hashCode() {
        // The hash is url.hashCode() times 31, plus 1 when backward. For example, a URL hashing to
        // 10 gives 310 forward and 311 backward.
        int hashCode = this.url.hashCode() * 31;
        boolean backward = this.backwardMove;
        return hashCode + (backward ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WebViewMove(url=");
        builder.append(this.url);
        builder.append(", backwardMove=");
        builder.append(this.backwardMove);
        builder.append(')');
        return builder.toString();
    }
}
