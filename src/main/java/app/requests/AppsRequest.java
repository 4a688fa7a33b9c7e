/*
 * Builds API requests for action-menu apps, policy confirmation, app credentials, leaderboards,
 * embedded URLs, subscriptions and screen-name lookup, and parses each response into a matching
 * result. Each constructor sets the method name and parameters and stores a variant code.
 * parseResponse later switches on that code, so the variant must match the method the request was
 * built for. Variants 4 and 6 go through parseItems, which switches on the same field, and
 * variants 0 and 1 go through parseOk. In parseItems a missing array yields v_2.a rather than
 * null, while missing required keys throw JSONException.
 */
package app.requests;

import android.text.TextUtils;

import com.vk.dto.common.id.UserId;

import kotlin.Pair;
import kotlin.Unit;

import is.v_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import actions.DefaultAction;

import app.leaderboard.ActivityLifecycleHandler;
import app.leaderboard.ApiApplication;
import app.leaderboard.LeaderboardResult;
import app.leaderboard.WebGameLeaderboard;

import api.requests.Order;

import auth2.RequestParams;

import auth4.VkAuthAppCredentials;

import links.ObjectLink;

import app.list.UserItem;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsRequest extends ResponseParser {
   // Selects the API method this request was built for and how its response is parsed.
   public int variant;

   /**
    * Apart from the null check, the response body is ignored, and both branches report success as
    * true.
    */
   public Boolean parseOk(JSONObject responseJson) {
      switch (this.variant) {
         case 0:
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            return true;
         default:
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            return true;
      }
   }

   @Override
   public Object parseResponse(JSONObject responseJson) throws JSONException {
      // The constructors that build variants 2, 3, 4 and 5 set the code themselves; the others
      // take it from the caller. So 6 selects the credentials parser, and 7 or any unlisted code
      // falls to the ObjectLink branch.
      switch (this.variant) {
         case 0:
            return this.parseOk(responseJson);
         case 1:
            return this.parseOk(responseJson);
         case 2: {
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            // Both response and items are read with getters that throw JSONException when the key
            // is missing.
            JSONObject response = responseJson.getJSONObject("response");
            JSONArray items = response.getJSONArray("items");
            List apps;
            Object parsed;
            if (items != null) {
               ArrayList appList = new ArrayList(items.length());
               apps = appList;
               parsed = appList;
               int count = items.length();

               for (int i = 0; i < count; i++) {
                  // Entries that are not objects are skipped, but an object without an app key
                  // throws.
                  JSONObject item = items.optJSONObject(i);
                  if (item != null) {
                     JSONObject app = item.getJSONObject("app");
                     Intrinsics.checkNotNullExpressionValue(app, "it.getJSONObject(\"app\")");
                     appList.add(ApiApplication.CREATOR.fromJson(app));
                  }
               }
            } else {
               apps = null;
               parsed = null;
            }

            // When no list was built, the result gets v_2.a instead of a null list.
            if (parsed == null) {
               apps = v_2.a;
            }

            // A missing title becomes an empty string rather than null.
            String title = response.optString("title", "");
            Intrinsics.checkNotNullExpressionValue(title, "response.optString(\"title\", \"\")");
            return new LeaderboardResult(title, apps);
         }
         case 3:
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            JSONObject embedJson = responseJson.getJSONObject("response");
            Intrinsics.checkNotNullExpressionValue(embedJson, "responseJson.getJSONObject(\"response\")");
            // view_url is required, while original_url is optional and stays null when absent.
            String viewUrl = embedJson.getString("view_url");
            Intrinsics.checkNotNullExpressionValue(viewUrl, "json.getString(\"view_url\")");
            String originalUrl = embedJson.optString("original_url", null);
            return new ActivityLifecycleHandler(viewUrl, originalUrl);
         case 4:
            return this.parseItems(responseJson);
         case 5:
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            JSONObject orderJson = responseJson.getJSONObject("response");
            Intrinsics.checkNotNullExpressionValue(orderJson, "responseJson.getJSONObject(\"response\")");
            // The order body under response is parsed entirely by Order.parseOrder.
            return Order.parseOrder(orderJson);
         case 6:
            return this.parseItems(responseJson);
         default:
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            Object link = null;

            // Any parse failure falls back to an "unknown" link below.
            try {
               JSONObject linkJson = responseJson.getJSONObject("response");
               long objectId = linkJson.getLong("object_id");
               // group_id is optional and reads as 0 when absent; object_id and type must be
               // present or the catch below takes over.
               long groupId = linkJson.optLong("group_id");
               String type = linkJson.getString("type");
               Intrinsics.checkNotNullExpressionValue(type, "json.getString(\"type\")");
               link = new ObjectLink(objectId, groupId, type);
            } catch (Throwable e) {
            }

            if (link == null) {
               // This sentinel link has both ids set to -1 and the type unknown, so the method
               // never returns null.
               link = new ObjectLink(-1L, -1L, "unknown");
            }

            return link;
      }
   }

   public List parseItems(JSONObject responseJson) throws JSONException {
      List result;
      switch (this.variant) {
         case 4: {
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            JSONObject response = responseJson.getJSONObject("response");
            // If items or profiles is missing, the block is skipped and the result becomes v_2.a
            // at the end of the case. The break inside the block is what stops a filled list from
            // being replaced.
            JSONArray items = response.optJSONArray("items");
            if (items != null) {
               JSONArray profiles = response.optJSONArray("profiles");
               if (profiles != null) {
                  UserItem.Creator userCreator = UserItem.CREATOR;
                  // Profiles are keyed by their id so each leaderboard row can find its user. A
                  // later profile with the same id replaces an earlier one, and entries that are
                  // not objects are skipped.
                  LinkedHashMap users = new LinkedHashMap();
                  int profileCount = profiles.length();

                  for (int i = 0; i < profileCount; i++) {
                     Object profile = profiles.get(i);
                     JSONObject profileJson;
                     if (profile instanceof JSONObject) {
                        profileJson = (JSONObject) profile;
                     } else {
                        profileJson = null;
                     }

                     if (profileJson != null) {
                        UserItem user = userCreator.fromJson(profileJson);
                        users.put(user.id, user);
                     }
                  }

                  result = new ArrayList(items.length());
                  int itemCount = items.length();

                  for (int i = 0; i < itemCount; i++) {
                     // Every item must be an object with a user_id; otherwise getJSONObject or
                     // getLong throws.
                     JSONObject itemJson = items.getJSONObject(i);
                     Intrinsics.checkNotNullExpressionValue(itemJson, "this.getJSONObject(i)");
                     WebGameLeaderboard.Creator leaderboardCreator = WebGameLeaderboard.CREATOR;
                     Objects.requireNonNull(leaderboardCreator);
                     long rawUserId = itemJson.getLong("user_id");
                     rs.a_2<Unit> defaultAction = DefaultAction.action;
                     UserId userId = new UserId(rawUserId);
                     String points = itemJson.optString("points");
                     String level = itemJson.optString("level");
                     String scoreText = itemJson.optString("score");
                     // A row whose user has no profile in the map gets a null user.
                     UserItem user = (UserItem) users.get(userId);
                     int score;
                     boolean isScoreBased;
                     // The score comes from the first non-empty field among points, level and
                     // score. points and score mark the row as score based; level does not. For
                     // example, empty points with level "12" parses "12" and sets isScoreBased to
                     // false, and if all three are empty the score is 0.
                     if (TextUtils.isEmpty(points)) {
                        if (!TextUtils.isEmpty(level)) {
                           Intrinsics.checkNotNullExpressionValue(level, "level");
                           score = leaderboardCreator.parseScore(level);
                           isScoreBased = false;
                        } else if (!TextUtils.isEmpty(scoreText)) {
                           Intrinsics.checkNotNullExpressionValue(scoreText, "score");
                           score = leaderboardCreator.parseScore(scoreText);
                           isScoreBased = true;
                        } else {
                           score = 0;
                           isScoreBased = false;
                        }
                     } else {
                        Intrinsics.checkNotNullExpressionValue(points, "points");
                        score = leaderboardCreator.parseScore(points);
                        isScoreBased = true;
                     }

                     result.add(new WebGameLeaderboard(user, userId, score, 0, isScoreBased, 8));
                  }
                  break;
               }
            }

            result = v_2.a;
            break;
         }
         default: {
            Intrinsics.checkNotNullParameter(responseJson, "responseJson");
            // A missing response object throws, while a missing tokens array gives v_2.a.
            JSONArray tokens = responseJson.getJSONObject("response").optJSONArray("tokens");
            if (tokens != null) {
               result = new ArrayList(tokens.length());
               int count = tokens.length();

               for (int i = 0; i < count; i++) {
                  // Non-object entries are skipped. token and uuid are required, ttl defaults to 0,
                  // first_name and last_name to an empty string and the other fields to null.
                  JSONObject tokenJson = tokens.optJSONObject(i);
                  if (tokenJson != null) {
                     String token = tokenJson.getString("token");
                     Intrinsics.checkNotNullExpressionValue(token, "json.getString(\"token\")");
                     int ttl = tokenJson.optInt("ttl", 0);
                     String uuid = tokenJson.getString("uuid");
                     Intrinsics.checkNotNullExpressionValue(uuid, "json.getString(\"uuid\")");
                     String firstName = tokenJson.optString("first_name", "");
                     Intrinsics.checkNotNullExpressionValue(firstName, "json.optString(\"first_name\", \"\")");
                     String lastName = tokenJson.optString("last_name", "");
                     Intrinsics.checkNotNullExpressionValue(lastName, "json.optString(\"last_name\", \"\")");
                     String phone = tokenJson.optString("phone", null);
                     String photo50 = tokenJson.optString("photo_50", null);
                     String photo100 = tokenJson.optString("photo_100", null);
                     String photo200 = tokenJson.optString("photo_200", null);
                     String serviceInfo = tokenJson.optString("service_info", null);
                     VkAuthAppCredentials credentials = new VkAuthAppCredentials(token, ttl, uuid, firstName, lastName, phone, photo50, photo100, photo200, serviceInfo);
                     result.add(credentials);
                  }
               }
            } else {
               result = v_2.a;
            }
            break;
         }
      }

      return result;
   }

   public AppsRequest(int appId) {
      // Its response is parsed by variant 2 into a LeaderboardResult of applications.
      super("apps.getActionMenuApps");
      this.variant = 2;
      this.addIntParam("app_id", appId);
   }

   public AppsRequest(long appId, int variant) {
      // Variant 6 requests app credentials and adds the RequestParams pairs below. Any other
      // variant sends apps.confirmPolicy with only app_id.
      super(variant != 6 ? "apps.confirmPolicy" : "auth.getCredentialsForApp");
      this.variant = variant;
      if (variant != 6) {
         this.addLongParam("app_id", appId);
      } else {
         this.putLongParam("app_id", appId);

         // Each pair's first element is the key and its second the value. Both are cast to String,
         // so a non-string element fails with ClassCastException.
         for (Pair param : (ArrayList<Pair>) (ArrayList) new RequestParams().buildParams()) {
            this.addStringParam((String) param.getFirst(), (String) param.getSecond());
         }
      }
   }

   public AppsRequest(long appId, int global, int userResult) {
      // The leaderboard rows are read back by parseItems under variant 4, and global and
      // user_result are passed through unchanged.
      super("apps.getLeaderboardByApp");
      this.variant = 4;
      this.addIntParam("global", global);
      this.addIntParam("user_result", userResult);
      this.putLongParam("app_id", appId);
   }

   public AppsRequest(long appId, String url, long ownerId, String ref) {
      super("apps.getEmbeddedUrl");
      this.variant = 3;
      // Only url is null-checked. ref and ownerId are sent as given, so ref may be null when it
      // comes from the mask constructor.
      Intrinsics.checkNotNullParameter(url, "url");
      this.addLongParam("app_id", appId);
      this.addStringParam("url", url);
      this.addStringParam("ref", ref);
      this.addLongParam("owner_id", ownerId);
   }

   // Bits 4 and 8 of the mask replace ownerId and ref with their defaults.
   public AppsRequest(long appId, String url, long ownerId, String ref, int defaultsMask) {
      // Example: mask 12 sends owner_id 0 and a null ref, while mask 4 keeps ref and zeroes only
      // ownerId.
      this(appId, url, (defaultsMask & 4) != 0 ? 0L : ownerId, (defaultsMask & 8) != 0 ? null : ref);
   }

   public AppsRequest(long appId, String itemId, Integer orderId) {
      super("orders.createSubscription");
      this.variant = 5;
      // order_id is sent only when given; item_id and app_id are always added.
      if (orderId != null) {
         int orderIdValue = orderId;
         this.addIntParam("order_id", orderIdValue);
      }

      this.putStringParam("item_id", itemId);
      this.putLongParam("app_id", appId);
   }

   public AppsRequest(String methodOrScreenName, int variant) {
      // Variant 7 treats the string as a screen name for utils.resolveScreenName, and its response
      // lands in the ObjectLink branch. Any other variant uses the string itself as the method
      // name and adds no parameters.
      super(variant != 7 ? methodOrScreenName : "utils.resolveScreenName");
      this.variant = variant;
      Intrinsics.checkNotNullParameter(methodOrScreenName, variant != 7 ? "method" : "screenName");
      if (variant == 7) {
         this.addStringParam("screen_name", methodOrScreenName);
      }
   }
}
