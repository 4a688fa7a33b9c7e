/*
 * Builds auth, app, widget and order API requests over ResponseParser and parses each reply into a
 * typed value. Every constructor fixes the API method and a responseType code and puts its
 * parameters. parseResponse then switches on the same code to pick a parser. One constructor takes
 * the code from its caller and uses it both to choose among three methods and as the parse code.
 * The confirmOrder constructor also reads static build and store settings to fill no_inapp.
 */
package api.requests;

import android.text.TextUtils;

import app.build.AppBuildInfo;
import app.build.AppMetadataHolder;
import app.build.StoreType;
import app.leaderboard.ApiApplication;
import app.leaderboard.ButtonCheckedState;
import app.leaderboard.GroupInstallInfo;
import app.requests.ResponseParser;
import auth2.RequestParams;
import auth4.SuperappTokenResponse;
import auth4.ValidatePhoneCheckResponse;
import groups.GroupInfo;
import kotlin.Pair;
import kotlin.Lazy;
import utils.ApiCall;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MiscApiRequest extends ResponseParser {
    // selects both the called method and how its response is parsed
    public final int responseType;

    /**
     * Asks auth.getContinuationForService with a silent token, its uuid and a phone validation
     * sid, with withAuth set. Code 8 extracts super_app_token into a SuperappTokenResponse.
     */
    public MiscApiRequest(int appId, String silentToken, String silentTokenUuid, String phoneValidationSid) {
        super("auth.getContinuationForService");
        this.responseType = 8;
        putInt("app_id", appId);
        putString("silent_token", silentToken);
        putString("silent_token_uuid", silentTokenUuid);
        putString("phone_validation_sid", phoneValidationSid);
        this.withAuth = true;
    }

    /**
     * Each branch matches one constructor's code: 0 widget preview, 1 confirmOrder, 2 apps.get
     * when built with count 2, 3 checkAllowedScopes, 4 getGroupsList, 5 needToShowAction, 6
     * confirmSubscription, 7 resumeSubscription, 8 continuation token, and the default branch for
     * 9 from auth.validatePhoneCheck.
     */
    @Override
    public Object parseResponse(JSONObject responseJson) throws JSONException {
        switch (this.responseType) {
            case 0:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject, "responseJson.getJSONObject(\"response\")");
                return jSONObject;
            case 1:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                // getInt throws JSONException when response is missing. Any value other than 1,
                // such as 0 or 2, gives FAILURE.
                return responseJson.getInt("response") == 1 ? ApiStatus.OK : ApiStatus.FAILURE;
            case 2:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject response = responseJson.getJSONObject("response");
                ApiApplication.Creator creator = ApiApplication.CREATOR;
                // Only the first element of response.items is parsed. An empty items array makes
                // getJSONObject(0) throw JSONException.
                JSONObject jSONObject2 = response.getJSONArray("items").getJSONObject(0);
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "json.getJSONArray(\"items\").getJSONObject(0)");
                return creator.parseJson(jSONObject2);
            case 3:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                // A missing response array yields is.w_2.a. Entries that are not objects are
                // skipped, while an object missing scope or allowed throws.
                JSONArray optJSONArray = responseJson.optJSONArray("response");
                if (optJSONArray != null) {
                    ArrayList arrayList = new ArrayList(optJSONArray.length());
                    int length = optJSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            arrayList.add(new Pair(optJSONObject.getString("scope"), Boolean.valueOf(optJSONObject.getBoolean("allowed"))));
                        }
                    }
                    ArrayList arrayList2 = arrayList;
                    // The map's capacity is nk.m_2.k applied to the pair count, raised to at least
                    // 16.
                    int capacity = nk.m_2.k(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        // LinkedHashMap keeps reply order. A scope listed twice keeps its first
                        // position but takes the later value, so read true followed by read false
                        // leaves read mapped to false.
                        linkedHashMap.put(pair.getFirst(), pair.getSecond());
                    }
                    return linkedHashMap;
                }
                return is.w_2.a;
            case 4:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                // response.items is required, and each element must hold a group object,
                // can_install and install_description, or JSONException is thrown. The group's own
                // id, name, photo_100 and is_closed fall back to 0 or empty strings.
                JSONArray jSONArray = responseJson.getJSONObject("response").getJSONArray("items");
                Intrinsics.checkNotNullExpressionValue(jSONArray, "responseJson.getJSONObje…   .getJSONArray(\"items\")");
                ArrayList arrayList3 = new ArrayList(jSONArray.length());
                int length2 = jSONArray.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject item = jSONArray.getJSONObject(i2);
                    Intrinsics.checkNotNullExpressionValue(item, "this.getJSONObject(i)");
                    GroupInfo.Creator creator2 = GroupInfo.CREATOR;
                    JSONObject jSONObject3 = item.getJSONObject("group");
                    Intrinsics.checkNotNullExpressionValue(jSONObject3, "getJSONObject(\"group\")");
                    Objects.requireNonNull(creator2);
                    long optLong = jSONObject3.optLong("id");
                    String optString = jSONObject3.optString("name");
                    Intrinsics.checkNotNullExpressionValue(optString, "gr.optString(\"name\")");
                    String optString2 = jSONObject3.optString("photo_100");
                    Intrinsics.checkNotNullExpressionValue(optString2, "gr.optString(\"photo_100\")");
                    GroupInfo groupInfo = new GroupInfo(optLong, optString, optString2, jSONObject3.optInt("is_closed"));
                    boolean z = item.getBoolean("can_install");
                    String string = item.getString("install_description");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\"install_description\")");
                    GroupInstallInfo.SendPushCheckboxState.Companion companion = GroupInstallInfo.SendPushCheckboxState.Companion;
                    arrayList3.add(new GroupInstallInfo(groupInfo, z, string, companion.fromValue(item.optString("send_push_checkbox_state"))));
                }
                return kotlin.collections.CollectionsKt.toList(arrayList3);
            case 5:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject4 = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject4, "response");
                // need_to_show_on_start defaults to false. When ApiCall.optLong returns null the
                // presence flag is false and the time is 0; a returned 300 gives true and 300.
                boolean optBoolean = jSONObject4.optBoolean("need_to_show_on_start", false);
                Long optLong2 = ApiCall.optLong(jSONObject4, "need_to_show_on_close_time");
                String optString4 = jSONObject4.optString("type_recommendation_info");
                boolean z2 = optLong2 != null;
                long longValue = optLong2 != null ? optLong2.longValue() : 0L;
                ServiceRecommendation.RecommendationType.Companion companion2 = ServiceRecommendation.RecommendationType.Companion;
                String string2 = jSONObject4.getString("type");
                Intrinsics.checkNotNullExpressionValue(string2, "json.getString(\"type\")");
                Objects.requireNonNull(companion2);
                // A linear scan compares each RecommendationType's getTypeName with the reply's
                // type, and the first match wins. An unknown name falls back to NONE, while a
                // missing type has already thrown at getString.
                ServiceRecommendation.RecommendationType[] values = ServiceRecommendation.RecommendationType.values();
                int length3 = values.length;
                int i3 = 0;
                ServiceRecommendation.RecommendationType type;
                while (true) {
                    if (i3 >= length3) {
                        type = null;
                        break;
                    }
                    type = values[i3];
                    if (Intrinsics.areEqual(type.getTypeName(), string2)) {
                        break;
                    }
                    i3++;
                }
                if (type == null) {
                    type = ServiceRecommendation.RecommendationType.NONE;
                }
                Intrinsics.checkNotNullExpressionValue(optString4, "recommendationText");
                return new ServiceRecommendation(optBoolean, z2, longValue, type, optString4);
            case 6:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                // Unlike code 1, optInt is used here, so a missing response reads as 0 and gives
                // FAILURE instead of throwing.
                return responseJson.optInt("response") == 1 ? OperationResult.SUCCESS : OperationResult.FAILURE;
            case 7:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject5 = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject5, "responseJson.getJSONObject(\"response\")");
                return Order.parseOrder(jSONObject5);
            case 8:
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject6 = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject6, "responseJson.getJSONObject(\"response\")");
                String string3 = jSONObject6.getString("super_app_token");
                Intrinsics.checkNotNullExpressionValue(string3, "json.getString(\"super_app_token\")");
                return new SuperappTokenResponse(string3);
            default:
                // Code 9 requires status, while phone and sid fall back to empty strings.
                Intrinsics.checkNotNullParameter(responseJson, "responseJson");
                JSONObject jSONObject7 = responseJson.getJSONObject("response");
                Intrinsics.checkNotNullExpressionValue(jSONObject7, "responseJson.getJSONObject(\"response\")");
                int i4 = jSONObject7.getInt("status");
                String optString5 = jSONObject7.optString("phone");
                Intrinsics.checkNotNullExpressionValue(optString5, "json.optString(\"phone\")");
                String optString6 = jSONObject7.optString("sid");
                Intrinsics.checkNotNullExpressionValue(optString6, "json.optString(\"sid\")");
                return new ValidatePhoneCheckResponse(i4, optString5, optString6);
        }
    }

    /**
     * Asks apps.getGroupsList for an app. Code 4 builds a GroupInstallInfo for each returned item.
     */
    public MiscApiRequest(int appId) {
        super("apps.getGroupsList");
        this.responseType = 4;
        putInt("app_id", appId);
    }

    public MiscApiRequest(long groupId, long appId, String code, String type) {
        super("appWidgets.getWidgetPreview");
        this.responseType = 0;
        putLong("group_id", groupId);
        putLong("app_id", appId);
        putString("code", code);
        putString("type", type);
    }

    /**
     * Asks orders.resumeSubscription. The Integer argument goes out as order_id only when
     * non-null, and the int orderId argument is sent as subscription_id. Code 7 hands the reply to
     * Order.parseOrder.
     */
    public MiscApiRequest(long appId, int orderId, Integer type) {
        super("orders.resumeSubscription");
        this.responseType = 7;
        if (type != null) {
            putInt("order_id", type.intValue());
        }
        putInt("subscription_id", orderId);
        putLong("app_id", appId);
    }

    /**
     * count picks both the method and the parse code. 3 calls apps.checkAllowedScopes and 5 calls
     * apps.needToShowAction. Any other value calls apps.get with that same value as responseType,
     * so count 2 sends the reply through the ApiApplication branch.
     */
    public MiscApiRequest(long appId, String status, int count) {
        super(count == 3 ? "apps.checkAllowedScopes" : count == 5 ? "apps.needToShowAction" : "apps.get");
        this.responseType = count;
        if (count == 3) {
            // For the scopes call, status holds the scope list and must not be null.
            // checkNotNullParameter throws before any parameter is put.
            Intrinsics.checkNotNullParameter(status, "scopes");
            putLong("app_id", appId);
            putString("scopes", status);
            return;
        }
        if (count == 5) {
            putLongValue("app_id", appId);
            // needToShowAction sends url only when status is non-null. Both returns skip the
            // apps.get parameters below.
            if (status != null) {
                putStringValue("url", status);
                return;
            }
            return;
        }
        // apps.get always sends extended 1 and platform android. status becomes ref only when
        // non-null.
        putLongValue("app_id", appId);
        putIntValue("extended", 1);
        putStringValue("platform", "android");
        if (status != null) {
            putStringValue("ref", status);
        }
    }

    /**
     * Asks auth.validatePhoneCheck with the is_auth flag and, when l is non-null, its value as
     * app_id. It then appends every RequestParams pair as a string parameter and sets withAuth and
     * withSecret. Code 9 falls to the default parse branch.
     */
    public MiscApiRequest(boolean z, Long l) {
        super("auth.validatePhoneCheck");
        this.responseType = 9;
        putBoolean("is_auth", z);
        if (l != null) {
            putLongValue("app_id", l.longValue());
        }
        Iterator it = new RequestParams().buildParams().iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            putString((String) pair.getFirst(), (String) pair.getSecond());
        }
        this.withAuth = true;
        this.withSecret = true;
    }

    /**
     * Asks orders.confirmSubscription with the order id and confirm hash. Code 6 reduces the reply
     * to an OperationResult.
     */
    public MiscApiRequest(long appId, int orderId, String confirmHash) {
        super("orders.confirmSubscription");
        this.responseType = 6;
        putInt("order_id", orderId);
        putString("confirm_hash", confirmHash);
        putLong("app_id", appId);
    }

    /**
     * Asks orders.confirmOrder, and code 1 maps the reply to ApiStatus. auto_buy_checked is the
     * asString form of autoBuyOptions.
     */
    public MiscApiRequest(long appId, int orderId, String confirmHash, ButtonCheckedState autoBuyOptions) {
        super("orders.confirmOrder");
        this.responseType = 1;
        putLong("app_id", appId);
        putInt("order_id", orderId);
        putString("confirm_hash", confirmHash);
        putString("auto_buy_checked", autoBuyOptions.asString());
        // The store type comes from the build info when its store type is known or the lazy
        // feature flag is true, and from the metadata holder otherwise. Unboxing the flag throws
        // NullPointerException if the lazy yields null.
        boolean useBuildStoreType = AppBuildInfo.isStoreTypeKnown() || (Boolean) AppMetadataHolder.featureFlagLazy.getValue();
        StoreType storeType = useBuildStoreType
                ? (StoreType) AppBuildInfo.storeLazy.getValue()
                : (StoreType) AppMetadataHolder.storeType.getValue();
        // in-app purchases are allowed only for non-beta Google Play builds
        putInt("no_inapp", storeType != StoreType.GOOGLE || TextUtils.equals("beta", AppBuildInfo.buildType) ? 1 : 0);
    }
}
