package app.parsers;

import api.json.GsonHolder;
import api.json.RootResponseDto;
import api.request.ResponseParser;
import app.api.user.ApiUser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Parsers of the API answers the account requests read: the answer's "response" member, read by
 * the shared Gson as the parser's type.
 */
public final class ParserTypes<T> implements ResponseParser<T> {
    /** account.getProfileShortInfo: the profile object as it came (ProfileInfoMapper reads it). */
    public static final ParserTypes<JsonObject> PROFILE_SHORT_INFO = new ParserTypes<>(JsonObject.class);
    /** users.get: the users. */
    public static final ParserTypes<List<ApiUser>> USER_LIST =
            new ParserTypes<>(TypeToken.getParameterized(List.class, ApiUser.class).getType());

    /** account.validateBirthday: the answer as it came (the caller only needs the call to succeed). */
    public static final ParserTypes<JsonElement> VALIDATE_BIRTHDAY = new ParserTypes<>(JsonElement.class);

    public final Type type;

    public ParserTypes(Type type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parse(com.google.gson.stream.JsonReader jsonReader) {
        Type rootType = TypeToken.getParameterized(RootResponseDto.class, type).getType();
        RootResponseDto<T> root = GsonHolder.getGson().real.fromJson(jsonReader, rootType);
        return root.getResponse();
    }
}
