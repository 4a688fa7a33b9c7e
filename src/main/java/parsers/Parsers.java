package parsers;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import api.json.GsonHolder;
import api.json.RootResponseDto;
import api.request.ResponseParser;

/**
 * Parsers of API answers: the answer's "response" member as it came.
 */
public final class Parsers {
    /** database.getCities: the response object ({count, items}); ResponseConverter reads the cities. */
    public static final ResponseParser<JsonObject> CITIES = jsonReader -> {
        RootResponseDto<JsonObject> root = GsonHolder.getGson().b(jsonReader,
                TypeToken.getParameterized(RootResponseDto.class, JsonObject.class).getType());
        return root.getResponse();
    };

    private Parsers() {
    }
}
