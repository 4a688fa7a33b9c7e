/*
 * Wraps a single non-null nonce string, which the constructor enforces. Equality, hashing and the
 * printed form all depend on the nonce alone.
 */
package auth4;

import kotlin.jvm.internal.Intrinsics;
import text.StringConcat2;

public final class AuthHashes {

    public final String nonce;

    public AuthHashes(String nonce) {
        Intrinsics.checkNotNullParameter(nonce, "nonce");
        this.nonce = nonce;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthHashes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nonce, ((AuthHashes) obj).nonce)) {
            return false;
        }
        return true;
    }

    /**
     * Matches equals: two instances with the same nonce share that string's hashCode.
     */
    @Override
    public int hashCode() {
        return this.nonce.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat2.concat("VkAuthHashes(nonce=", this.nonce, ")");
    }
}
