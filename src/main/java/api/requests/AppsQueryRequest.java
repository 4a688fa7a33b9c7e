/*
 * Builds app, order and auth API requests over ResponseParser and turns each JSON reply into a
 * typed result. Each constructor names the API method, stores a fixed responseType code and puts
 * its parameters. parseResponse later switches on that same code, so the code set at construction
 * is the only link between the method called and the parser used. Codes 2 and 5 return lists
 * through parseList, which switches on responseType again. Code 6 falls to the default branch of
 * parseResponse.
 */
package api.requests;

import app.leaderboard.LaunchParams;
import app.leaderboard.PermissionsResponse;
import app.leaderboard.AppMenuState;
import app.leaderboard.AppSubscription;
import app.leaderboard.SecretHash;
import app.requests.ResponseParser;
import auth2.RequestParams;
import auth4.ServiceCredentials;
import auth4.VkAuthAppScope;
import kotlin.Pair;
import app.list.UserItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppsQueryRequest extends ResponseParser {
    // selects both the called method and how its response is parsed
    public final int responseType;

    /**
     * Asks apps.getDevicePermissions for one app. Code 6 has no case of its own, so the reply goes
     * through the default branch and becomes a PermissionsResponse.
     */
    public AppsQueryRequest(long appId) {
        super("apps.getDevicePermissions");
        this.responseType = 6;
        putLongValue("app_id", appId);
    }

    /**
     * Every branch except 2 and 5 needs a top-level response object, and getJSONObject throws
     * JSONException when it is absent. Branches 2 and 5 hand the whole reply to parseList.
     */
    @Override
    public Object parseResponse(JSONObject responseJson) throws JSONException {
        boolean z;
        switch (this.responseType) {
            case 0:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject, "responseJson.getJSONObject(\"response\")");
                return new AppMenuState(jSONObject);
            case 1:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject2 = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "responseJson.getJSONObject(\"response\")");
                // responseType 1 belongs to apps.getAppLaunchParams, and its response object is
                // wrapped in LaunchParams.
                return new LaunchParams(jSONObject2);
            case 2:
                return parseList(responseJson);
            case 3:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject3 = responseJson.getJSONObject("response");
                // sign and ts are required and throw JSONException when missing. request_id uses
                // optString, so a missing one gives an empty string rather than null.
                String string = jSONObject3.getString("sign");
                Intrinsics.checkNotNullExpressionValue(string, "getString(\"sign\")");
                return new SecretHash(string, jSONObject3.getLong("ts"), jSONObject3.optString("request_id"));
            case 4:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject4 = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject4, "response");
                // Every subscription field is read with an opt call, so a missing number becomes 0
                // and a missing string becomes an empty string; only a missing response object
                // makes this branch throw. For example, a response holding just id 7 and a status
                // gives id 7, price 0 and an empty title.
                int optInt = jSONObject4.optInt("id");
                String optString = jSONObject4.optString("item_id");
                Intrinsics.checkNotNullExpressionValue(optString, "json.optString(\"item_id\")");
                String optString2 = jSONObject4.optString("status");
                Intrinsics.checkNotNullExpressionValue(optString2, "json.optString(\"status\")");
                int optInt2 = jSONObject4.optInt("price");
                int optInt3 = jSONObject4.optInt("period");
                long optLong = jSONObject4.optLong("create_time");
                long optLong2 = jSONObject4.optLong("update_time");
                long optLong3 = jSONObject4.optLong("period_start_time");
                String optString3 = jSONObject4.optString("photo_url");
                Intrinsics.checkNotNullExpressionValue(optString3, "json.optString(\"photo_url\")");
                String optString4 = jSONObject4.optString("title");
                Intrinsics.checkNotNullExpressionValue(optString4, "json.optString(\"title\")");
                String optString5 = jSONObject4.optString("application_name");
                Intrinsics.checkNotNullExpressionValue(optString5, "json.optString(\"application_name\")");
                long optLong4 = jSONObject4.optLong("expire_time");
                long optLong5 = jSONObject4.optLong("trial_expire_time");
                int optInt4 = jSONObject4.optInt("app_id");
                String optString6 = jSONObject4.optString("cancel_reason");
                // z ends false only when cancel_reason is non-null and zs.n_2.O returns false for
                // it. The fifteenth constructor argument is true ^ z, so it is true in exactly
                // that case. Both returns build the same object and differ only in z.
                if (optString6 != null && !zs.n_2.O(optString6)) {
                    z = false;
                    return new AppSubscription(optInt, optString, optString2, optInt2, optInt3, optLong, optLong2, optLong3, optString3, optString4, optString5, optLong4, optLong5, optInt4, true ^ z, jSONObject4.optBoolean("is_game", false));
                }
                z = true;
                return new AppSubscription(optInt, optString, optString2, optInt2, optInt3, optLong, optLong2, optLong3, optString3, optString4, optString5, optLong4, optLong5, optInt4, true ^ z, jSONObject4.optBoolean("is_game", false));
            case 5:
                return parseList(responseJson);
            default:
                // Reached for code 6 and for any code without its own case. It builds a
                // PermissionsResponse from two optional arrays and two optional strings.
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject5 = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject5, "responseJson.getJSONObject(\"response\")");
                // Stays null when vk_connect_permissions is absent, so the scope list passed on is
                // null rather than empty, unlike the permissions list below.
                ArrayList arrayList = null;
                JSONArray optJSONArray = jSONObject5.optJSONArray("vk_connect_permissions");
                if (optJSONArray != null) {
                    ArrayList arrayList2 = new ArrayList(optJSONArray.length());
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        // Entries that are not JSON objects are skipped, so the result can be
                        // shorter than the array. An object without name throws JSONException.
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            String optString7 = optJSONObject.optString("description");
                            // description becomes null when it is missing or when kotlin.text.StringsKt.isBlank returns
                            // true for it.
                            optString7 = (optString7 == null || kotlin.text.StringsKt.isBlank(optString7) ? 1 : 0) != 0 ? null : optString7;
                            String string2 = optJSONObject.getString("name");
                            Intrinsics.checkNotNullExpressionValue(string2, "json.getString(\"name\")");
                            String optString8 = optJSONObject.optString("title");
                            Intrinsics.checkNotNullExpressionValue(optString8, "json.optString(\"title\")");
                            arrayList2.add(new VkAuthAppScope(string2, optString8, optString7));
                        }
                    }
                    arrayList = arrayList2;
                }
                // A missing permissions array yields is.v_2.a in place of a built list. Entries of
                // a present array are read by index with getString.
                JSONArray optJSONArray2 = jSONObject5.optJSONArray("permissions");
                List permissions;
                if (optJSONArray2 != null) {
                    ArrayList arrayList3 = new ArrayList(optJSONArray2.length());
                    int length2 = optJSONArray2.length();
                    for (int i2 = 0; i2 < length2; i2++) {
                        arrayList3.add(optJSONArray2.getString(i2));
                    }
                    permissions = arrayList3;
                } else {
                    permissions = is.v_2.a;
                }
                // terms and privacy_policy fall back to empty strings when absent.
                String optString9 = jSONObject5.optString("terms");
                return new PermissionsResponse(arrayList, permissions, optString9, jSONObject5.optString("privacy_policy"));
        }
    }

    /**
     * Asks orders.getUserSubscription. The int argument is sent as subscription_id, and code 4
     * turns the reply into an AppSubscription.
     */
    public AppsQueryRequest(long appId, int count) {
        super("orders.getUserSubscription");
        this.responseType = 4;
        putInt("subscription_id", count);
        putLong("app_id", appId);
    }

    /**
     * Asks auth.getCredentialsForService with the caller's identity and device fields, then
     * appends the RequestParams pairs. Code 5 routes the reply through the default branch of
     * parseList, giving a list of ServiceCredentials.
     */
    public AppsQueryRequest(String uuid, long timestamp, int appId, String packageName, String digestHash, String sdkVersion, String clientDeviceId, String clientExternalDeviceId) {
        super("auth.getCredentialsForService");
        this.responseType = 5;
        putString("uuid", uuid);
        putLong("timestamp", timestamp);
        putInt("app_id", appId);
        putString("package", packageName);
        putString("digest_hash", digestHash);
        putString("v_sdk", sdkVersion);
        putString("client_device_id", clientDeviceId);
        putString("client_external_device_id", clientExternalDeviceId);
        // Each pair's first and second parts are cast to String and put after the explicit
        // parameters. A pair holding a non-String value would throw ClassCastException here.
        Iterator it = new RequestParams().buildParams().iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            putString((String) pair.getFirst(), (String) pair.getSecond());
        }
    }

    /**
     * Asks apps.getSecretHash, sending request_id only when non-null. Code 3 parses sign, ts and
     * request_id into a SecretHash.
     */
    public AppsQueryRequest(long appId, String requestId) {
        super("apps.getSecretHash");
        this.responseType = 3;
        putLong("app_id", appId);
        if (requestId != null) {
            putString("request_id", requestId);
        }
    }

    /**
     * Asks orders.createOrder for an item, adding order_id only when orderId is non-null. Code 0
     * builds an AppMenuState from the response object.
     */
    public AppsQueryRequest(long appId, String itemId, Integer orderId) {
        super("orders.createOrder");
        this.responseType = 0;
        putLong("app_id", appId);
        putString("item_id", itemId);
        if (orderId != null) {
            putInt("order_id", orderId);
        }
    }

    /**
     * Asks apps.getFriendsList for friends of type invite, paged by offset and count, with
     * extended set to 1 and a fixed field list. Code 2 turns the items into UserItem objects in
     * parseList.
     */
    public AppsQueryRequest(long appId, int offset, int count) {
        super("apps.getFriendsList");
        this.responseType = 2;
        putLong("app_id", appId);
        putString("type", "invite");
        putInt("count", count);
        putInt("offset", offset);
        putInt("extended", 1);
        putString("fields", "id,first_name,last_name,sex,photo_200");
    }

    /**
     * Parses list replies, again keyed on responseType. Code 2 reads response.items as users; any
     * other code reads a top-level response array as service credentials.
     */
    public List parseList(JSONObject responseJson) throws JSONException {
        switch (this.responseType) {
            case 2:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                // Both the response object and its items array are optional here. If either is
                // missing, is.v_2.a is returned instead of a built list.
                JSONObject optJSONObject = responseJson.optJSONObject("response");
                if (optJSONObject != null) {
                    JSONArray optJSONArray = optJSONObject.optJSONArray("items");
                    if (optJSONArray != null) {
                        ArrayList arrayList = new ArrayList(optJSONArray.length());
                        int length = optJSONArray.length();
                        for (int i = 0; i < length; i++) {
                            // getJSONObject is strict, so one non-object element makes the whole
                            // parse throw JSONException. The credentials branch below skips such
                            // elements instead.
                            JSONObject item = optJSONArray.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(item, "this.getJSONObject(i)");
                            arrayList.add(UserItem.CREATOR.parseJson(item));
                        }
                        return arrayList;
                    }
                }
                return is.v_2.a;
            default:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                // Here response must be an array. When it is absent or of another type,
                // optJSONArray gives null and is.v_2.a is returned.
                JSONArray optJSONArray2 = responseJson.optJSONArray("response");
                if (optJSONArray2 != null) {
                    ArrayList arrayList2 = new ArrayList(optJSONArray2.length());
                    int length2 = optJSONArray2.length();
                    for (int i2 = 0; i2 < length2; i2++) {
                        JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i2);
                        if (optJSONObject2 != null) {
                            // token, first_name, last_name, weight and user_hash are required and
                            // throw JSONException when missing. ttl defaults to -1, and phone, the
                            // three photo sizes and service_info become null when absent.
                            String string = optJSONObject2.getString("token");
                            Intrinsics.checkNotNullExpressionValue(string, "json.getString(\"token\")");
                            long optLong = optJSONObject2.optLong("ttl", -1L);
                            String string2 = optJSONObject2.getString("first_name");
                            Intrinsics.checkNotNullExpressionValue(string2, "json.getString(\"first_name\")");
                            String string3 = optJSONObject2.getString("last_name");
                            Intrinsics.checkNotNullExpressionValue(string3, "json.getString(\"last_name\")");
                            String optString = optJSONObject2.optString("phone", null);
                            String optString2 = optJSONObject2.optString("photo_50", null);
                            String optString3 = optJSONObject2.optString("photo_100", null);
                            String optString4 = optJSONObject2.optString("photo_200", null);
                            String optString5 = optJSONObject2.optString("service_info", null);
                            int i3 = optJSONObject2.getInt("weight");
                            String string4 = optJSONObject2.getString("user_hash");
                            Intrinsics.checkNotNullExpressionValue(string4, "json.getString(\"user_hash\")");
                            arrayList2.add(new ServiceCredentials(string, optLong, string2, string3, optString, optString2, optString3, optString4, optString5, i3, string4));
                        }
                    }
                    return arrayList2;
                }
                return is.v_2.a;
        }
    }

    /**
     * Asks apps.getAppLaunchParams, sending the app id as mini_app_id along with the referer. When
     * groupId is non-null, its unboxed value goes out as group_id.
     */
    public AppsQueryRequest(long appId, String referer, Long groupId) {
        super("apps.getAppLaunchParams");
        this.responseType = 1;
        putLongValue("mini_app_id", appId);
        putStringValue("referer", referer);
        if (groupId != null) {
            putLongValue("group_id", groupId.longValue());
        }
    }
}
