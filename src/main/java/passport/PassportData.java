/*
 * Models passport data in two forms: an older one holding a short profile and a newer one holding
 * NewData, each with an optional superapp token. Both subclasses pass their token to the abstract
 * base and also keep it themselves, and they override getToken and getProfile so callers can read
 * both without knowing the form. Equality, hashing and text cover each form's payload and token.
 * The newer form finds its profile inside a connected VK Connect state.
 */
package passport;

import app.font.Intrinsics;

import app.account2.ProfileShortInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PassportData {
    /**
     * Set only by the constructor; both subclasses pass their own superapp token here.
     */
    public final String token;

    public abstract ProfileShortInfo getProfile();

    /**
     * The marker argument is not read; subclasses pass null.
     */
    public PassportData(String str, DefaultConstructorMarker marker) {
        this.token = str;
    }

    /**
     * Both subclasses override this to return their own token field, which holds the same value.
     */
    public String getToken() {
        return this.token;
    }

    public static final class OldPassport extends PassportData {
        public final ProfileShortInfo profile;
        public final String superappToken;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OldPassport)) {
                return false;
            }
            OldPassport oldPassport = (OldPassport) obj;
            if (!Intrinsics.areEqual(this.profile, oldPassport.profile)) {
                return false;
            }
            return Intrinsics.areEqual(this.superappToken, oldPassport.superappToken);
        }

        @Override
        public int hashCode() {
            // Example: a profile hash of 2 and a null token give 2 * 31 + 0 = 62.
            int hashCode = this.profile.hashCode() * 31;
            String str = this.superappToken;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return "OldPassport(profile=" + this.profile + ", superappToken=" + this.superappToken + ")";
        }

        /**
         * The profile must not be null; the token may be.
         */
        public OldPassport(ProfileShortInfo profileShortInfo, String str) {
            super(str, null);
            Intrinsics.checkNotNullParameter(profileShortInfo, "profile");
            this.profile = profileShortInfo;
            this.superappToken = str;
        }

        @Override
        public String getToken() {
            return this.superappToken;
        }

        @Override
        public ProfileShortInfo getProfile() {
            return this.profile;
        }
    }

    public static final class NewPassport extends PassportData {
        public final NewData data;
        public final String superappToken;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewPassport)) {
                return false;
            }
            NewPassport newPassport = (NewPassport) obj;
            if (!Intrinsics.areEqual(this.data, newPassport.data)) {
                return false;
            }
            return Intrinsics.areEqual(this.superappToken, newPassport.superappToken);
        }

        @Override
        public int hashCode() {
            // Same scheme as the older form; because the constructor does not check data, a null
            // data makes this throw NullPointerException.
            int hashCode = this.data.hashCode() * 31;
            String str = this.superappToken;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            return "NewPassport(data=" + this.data + ", superappToken=" + this.superappToken + ")";
        }

        public NewPassport(NewData newData, String str) {
            super(str, null);
            this.data = newData;
            this.superappToken = str;
        }

        @Override
        public String getToken() {
            return this.superappToken;
        }

        @Override
        public ProfileShortInfo getProfile() {
            // Works only when the connect state is the Connected kind; any other kind throws
            // ClassCastException, and a null data or connect state throws NullPointerException.
            return ((VkConnectState.Connected) this.data.vkConnect).profile;
        }
    }
}
