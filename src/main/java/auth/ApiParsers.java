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

    private ApiParsers() {
    }
}
