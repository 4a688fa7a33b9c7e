/*
 * Lists three purchase kinds and, through a stateless companion, maps their string keys to them.
 * parse accepts only exact, case-sensitive keys.
 */
package app.model3;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MiniAppPurchaseType {
    Inapp,
    Subs,
    Balance;

    public static final MiniAppPurchaseTypeCompanion Companion;

    static {
        Companion = new MiniAppPurchaseTypeCompanion(null);
    }

    MiniAppPurchaseType() {

    }

    public static final class MiniAppPurchaseTypeCompanion {
        public MiniAppPurchaseTypeCompanion(final DefaultConstructorMarker defaultConstructorMarker) {

        }

        // Maps a purchase type key to its value; unknown keys throw
        public final MiniAppPurchaseType parse(final String type) {
            // A switch on a String throws NullPointerException for a null type before any case is
            // tried. For example, "mini_app_subs" maps to Subs, while "Subs" or "mini_app_sub"
            // reach the default branch.
            switch (type) {
                case "mini_app_inapp":
                    return MiniAppPurchaseType.Inapp;
                case "mini_app_balance":
                    return MiniAppPurchaseType.Balance;
                case "mini_app_subs":
                    return MiniAppPurchaseType.Subs;
                default:
                    throw new NoSuchElementException();
            }
        }
    }
}
