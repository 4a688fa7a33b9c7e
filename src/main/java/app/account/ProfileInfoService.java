package app.account;

import app.mappers.ProfileInfoConverter;

/**
 * The superapp API's profile info source; ProfileInfoDefaults reads its converter, the sign-up's password
 * check its users converter.
 */
public final class ProfileInfoService implements ProfileInfoApi {
    public final kotlin.Lazy<ProfileInfoConverter> profileInfoConverter = kotlin.LazyKt.lazy(ProfileInfoConverter::new);
    /** The converter of the account answers (the password check's), made on first use. */
    public final kotlin.Lazy<app.users.UsersApi> usersApiLazy = kotlin.LazyKt.lazy(app.users.UsersApi::new);

    @Override
    public jr.j_2<app.signup.WebAuthAnswer> requestAccessToken(long appId, app.oauth.OAuthParams2 params, String tokenKey) {
        auth.token.AuthorizeRequest request = new auth.token.AuthorizeRequest("https://" + app.core.AppContext.INSTANCE.getApiHost() + "/authorize", params, tokenKey);
        return jr.j_2.a(app.core2.AppUtils.apiRequestWithDefaults(request, app.core.AppContext.INSTANCE.getManager(), null, null, false, null, 30));
    }
}
