/*
 * Immutable pairing of a short profile with an optional superapp token, compared, hashed and
 * printed by both fields. The profile is required at construction, while a null token is allowed
 * and hashes as 0.
 */
package passport;

import app.font.Intrinsics;

public final class ProfileProviderData {
    public final app.account2.ProfileShortInfo profileData;
    public final String superappToken;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileProviderData)) {
            return false;
        }
        ProfileProviderData profileProviderData = (ProfileProviderData) obj;
        if (!Intrinsics.areEqual(this.profileData, profileProviderData.profileData)) {
            return false;
        }
        return Intrinsics.areEqual(this.superappToken, profileProviderData.superappToken);
    }

    @Override
    public int hashCode() {
        // Example: a profile hash of 3 and a token hash of 5 give 3 * 31 + 5 = 98.
        int hashCode = this.profileData.hashCode() * 31;
        String str = this.superappToken;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "ProfileProviderData(profileData=" + this.profileData + ", superappToken=" + this.superappToken + ")";
    }

    public ProfileProviderData(app.account2.ProfileShortInfo profileShortInfo, String str) {
        Intrinsics.checkNotNullParameter(profileShortInfo, "profileData");
        this.profileData = profileShortInfo;
        this.superappToken = str;
    }
}
