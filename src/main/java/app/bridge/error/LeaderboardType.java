/*
 * Holds an error code and reason that Gson writes under error_code and error_reason, with value
 * equality over both fields.
 */
package app.bridge.error;

import com.google.gson.annotations.SerializedName;

/**
 * The reason of a user-denied bridge error (UserDeniedData of ClientErrorResponse), serialized like
 * the other reasons of this package.
 */
public final class LeaderboardType {
    @SerializedName("error_code")
    private final int errorCode;
    @SerializedName("error_reason")
    private final String errorReason;

    /**
     * Defaults to code 4 with the reason "User denied".
     */
    public LeaderboardType() {
        this(4, "User denied");
    }

    public LeaderboardType(int errorCode, String errorReason) {
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeaderboardType)) {
            return false;
        }
        LeaderboardType that = (LeaderboardType) other;
        // Objects.equals lets two null reasons match when the codes agree.
        return errorCode == that.errorCode && java.util.Objects.equals(errorReason, that.errorReason);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects share a hash; a null reason adds 0,
        // e.g. code 4 with a null reason gives 124.
        return errorCode * 31 + (errorReason != null ? errorReason.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReasonUserDenied(errorCode=" + errorCode + ", errorReason=" + errorReason + ")";
    }
}
