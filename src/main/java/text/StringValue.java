/*
 * Wraps a string as a NodeInfo whose equality, hash and text all come from that string.
 */
package text;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements NodeInfo {

    public final String value;

    public StringValue(String str) {
        this.value = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringValue)) {
            return false;
        }
        // Intrinsics.areEqual tolerates null, but hashCode dereferences value, so instances are
        // expected to hold a non-null string.
        return Intrinsics.areEqual(this.value, ((StringValue) obj).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // text.NodeInfo
    public String getValue() {
        return this.value;
    }

    public String toString() {
        return this.value;
    }
}
