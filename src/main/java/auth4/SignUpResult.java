/*
 * Holds an int mid and two nullable hash strings, with value equality over all three. Nothing is
 * validated on construction.
 */
package auth4;

import kotlin.jvm.internal.Intrinsics;
import app.ads.IntTextConcat;
import text.StringAppender;

public final class SignUpResult {
    public final String csrfHash;
    public final String directAuthHash;
    public final int mid;

    public SignUpResult(int mid, String directAuthHash, String csrfHash) {
        this.mid = mid;
        this.directAuthHash = directAuthHash;
        this.csrfHash = csrfHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpResult)) {
            return false;
        }
        SignUpResult signUpResult = (SignUpResult) obj;
        if (this.mid != signUpResult.mid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directAuthHash, signUpResult.directAuthHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.csrfHash, signUpResult.csrfHash)) {
            return false;
        }
        return true;
    }

    /**
     * mid seeds the hash, and each string adds 0 when null. For mid 5 with both strings null: 5 *
     * 31 = 155, then 155 * 31 = 4805, which is returned unchanged.
     */
    @Override
    public int hashCode() {
        int result = this.mid * 31;
        String directAuthHash = this.directAuthHash;
        int hashCode = (result + (directAuthHash == null ? 0 : directAuthHash.hashCode())) * 31;
        String csrfHash = this.csrfHash;
        return hashCode + (csrfHash != null ? csrfHash.hashCode() : 0);
    }

    /**
     * IntTextConcat.start opens the builder with mid and directAuthHash. StringAppender.finish
     * then adds csrfHash and the closing parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder builder = IntTextConcat.start("VkAuthSignUpResult(mid=", this.mid, ", directAuthHash=", this.directAuthHash, ", csrfHash=");
        return StringAppender.finish(builder, this.csrfHash, ")");
    }
}
