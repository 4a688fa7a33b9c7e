/*
 * Wraps one token string, with equality based on that string alone. The constructor accepts the
 * string without checking it.
 */
package auth4;

import kotlin.jvm.internal.Intrinsics;
import text.StringConcat2;

public final class SuperappTokenResponse {

    public final String superappToken;

    public SuperappTokenResponse(String superappToken) {
        this.superappToken = superappToken;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuperappTokenResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.superappToken, ((SuperappTokenResponse) obj).superappToken)) {
            return false;
        }
        return true;
    }

    /**
     * Dereferences superappToken directly, so hashing needs a non-null token. equals, by contrast,
     * accepts a null token through Intrinsics.areEqual.
     */
    @Override
    public int hashCode() {
        return this.superappToken.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat2.concat("VkAuthGetContinuationForServiceResponse(superappToken=", this.superappToken, ")");
    }
}
