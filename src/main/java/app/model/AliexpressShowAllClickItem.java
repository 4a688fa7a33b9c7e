/*
 * Value type holding one optional target URL, with equality, hashing and text all derived from
 * that single field, so two instances are equal exactly when their URLs match or both are null.
 */
package app.model;

import concat.StringConcat2;
import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class AliexpressShowAllClickItem {
    @b_2("target_url")
    private final String targetUrl = null;

    public AliexpressShowAllClickItem() {}

    public boolean equals(Object other) {
        if(this == other)
            return true;
        else if(!(other instanceof AliexpressShowAllClickItem))
            return false;
        else {
            AliexpressShowAllClickItem item = (AliexpressShowAllClickItem)other;
            if(!Intrinsics.areEqual(this.targetUrl, item.targetUrl))
                return false;
            return true;
        }
    }

    public int hashCode() {
        String targetUrl = this.targetUrl;
        // A null URL hashes to 0, matching the null-safe comparison in equals.
        return targetUrl != null? targetUrl.hashCode():0;
    }

    public String toString() {
        return StringConcat2.concat("TypeAliexpressShowAllClickItem(targetUrl=", this.targetUrl, ")");
    }
}
