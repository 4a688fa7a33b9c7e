/*
 * Holds how a sign-in started as a value that can be sent in a Parcel. The flag-mask constructor
 * and copy$default let callers leave fields null or keep an existing instance's fields. equals and
 * hashCode cover all four fields. writeToParcel and CREATOR must handle the fields in the same
 * order.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is known about how a sign-in started: the fast-login user picked, the session and OAuth
 * ids, and the flow kind. Passed with each auth request and kept in the sign-up data.
 */
public final class AuthMetaInfo implements Parcelable {
    /**
     * Every field is null here, and DEFAULT is this same instance.
     */
    public static final AuthMetaInfo EMPTY = new AuthMetaInfo(null, null, null, null);
    public static final AuthMetaInfo DEFAULT = EMPTY;

    public final FastLoginModifiedUser modifiedUser;
    public final String sessionId;
    public final String oauthUuid;
    public final com.vk.auth.main.d_2 authFlow;

    public AuthMetaInfo(FastLoginModifiedUser modifiedUser, String sessionId, String oauthUuid, com.vk.auth.main.d_2 authFlow) {
        this.modifiedUser = modifiedUser;
        this.sessionId = sessionId;
        this.oauthUuid = oauthUuid;
        this.authFlow = authFlow;
    }

    /** Bits 1, 2, 4, 8 of flags mark the arguments left at their default, null. */
    public AuthMetaInfo(FastLoginModifiedUser modifiedUser, String sessionId, String oauthUuid, com.vk.auth.main.d_2 authFlow, int flags) {
        // For example, flags 3 (bits 1 and 2) gives null modifiedUser and sessionId, while
        // oauthUuid and authFlow keep the passed values.
        this((flags & 1) != 0 ? null : modifiedUser, (flags & 2) != 0 ? null : sessionId,
                (flags & 4) != 0 ? null : oauthUuid, (flags & 8) != 0 ? null : authFlow);
    }

    /** A copy of info; bits 1, 2, 4, 8 of flags keep info's own value instead of the argument. */
    public static AuthMetaInfo copy$default(AuthMetaInfo info, FastLoginModifiedUser modifiedUser, String sessionId, String oauthUuid, com.vk.auth.main.d_2 authFlow, int flags) {
        // For example, flags 14 (bits 2, 4 and 8) takes only modifiedUser from the argument and
        // keeps info's sessionId, oauthUuid and authFlow; flags 0 takes every argument as passed.
        return new AuthMetaInfo((flags & 1) != 0 ? info.modifiedUser : modifiedUser, (flags & 2) != 0 ? info.sessionId : sessionId,
                (flags & 4) != 0 ? info.oauthUuid : oauthUuid, (flags & 8) != 0 ? info.authFlow : authFlow);
    }

    /**
     * Forwards unchanged to copy$default, so the flag bits mean the same here.
     */
    public static AuthMetaInfo copyDefault(AuthMetaInfo info, FastLoginModifiedUser modifiedUser, String sessionId, String oauthUuid, com.vk.auth.main.d_2 authFlow, int flags) {
        return copy$default(info, modifiedUser, sessionId, oauthUuid, authFlow, flags);
    }

    /**
     * Another name for the same copy, with the same flag rules.
     */
    public static AuthMetaInfo create(AuthMetaInfo info, FastLoginModifiedUser modifiedUser, String sessionId, String oauthUuid, com.vk.auth.main.d_2 authFlow, int flags) {
        return copy$default(info, modifiedUser, sessionId, oauthUuid, authFlow, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthMetaInfo)) return false;
        AuthMetaInfo other = (AuthMetaInfo) o;
        // authFlow can be compared with == because it is an enum constant, as its name() and
        // valueOf use shows.
        return java.util.Objects.equals(modifiedUser, other.modifiedUser) && java.util.Objects.equals(sessionId, other.sessionId)
                && java.util.Objects.equals(oauthUuid, other.oauthUuid) && authFlow == other.authFlow;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(modifiedUser, sessionId, oauthUuid, authFlow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also writes a null modifiedUser. The write order here must match the read
        // order in createFromParcel.
        dest.writeValue(modifiedUser);
        dest.writeString(sessionId);
        dest.writeString(oauthUuid);
        // The flow is stored by its constant name. Reading it back uses valueOf, so a name that no
        // longer matches a constant makes createFromParcel throw IllegalArgumentException.
        dest.writeString(authFlow == null ? null : authFlow.name());
    }

    public static final Creator<AuthMetaInfo> CREATOR = new Creator<AuthMetaInfo>() {
        @Override
        public AuthMetaInfo createFromParcel(Parcel source) {
            // Reads with this class's loader, in the same order writeToParcel wrote the fields.
            FastLoginModifiedUser user = (FastLoginModifiedUser) source.readValue(AuthMetaInfo.class.getClassLoader());
            String sessionId = source.readString();
            String oauthUuid = source.readString();
            String flow = source.readString();
            return new AuthMetaInfo(user, sessionId, oauthUuid, flow == null ? null : com.vk.auth.main.d_2.valueOf(flow));
        }

        @Override
        public AuthMetaInfo[] newArray(int size) {
            return new AuthMetaInfo[size];
        }
    };
}
