/*
 * Immutable result of a password check: a security level from a fixed four-value enum plus an
 * optional message, with value equality over both.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountCheckPasswordResponse {

    public final SecurityLevel securityLevel;

    public final String securityMessage;

    /**
     * Each level carries an int code from -1 to 2, read through getCode(); declaration order
     * matches code order.
     */
    public enum SecurityLevel {
        INVALID(-1),
        ERROR(0),
        NORMAL(1),
        OK(2);

        public static final Companion Companion = new Companion(null);
        private final int code;

        /**
         * Companion declares no members; its constructor ignores the marker argument, and the
         * single instance is created with null.
         */
        public static final class Companion {

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        SecurityLevel(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    public AccountCheckPasswordResponse(SecurityLevel securityLevel, String str) {
        this.securityLevel = securityLevel;
        this.securityMessage = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountCheckPasswordResponse)) {
            return false;
        }
        AccountCheckPasswordResponse accountCheckPasswordResponse = (AccountCheckPasswordResponse) obj;
        if (this.securityLevel != accountCheckPasswordResponse.securityLevel) {
            return false;
        }
        return Intrinsics.areEqual(this.securityMessage, accountCheckPasswordResponse.securityMessage);
    }

    public int hashCode() {
        // Enum hashCode is identity-based, so this hash can differ between JVM runs though it
        // stays stable within one; a null message adds 0.
        int iHashCode = this.securityLevel.hashCode() * 31;
        String str = this.securityMessage;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "AccountCheckPasswordResponse(securityLevel=" + this.securityLevel + ", securityMessage=" + this.securityMessage + ')';
    }
}
