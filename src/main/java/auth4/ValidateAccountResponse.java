/*
 * Holds phone and email flags, an AccountFlow step and an optional sid, with equality over all
 * four. The nested enum maps each of its four steps to a lowercase text value.
 */
package auth4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValidateAccountResponse {
    public final AccountFlow flow;
    public final boolean isEmail;
    public final boolean isPhone;
    public final String sid;

    public ValidateAccountResponse(boolean isPhone, boolean isEmail, AccountFlow accountFlow, String sid) {
        this.isPhone = isPhone;
        this.isEmail = isEmail;
        this.flow = accountFlow;
        this.sid = sid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateAccountResponse)) {
            return false;
        }
        ValidateAccountResponse validateAccountResponse = (ValidateAccountResponse) obj;
        if (this.isPhone != validateAccountResponse.isPhone) {
            return false;
        }
        if (this.isEmail != validateAccountResponse.isEmail) {
            return false;
        }
        if (this.flow != validateAccountResponse.flow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sid, validateAccountResponse.sid)) {
            return false;
        }
        return true;
    }

    /**
     * Packs the booleans as 1 or 0 first: isPhone true and isEmail false give (1 * 31 + 0) * 31 =
     * 961. Then flow's hash is added, the sum is multiplied by 31, and sid's hash (or 0) is added.
     * flow must be non-null. An enum's hashCode is identity based, so the number differs between
     * runs.
     */
    @Override
    public int hashCode() {
        int phoneHash = this.isPhone ? 1 : 0;
        int emailHash = this.isEmail ? 1 : 0;
        int hashCode = (this.flow.hashCode() + ((phoneHash * 31 + emailHash) * 31)) * 31;
        String sid = this.sid;
        return hashCode + (sid == null ? 0 : sid.hashCode());
    }

    /**
     * flow prints through the enum's default toString, so the constant name such as NEED_PASSWORD
     * appears, not its getValue text.
     */
    @Override
    public String toString() {
        return "VkAuthValidateAccountResponse(isPhone=" + this.isPhone + ", isEmail=" + this.isEmail + ", flow=" + this.flow + ", sid=" + this.sid + ")";
    }

    public enum AccountFlow {

        NEED_PASSWORD_AND_VALIDATION("need_password_and_validation"),
        NEED_VALIDATION("need_validation"),
        NEED_PASSWORD("need_password"),
        NEED_REGISTRATION("need_registration");

        /**
         * Companion holds no state, and its constructor ignores the marker argument.
         */
        public static final Companion Companion = new Companion(null);
        private final String value;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }

        AccountFlow(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
