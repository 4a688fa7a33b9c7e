/*
 * Declares the token request and a static default for the short profile request. That default
 * builds "account.getProfileShortInfo", applies an optional access token and super app token, and
 * maps the answer through ProfileInfoMapper in mode 0.
 */
package app.account;

import api.json.RequestParams;
import app.mappers.ProfileInfoConverter;
import app.parsers.ParserTypes;
import app.requests.ResponseParser;
import app.util.MiscUtilsKt;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public interface ProfileInfoApi {
  /** Asks the OAuth host for an app's access token with params; the answer's token is read under tokenKey. */
  jr.j_2<app.signup.WebAuthAnswer> requestAccessToken(long appId, app.oauth.OAuthParams2 params, String tokenKey);

  final class ProfileInfoDefaults {
    public static jr.q_2 fetchProfileShortInfo(ProfileInfoApi instance, String param1, String param2, int mask, Object arg) {
      // Mask bits clear arguments: 1 drops param1 and 2 drops param2, so mask 3 sends a request
      // with neither token.
      if ((mask & 1) != 0) {
        param1 = null;
      }
      if ((mask & 2) != 0) {
        param2 = null;
      }
      ProfileInfoService service = (ProfileInfoService) instance;
      Objects.requireNonNull(service);
      RequestParams params = new RequestParams<>("account.getProfileShortInfo", ParserTypes.PROFILE_SHORT_INFO);
      // When param2 is set, the token is put into params here and added to the request again
      // below.
      if (param2 != null) {
        RequestParams.putString$default(params, "super_app_token", param2, 0, 0, 12);
      }
      ResponseParser request = MiscUtilsKt.createRequest(params);
      if ((param1 != null ? 1 : 0) == 1) {
        // param1 replaces the request's access token and clears its secret.
        request.accessToken = param1;
        request.secret = null;
      }
      // A super app token switches the request to token-based access.
      if ((param2 != null ? 1 : 0) == 1) {
        Intrinsics.checkNotNull(param2);
        request.useSuperAppToken = true;
        request.anonymous = true;
        request.skipTokenCheck = true;
        request.addParam("super_app_token", param2);
      }
      jr.q_2 single = ResponseParser.toSingle(request, null, 1, null);
      // The converter comes from the service's lazy field and is reused on later calls.
      ProfileInfoConverter converter = (ProfileInfoConverter) service.profileInfoConverter.getValue();
      ProfileInfoMapper mapper = new ProfileInfoMapper(converter, 0);
      return new wr.n_2<>(single, mapper);
    }
  }
}
