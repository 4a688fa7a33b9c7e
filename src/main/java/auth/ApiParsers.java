package auth;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import api.json.GsonHolder;
import api.request.ResponseParser;
import app.users.GeneratedUsersDto;

/**
 * Readers of API answers ({"response": ...}) into their DTOs, through the app's Gson (GsonHolder).
 */
public final class ApiParsers {

    /** users.search: the "response" object as count and users. */
    public static final ResponseParser<GeneratedUsersDto> USERS_SEARCH = reader -> {
        JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
        JsonElement response = root.get("response");
        return ((Gson) GsonHolder.gsonLazy.getValue()).fromJson(response, GeneratedUsersDto.class);
    };

    /** messages.isMessagesFromGroupAllowed: the "response" object (is_allowed and the allowed intents). */
    public static final ResponseParser<JsonObject> IS_MESSAGES_FROM_GROUP_ALLOWED = reader ->
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("response");

    /**
     * groups.getById with fields=member_status: the first group of "response" with the user's member status in it (0
     * when the answer has none).
     */
    public static final ResponseParser<groups.GroupInfoResult> GROUP_INFO = reader -> {
        JsonObject group = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("response").get(0).getAsJsonObject();
        return new groups.GroupInfoResult(new groups.GroupInfo(group.get("id").getAsLong(), group.get("name").getAsString(),
                group.has("photo_100") ? group.get("photo_100").getAsString() : "",
                group.has("is_closed") ? group.get("is_closed").getAsInt() : 0),
                group.has("member_status") ? group.get("member_status").getAsInt() : 0);
    };

    private ApiParsers() {
    }
}
