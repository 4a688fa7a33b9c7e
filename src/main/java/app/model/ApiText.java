package app.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A string field of the stats schema held to the longest lengths it is given (e.g. 256): a longer value
 * is cut to the shortest of them when set. It goes on the wire as the plain string (Factory).
 */
public final class ApiText {
    private final List<Integer> maxLengths;
    private String value;

    public ApiText(List<Integer> maxLengths) {
        this.maxLengths = maxLengths;
    }

    public void setValue(String value) {
        if (value != null) {
            for (Integer max : maxLengths) {
                if (value.length() > max) {
                    value = value.substring(0, max);
                }
            }
        }
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApiText && java.util.Objects.equals(value, ((ApiText) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /** Writes an ApiText as its string value (null as JSON null). */
    public static final class Factory implements JsonSerializer<ApiText> {
        @Override
        public JsonElement serialize(ApiText src, Type typeOfSrc, JsonSerializationContext context) {
            return src == null || src.value == null ? JsonNull.INSTANCE : new JsonPrimitive(src.value);
        }
    }
}
