/*
 * Models a client error reply made of a type string, a request id and an ErrorData payload that is
 * one of the nested subclasses, each wrapping a single reason object such as AccessDeniedError or
 * a LeaderboardType value. Callers build the reason, wrap it in the matching ErrorData subclass
 * and hand it with a mask to the constructor, which fills the type from its default. Equality and
 * hashing cascade: the response compares its three fields, and each subclass compares or hashes
 * its wrapped reason. All fields are final, and the getters only read them.
 */
package app.bridge.error;

import app.util.StringAppender;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClientErrorResponse {
    /**
     * Gson maps error_data, error_type and request_id onto these three fields.
     */
    @SerializedName("error_data")
    private final ErrorData errorData;
    @SerializedName("error_type")
    private final String errorType;
    @SerializedName("request_id")
    private final String requestId;

    /**
     * Base of the payload variants. Its one constructor takes a DefaultConstructorMarker that it
     * never reads, and every subclass shown passes null for it.
     */
    public static abstract class ErrorData {

        /**
         * Wraps an access-denied reason. hashCode dereferences reason, so it must be non-null
         * before hashing, while equals compares through the null-safe Intrinsics.areEqual.
         */
        public static final class AccessDeniedData extends ErrorData {
            public final AccessDeniedError reason;

            public AccessDeniedData(AccessDeniedError accessDeniedError) {
                super(null);
                this.reason = accessDeniedError;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AccessDeniedData)) {
                    return false;
                }
                AccessDeniedData accessDeniedData = (AccessDeniedData) obj;
                if (!Intrinsics.areEqual(this.reason, accessDeniedData.reason)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.reason.hashCode();
            }

            /**
             * Nests the reason's own toString inside this label.
             */
            public String toString() {
                return "ReasonAccessDeniedValue(reasonAccessDenied=" + this.reason + ")";
            }
        }

        /**
         * Same shape as AccessDeniedData, for the background-refusal reason.
         */
        public static final class CantUseInBackgroundData extends ErrorData {
            public final CantUseInBackgroundError reason;

            public CantUseInBackgroundData(CantUseInBackgroundError cantUseInBackgroundError) {
                super(null);
                this.reason = cantUseInBackgroundError;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CantUseInBackgroundData)) {
                    return false;
                }
                CantUseInBackgroundData cantUseInBackgroundData = (CantUseInBackgroundData) obj;
                if (!Intrinsics.areEqual(this.reason, cantUseInBackgroundData.reason)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.reason.hashCode();
            }

            public String toString() {
                return "ReasonActionCantUseInBackgroundValue(reasonActionCantUseInBackground=" + this.reason + ")";
            }
        }

        /**
         * Wraps a connection-lost reason; like the other variants, it needs a non-null reason for
         * hashCode.
         */
        public static final class ConnectionLostData extends ErrorData {
            public final ConnectionLostError reason;

            public ConnectionLostData(ConnectionLostError connectionLostError) {
                super(null);
                this.reason = connectionLostError;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ConnectionLostData)) {
                    return false;
                }
                ConnectionLostData connectionLostData = (ConnectionLostData) obj;
                if (!Intrinsics.areEqual(this.reason, connectionLostData.reason)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.reason.hashCode();
            }

            public String toString() {
                return "ReasonConnectionLostValue(reasonConnectionLost=" + this.reason + ")";
            }
        }

        /**
         * Wraps an invalid-params reason with the same equality and hashing rules.
         */
        public static final class InvalidParamsData extends ErrorData {
            public final InvalidParamsError reason;

            public InvalidParamsData(InvalidParamsError invalidParamsError) {
                super(null);
                this.reason = invalidParamsError;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof InvalidParamsData)) {
                    return false;
                }
                InvalidParamsData invalidParamsData = (InvalidParamsData) obj;
                if (!Intrinsics.areEqual(this.reason, invalidParamsData.reason)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.reason.hashCode();
            }

            public String toString() {
                return "ReasonInvalidParamsValue(reasonInvalidParams=" + this.reason + ")";
            }
        }

        /**
         * Wraps this package's UnknownError; the unqualified name resolves to it ahead of
         * java.lang.UnknownError.
         */
        public static final class UnknownErrorData extends ErrorData {
            public final UnknownError reason;

            public UnknownErrorData(UnknownError unknownError) {
                super(null);
                this.reason = unknownError;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UnknownErrorData)) {
                    return false;
                }
                UnknownErrorData unknownErrorData = (UnknownErrorData) obj;
                if (!Intrinsics.areEqual(this.reason, unknownErrorData.reason)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.reason.hashCode();
            }

            public String toString() {
                return "ReasonUnknownErrorValue(reasonUnknownError=" + this.reason + ")";
            }
        }

        /**
         * Wraps an unsupported-platform reason, whose description is always null.
         */
        public static final class UnsupportedPlatformData extends ErrorData {
            public final UnsupportedPlatformError reason;

            public UnsupportedPlatformData(UnsupportedPlatformError unsupportedPlatformError) {
                super(null);
                this.reason = unsupportedPlatformError;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UnsupportedPlatformData)) {
                    return false;
                }
                UnsupportedPlatformData unsupportedPlatformData = (UnsupportedPlatformData) obj;
                if (!Intrinsics.areEqual(this.reason, unsupportedPlatformData.reason)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.reason.hashCode();
            }

            public String toString() {
                return "ReasonUnsupportedPlatformValue(reasonUnsupportedPlatform=" + this.reason + ")";
            }
        }

        /**
         * Unlike its siblings, this variant wraps a LeaderboardType value rather than one of this
         * package's error classes; hashCode still requires it to be non-null.
         */
        public static final class UserDeniedData extends ErrorData {
            public final LeaderboardType reason;

            public UserDeniedData(LeaderboardType leaderboardType) {
                super(null);
                this.reason = leaderboardType;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UserDeniedData)) {
                    return false;
                }
                UserDeniedData userDeniedData = (UserDeniedData) obj;
                if (!Intrinsics.areEqual(this.reason, userDeniedData.reason)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.reason.hashCode();
            }

            public String toString() {
                return "ReasonUserDeniedValue(reasonUserDenied=" + this.reason + ")";
            }
        }

        public ErrorData(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Bit 1 of i sets errorType to "client_error"; without it the type is null and
     * checkNotNullParameter throws. errorData is stored as passed, with no mask bit of its own,
     * and bit 4 turns requestId to null instead of str2. Example: mask 1 keeps str2 as the request
     * id, while mask 5 discards it.
     */
    public ClientErrorResponse(String str, ErrorData errorData, String str2, int i) {
        // the error type is only ever set from its default; str is not read
        String errorType = (i & 1) != 0 ? "client_error" : null;
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        String requestId = (i & 4) != 0 ? null : str2;
        this.errorType = errorType;
        this.errorData = errorData;
        this.requestId = requestId;
    }

    /**
     * Compares type, payload and request id in that order, returning false at the first mismatch;
     * payload equality defers to the subclass equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientErrorResponse)) {
            return false;
        }
        ClientErrorResponse clientErrorResponse = (ClientErrorResponse) obj;
        if (!Intrinsics.areEqual(this.errorType, clientErrorResponse.errorType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorData, clientErrorResponse.errorData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, clientErrorResponse.requestId)) {
            return false;
        }
        return true;
    }

    /**
     * The getters return the stored references directly; errorData is whatever the constructor
     * received, null included.
     */
    public final ErrorData getErrorData() {
        return this.errorData;
    }

    public final String getErrorType() {
        return this.errorType;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    /**
     * Rolls type, then payload, then request id through the 31 multiplier: (payload + type*31)*31
     * + requestId hash, with 0 standing in for a null request id. errorData and errorType are
     * dereferenced, so both must be non-null here.
     */
    public int hashCode() {
        int iHashCode = (this.errorData.hashCode() + (this.errorType.hashCode() * 31)) * 31;
        String str = this.requestId;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    /**
     * Produces ClientError(errorType=..., errorData=..., requestId=...), with the payload rendered
     * by its subclass toString and StringAppender given the request id and the closing
     * parenthesis.
     */
    public String toString() {
        String str = this.errorType;
        ErrorData errorData = this.errorData;
        String str2 = this.requestId;
        StringBuilder sb = new StringBuilder("ClientError(errorType=");
        sb.append(str);
        sb.append(", errorData=");
        sb.append(errorData);
        sb.append(", requestId=");
        return StringAppender.append(sb, str2, ")");
    }
}
