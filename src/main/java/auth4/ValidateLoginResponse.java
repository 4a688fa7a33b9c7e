/*
 * Holds a LoginFlow step with optional sid, phone and email strings, compared and hashed over all
 * four. The nested LoginFlow enum gives each of its three steps a lowercase text value through
 * getValue.
 */
package auth4;

import strings.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateLoginResponse {

    public final LoginFlow result;
    public final String sid;
    public final String phone;
    public final String email;

    public ValidateLoginResponse(LoginFlow loginFlow, String sid, String phone, String email) {
        this.result = loginFlow;
        this.sid = sid;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateLoginResponse)) {
            return false;
        }
        ValidateLoginResponse validateLoginResponse = (ValidateLoginResponse) obj;
        if (this.result != validateLoginResponse.result) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sid, validateLoginResponse.sid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, validateLoginResponse.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, validateLoginResponse.email)) {
            return false;
        }
        return true;
    }

    /**
     * result must be non-null because it is dereferenced, and the three strings add 0 when null.
     * Enum hashCode is identity based, so equal instances hash equally within one process, but the
     * number is not stable across runs.
     */
    @Override
    public int hashCode() {
        int hashCode = this.result.hashCode() * 31;
        String sid = this.sid;
        int hashCode2 = (hashCode + (sid == null ? 0 : sid.hashCode())) * 31;
        String phone = this.phone;
        int hashCode3 = (hashCode2 + (phone == null ? 0 : phone.hashCode())) * 31;
        String email = this.email;
        return hashCode3 + (email != null ? email.hashCode() : 0);
    }

    /**
     * result prints by enum name, so NEED_EMAIL_CONFIRM appears rather than need_email_confirm.
     * The phone and email tail goes through StringConcat.concat.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VkAuthValidateLoginResponse(result=");
        sb.append(this.result);
        sb.append(", sid=");
        sb.append(this.sid);
        sb.append(", phone=");
        return StringConcat.concat(sb, this.phone, ", email=", this.email, ")");
    }

    /**
     * getValue returns the string passed to the constructor; for example, NEED_PHONE_CONFIRM gives
     * need_phone_confirm.
     */
    public enum LoginFlow {
        NEED_PASSWORD("need_password"),
        NEED_PHONE_CONFIRM("need_phone_confirm"),
        NEED_EMAIL_CONFIRM("need_email_confirm");

        private final String value;

        LoginFlow(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
