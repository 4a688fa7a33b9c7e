package passport;

/**
 * Reads profile data and submits it. The submission yields user info paired with profile data.
 */
public interface PassportProfileContract {
    jr.Single<ProfileProviderData> getProfileData();

    jr.Single<hs.Pair<auth4.UserInfo, ProfileProviderData>> submitProfile(ProfileProviderData profileProviderData);
}
