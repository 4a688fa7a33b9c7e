/*
 * Holds a single app id, can be used wherever TypeClick.ClickItemContract is expected, and is
 * equal to another instance only when the ids match.
 */
package app.model;

public final class OwnerButtonAppClick implements TypeClick.ClickItemContract {
    @yb.b_2("app_id")
    private int appId;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OwnerButtonAppClick)) return false;
        OwnerButtonAppClick that = (OwnerButtonAppClick) other;

        return appId == that.appId;
    }

    @Override
    public int hashCode() {
        // The int id serves directly as its own hash.
        return appId;
    }

    @Override
    public String toString() {
        return "TypeOwnerButtonAppClick(appId=" + appId + ")";
    }
}
