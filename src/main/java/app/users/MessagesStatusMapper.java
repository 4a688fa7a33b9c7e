/*
 * Converts a JSON response holding an is_allowed flag and an intents array of names into an
 * AllowMessagesStatus.
 */
package app.users;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.leaderboard.SubscriptionIntent;
import app.messages.AllowMessagesStatus;

/**
 * Reads the answer of messages.isMessagesFromGroupAllowed (is_allowed, 1 or true, and the names of
 * the allowed intents) into an AllowMessagesStatus; a name it doesn't know is left out.
 */
public final class MessagesStatusMapper {

    public AllowMessagesStatus map(JsonObject response) {
        JsonElement allowed = response.get("is_allowed");
        // is_allowed may be a JSON boolean or a number, and a number counts as allowed only when
        // it equals 1 (0 or 2 give false). A missing field also gives false.
        boolean isAllowed = allowed != null && (allowed.getAsJsonPrimitive().isBoolean() ? allowed.getAsBoolean() : allowed.getAsInt() == 1);
        List<SubscriptionIntent> intents = new ArrayList<>();
        JsonArray names = response.getAsJsonArray("intents");
        // When there is no intents array, the status gets an empty list.
        if (names != null) {
            for (JsonElement name : names) {
                switch (name.getAsString()) {
                    case "promo_newsletter":
                        intents.add(SubscriptionIntent.PromoNewsletter.INSTANCE);
                        break;
                    case "non_promo_newsletter":
                        intents.add(SubscriptionIntent.NonPromoNewsletter.INSTANCE);
                        break;
                    // Unknown names are skipped. Known names keep their order, and duplicates are
                    // added again, so "promo_newsletter" sent twice yields two entries.
                    default:
                        break;
                }
            }
        }
        return new AllowMessagesStatus(isAllowed, intents);
    }
}
