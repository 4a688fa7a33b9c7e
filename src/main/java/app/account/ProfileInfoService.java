package app.account;

import app.mappers.ProfileInfoConverter;

/**
 * The superapp API's profile info source; ProfileInfoDefaults reads its converter.
 */
public final class ProfileInfoService implements ProfileInfoApi {
    public final hs.h_2<ProfileInfoConverter> profileInfoConverter = hs.i_2.b(ProfileInfoConverter::new);
}
