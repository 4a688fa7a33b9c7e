/*
 * Click payload carrying an optional click type and an optional red-dot flag, with value equality
 * over both fields so that instances can be compared and used as hash keys.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class GamesCatalogClick implements TypeClick.ClickItemContract {

    public enum GamesClickType {

        @b_2("notification")
        NOTIFICATION;

        GamesClickType() {
        }
    }

    @b_2("type")
    private GamesClickType type;

    @b_2("is_red_dot")
    private Boolean isRedDot;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GamesCatalogClick)) {
            return false;
        }
        GamesCatalogClick click = (GamesCatalogClick) other;
        if (type != click.type) {
            return false;
        }
        if (!Intrinsics.areEqual(isRedDot, click.isRedDot)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (type == null ? 0 : type.hashCode()) * 31;
        Boolean isRedDot = this.isRedDot;
        // With no type and the flag set to true the result is 0 * 31 + 1231 = 1231; the type part
        // uses the enum's identity hash, so it can differ between runs.
        return result + (isRedDot == null ? 0 : isRedDot.hashCode());
    }

    @Override
    public String toString() {
        return "TypeGamesCatalogClick(type=" + type + ", isRedDot=" + isRedDot + ")";
    }
}
