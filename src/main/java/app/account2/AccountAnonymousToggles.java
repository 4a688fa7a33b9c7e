/*
 * Immutable versioned list of feature flags whose equality and hash depend on the version and the
 * list's elements, so they follow AccountAnonymousFeature's own equals and hashCode.
 */
package app.account2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAnonymousToggles {
    public final int version;

    public final List<AccountAnonymousFeature> toggles;

    public AccountAnonymousToggles(int version, List<AccountAnonymousFeature> toggles) {
        this.version = version;
        this.toggles = toggles;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAnonymousToggles)) {
            return false;
        }
        AccountAnonymousToggles accountAnonymousToggles = (AccountAnonymousToggles) obj;
        if (this.version != accountAnonymousToggles.version) {
            return false;
        }
        // List equality compares elements in order, so the same flags in a different order are not
        // equal.
        return Intrinsics.areEqual(this.toggles, accountAnonymousToggles.toggles);
    }

    public int hashCode() {
        return (this.version * 31) + this.toggles.hashCode();
    }

    public String toString() {
        return "AccountAnonymousToggles(version=" + this.version + ", toggles=" + this.toggles + ')';
    }
}
