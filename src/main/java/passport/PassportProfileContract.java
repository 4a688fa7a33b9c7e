/*
 * Contract to load profile data and to submit it, getting user info paired with profile data back.
 */
package passport;

public interface PassportProfileContract {
    jr.q_2<ProfileProviderData> getProfileData();

    jr.q_2<kotlin.Pair<auth4.UserInfo, ProfileProviderData>> submitProfile(ProfileProviderData profileProviderData);
}
