/*
 * Describes saved users. UserEntry is a mutable record of one account with value equality over all
 * six fields. Store and Editor add users, Selection.Default marks one as chosen, and Defaults
 * provides an implementation whose isAvailable answers false for every user.
 */
package app.auth;

import android.content.Context;

import app.dispatch.StringBuilderAppender;
import app.hash.HashUtils;
import accounts.AccountProfileType;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;

public interface UserEntries {

    /**
     * Fields are public and mutable, and equals and hashCode read all of them, so changing an
     * entry held in a hash-based collection makes it unfindable there.
     */
    public static final class UserEntry {
        public String avatar;
        public String exchangeToken;
        public String name;
        public AccountProfileType profileType;
        public UserId userId;
        public boolean loggedIn;

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserEntry)) {
                return false;
            }
            UserEntry userEntry = (UserEntry) obj;
            return Intrinsics.areEqual(this.userId, userEntry.userId) && Intrinsics.areEqual(this.name, userEntry.name) && Intrinsics.areEqual(this.avatar, userEntry.avatar) && Intrinsics.areEqual(this.exchangeToken, userEntry.exchangeToken) && this.loggedIn == userEntry.loggedIn && this.profileType == userEntry.profileType;
        }

        public final int hashCode() {
            // userId and profileType are dereferenced, so either being null throws. avatar adds 0
            // when null, and name and exchangeToken go through HashUtils.addHash with multiplier
            // 31.
            int hashCode = this.userId.hashCode() * 31;
            int hashCode2 = HashUtils.addHash(this.name, hashCode, 31);
            String str2 = this.avatar;
            int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
            int hashCode4 = HashUtils.addHash(this.exchangeToken, hashCode3, 31);
            // loggedIn adds 1 when true and 0 when false before the final multiply by 31, after
            // which profileType's hash is added.
            int i = this.loggedIn ? 1 : 0;
            int hashCode5 = (hashCode4 + i) * 31;
            return this.profileType.hashCode() + hashCode5;
        }

        public final String toString() {
            UserId userId = this.userId;
            String str = this.name;
            String str2 = this.avatar;
            String str3 = this.exchangeToken;
            boolean z = this.loggedIn;
            AccountProfileType profileType = this.profileType;
            StringBuilder m = new StringBuilder();
            m.append("UserEntry(userId=");
            m.append(userId);
            m.append(", name=");
            m.append(str);
            m.append(", avatar=");
            StringBuilderAppender.append(m, str2, ", exchangeToken=", str3, ", loggedIn=");
            m.append(z);
            m.append(", profileType=");
            m.append(profileType);
            m.append(")");
            return m.toString();
        }
    }

    /** A store of the saved users. */
    interface Store extends UserEntries {

        /** A store that takes one more user, as the exchange screen adds a user the server names. */
        interface Editor extends Store {
            void addEntry(Context context, UserId userId);
        }
    }

    /** The saved users one of which is the chosen one. */
    interface Selection {

        /** A store that marks the user picked on the exchange screen as the chosen one. */
        interface Default extends UserEntries {
            void select(Context context, UserId userId);
        }
    }

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final UserEntries DEFAULT_PROVIDER = new UserEntries() {
            // Checks both arguments for null, throwing if either is, then reports that no user is
            // available.
            public final boolean isAvailable(Context context, UserId userId) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(userId, "userId");
                return false;
            }
        };
    }
}
