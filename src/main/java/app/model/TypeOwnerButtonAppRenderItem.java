/*
 * Holds one app id for an owner button render item, counts as a TypeAction.PublishableItem, and
 * compares and hashes by that id.
 */
package app.model;

import text.StringConcat;
import yb.b_2;

public final class TypeOwnerButtonAppRenderItem implements TypeAction.PublishableItem {
    @b_2("app_id")
    private int appId;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeOwnerButtonAppRenderItem)) return false;
        TypeOwnerButtonAppRenderItem that = (TypeOwnerButtonAppRenderItem) other;
        return this.appId == that.appId;
    }

    public int hashCode() {
        // The id itself is the hash, so app id 7 hashes to 7, and objects with equal ids always
        // hash the same.
        return this.appId;
    }

    public String toString() {
        return StringConcat.concat("TypeOwnerButtonAppRenderItem(appId=", this.appId, ")");
    }
}
