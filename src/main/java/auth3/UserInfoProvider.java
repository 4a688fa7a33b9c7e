/*
 * Builds an HTTP request for the current user's info from the session token, and parses the JSON
 * reply into a UserInfo. buildRequest sends the token as an access_token form parameter only when
 * the token is not empty, and sets the auth mode to match. createParser supplies a parser that
 * reads four string fields from the reply.
 */
package auth3;

import android.text.TextUtils;
import android.util.Pair;

import api.AdsSlots;
import api.ApiRequest;
import api.BuilderFinisher;

import java.util.LinkedList;

import org.json.JSONObject;

import session.Session;

import v7.State;

public class UserInfoProvider extends ApiRequest<UserInfo> {
   public Session session;

   public UserInfoProvider(Session session) {
      this.session = session;
   }

   @Override
   public BuilderFinisher buildRequest() {
      LinkedList headers = new LinkedList<>();
      LinkedList params = new LinkedList<>();
      BuilderFinisher.ContentType contentType = BuilderFinisher.ContentType.FORM_URL_ENCODED;
      String path = AdsSlots.USERINFO.getPath();
      String token = (String)this.session.token;
      // authMode is 1 when the token goes into the parameters, and 2 when the token is null or
      // empty, since TextUtils.isEmpty treats both as empty.
      int authMode;
      if (!TextUtils.isEmpty(token)) {
         params.add(new Pair("access_token", token));
         authMode = 1;
      } else {
         authMode = 2;
      }

      return new BuilderFinisher("https://oauth.example", path, authMode, headers, params, (String)null, contentType, (String)null);
   }

   @Override
   public State createParser() {
      return new UserInfoProvider.UserInfoParser();
   }

   public static class UserInfoParser extends State {
      private UserInfoParser() {
         super(6);
      }

      @Override
      public Object parse(JSONObject object) {
         // optString turns a missing key into an empty string. The values are passed to UserInfo
         // in the order name, image, email, id, which differs from the order they are read.
         String email = object.optString("email");
         String name = object.optString("name");
         String image = object.optString("image");
         String id = object.optString("id");
         return new UserInfo(name, image, email, id);
      }
   }
}
