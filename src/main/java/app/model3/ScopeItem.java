/*
 * Pairs an access scope with its description text. Both fields are compared and hashed, and the
 * pair is printed through a shared concatenation helper.
 */
package app.model3;

import app.strings.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeItem {
    public final String scope;
    /**
     * Unlike scope, this field is not final and can be replaced after construction. Doing so
     * changes equals and hashCode, so an item must not be reassigned while it sits in a hash-based
     * collection.
     */
    public String description;

    public ScopeItem(final String scope, final String description) {

        this.scope = scope;
        this.description = description;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScopeItem)) {
            return false;
        }
        final ScopeItem that = (ScopeItem) other;
        if (!Intrinsics.areEqual(this.scope, that.scope)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines scope, then description, with multiplier 31, in the same order that equals
        // checks them.
        return this.scope.hashCode() * 31 + this.description.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat.concat("ScopeItem(scope=", this.scope, ", description=", this.description, ")");
    }
}
