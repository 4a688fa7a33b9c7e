/*
 * Immutable value holding a named feature flag with an on/off state and an optional string value,
 * compared and hashed by all three fields.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

public final class AccountAnonymousFeature {
    public final String name;

    public final boolean enabled;

    public final String value;

    public AccountAnonymousFeature(String name, boolean enabled, String value) {
        // A null name throws here, so hashCode can call name.hashCode() without a check; value
        // stays nullable.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.enabled = enabled;
        this.value = value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAnonymousFeature)) {
            return false;
        }
        AccountAnonymousFeature accountAnonymousFeature = (AccountAnonymousFeature) obj;
        if (!Intrinsics.areEqual(this.name, accountAnonymousFeature.name)) {
            return false;
        }
        if (this.enabled != accountAnonymousFeature.enabled) {
            return false;
        }
        return Intrinsics.areEqual(this.value, accountAnonymousFeature.value);
    }

    public int hashCode() {
        // Example: name hash h, enabled true and value null give (h*31+1)*31+0; a null value
        // always adds 0.
        int iHashCode = ((this.name.hashCode() * 31) + (this.enabled ? 1 : 0)) * 31;
        String str = this.value;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "AccountAnonymousFeature(name=" + this.name + ", enabled=" + this.enabled + ", value=" + this.value + ')';
    }
}
