/*
 * Models an order read from JSON as one of two shapes: a WaitingOrder that carries only its id, or
 * a LoadedOrder that wraps a full SuperAppItem. parseOrder picks the shape from the status field
 * and fills the item from required and optional keys.
 */
package api.requests;

import java.util.Objects;

import app.leaderboard.ItemImages;
import app.leaderboard.ItemStatus;
import app.leaderboard.SuperAppItem;
import app.leaderboard.UserSource;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Order {
    /**
     * For a LoadedOrder this is taken from the item's appId, not read from the JSON a second time.
     */
    public final int orderId;

    public static final class LoadedOrder extends Order {
        public final SuperAppItem item;

        public LoadedOrder(SuperAppItem superAppItem) {
            super(superAppItem.appId, null);
            this.item = superAppItem;
        }
    }

    public static final class WaitingOrder extends Order {
        public WaitingOrder(int i) {
            super(i, null);
        }
    }

    /**
     * The marker argument is ignored; both subclasses pass null.
     */
    public Order(int i, DefaultConstructorMarker marker) {
        this.orderId = i;
    }

    public static final Order parseOrder(JSONObject jSONObject) throws JSONException {
        Order order;
        // Only the exact status "waiting" yields a WaitingOrder; any other value, including
        // "Waiting" in another case, goes to the loaded branch.
        if (Intrinsics.areEqual(jSONObject.getString("status"), "waiting")) {
            order = new WaitingOrder(jSONObject.getInt("order_id"));
        } else {
            int i = jSONObject.getInt("order_id");
            // order_id, item_id and status are required here: getInt and getString throw
            // JSONException when one is absent.
            String string = jSONObject.getString("item_id");
            ItemStatus.Companion companion = ItemStatus.Companion;
            String string2 = jSONObject.getString("status");
            Intrinsics.checkNotNullExpressionValue(string2, "jsonObject.getString(\"status\")");
            Objects.requireNonNull(companion);
            // In this branch the item status is LOADED for "loaded" and WAITING for anything else,
            // such as "pending".
            ItemStatus itemStatus = Intrinsics.areEqual(string2, "loaded") ? ItemStatus.LOADED : ItemStatus.WAITING;
            JSONArray optJSONArray = jSONObject.optJSONArray("images");
            ItemImages itemImages = null;
            // Without an images array the item gets null images rather than an empty set.
            if (optJSONArray != null) {
                itemImages = new ItemImages(UserSource.CREATOR.fromJson(optJSONArray));
            }
            String optString = jSONObject.optString("name");
            int optInt = jSONObject.optInt("balance");
            int optInt2 = jSONObject.optInt("price");
            String optString2 = jSONObject.optString("confirm_hash");
            // Absent optional fields default to 0 or empty strings, while auto-buy defaults to
            // enabled false but checked true.
            boolean optBoolean = jSONObject.optBoolean("is_auto_buy_enabled", false);
            boolean optBoolean2 = jSONObject.optBoolean("is_auto_buy_checked", true);
            int optInt3 = jSONObject.optInt("trial_duration");
            int optInt4 = jSONObject.optInt("period");
            long optLong = jSONObject.optLong("expire_time");
            String optString3 = jSONObject.optString("description");
            Intrinsics.checkNotNullExpressionValue(string, "getString(\"item_id\")");
            order = new LoadedOrder(new SuperAppItem(i, string, itemStatus, itemImages, optString, optInt, optInt2, optInt3, optBoolean, optBoolean2, optString2, optInt4, optLong, optString3));
        }
        return order;
    }
}
