/*
 * Immutable value describing one confirmation sheet: whether it is optional, its session id, the
 * masked phone and the auth flag. The presenter builds it from a code-confirmation step. Its
 * fields later decide the decline outcome, the confirmation request and the change-number route.
 * Equality and toString cover all four fields.
 */
package app.phonevalidation;

import hashing.HashUtils;
import java.util.Objects;

public final class ValidationDialogMetaInfo {
    /**
     * Taken from the step's resend flag. When true, declining reports LATER instead of logging
     * out, and the sheet is not marked required.
     */
    public final boolean optional;

    public final String sid;

    /**
     * May be null; the sheet title is then formatted with a null mask.
     */
    public final String phoneMask;

    public final boolean isAuth;

    public ValidationDialogMetaInfo(boolean optional, String sid, String phoneMask, boolean isAuth) {
        this.optional = optional;
        this.sid = sid;
        this.phoneMask = phoneMask;
        this.isAuth = isAuth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationDialogMetaInfo)) {
            return false;
        }
        ValidationDialogMetaInfo validationDialogMetaInfo = (ValidationDialogMetaInfo) obj;
        if (this.optional != validationDialogMetaInfo.optional) {
            return false;
        }
        // Objects.equals lets null sid or mask values compare equal to each other.
        if (!Objects.equals(this.sid, validationDialogMetaInfo.sid)) {
            return false;
        }
        if (!Objects.equals(this.phoneMask, validationDialogMetaInfo.phoneMask)) {
            return false;
        }
        return this.isAuth == validationDialogMetaInfo.isAuth;
    }

    public final int hashCode() {
        // Hashes the same four fields equals compares. optional true starts the result at 1 * 31 =
        // 31, and false at 0; isAuth finally adds 1 or 0.
        int optionalHash = this.optional ? 1 : 0;
        int result = (optionalHash != 0 ? 1 : optionalHash) * 31;
        result = HashUtils.addHash(this.sid, result, 31);
        result = HashUtils.addHash(this.phoneMask, result, 31);
        int isAuthHash = this.isAuth ? 1 : 0;
        return result + (isAuthHash == 0 ? isAuthHash : 1);
    }

    public final String toString() {
        return "ValidationDialogMetaInfo(optional=" + this.optional + ", sid=" + this.sid + ", phoneMask=" + this.phoneMask + ", isAuth=" + this.isAuth + ")";
    }
}
