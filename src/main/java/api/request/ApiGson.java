/*
 * Holds two lazily built Gson instances, one from DefaultGsonFactory and one from
 * StrictGsonFactory, and the boolean adapter that both of them register for Boolean and boolean.
 */
package api.request;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiGson {

    public static final ApiGson instance = null;
    public static final ApiGson INSTANCE = instance;

    public static final Lazy defaultGson = LazyKt.lazy(DefaultGsonFactory.INSTANCE);

    public static final Lazy strictGson = LazyKt.lazy(StrictGsonFactory.INSTANCE);

    // Reads "1" and "true" as true, writes booleans as 1 or 0.
    public static final class BooleanAdapter implements JsonDeserializer, JsonSerializer {

        @Override
        public Object deserialize(JsonElement json, Type type,
                                  JsonDeserializationContext context) {
            Boolean b;
            // Non-primitive JSON, such as an object or an array, gives null rather than false.
            if (!(json instanceof JsonPrimitive)) {
                b = null;
            } else {
                String value = ((JsonPrimitive) json).getAsString();
                // The comparison is case sensitive, so "TRUE", "yes" and "2" all read as false.
                b = Intrinsics.areEqual(value, "1") || Intrinsics.areEqual(value, "true");
            }
            return b;
        }

        @Override
        public JsonElement serialize(Object object, Type type, JsonSerializationContext context) {
            // A null object also serializes as 0, the same as false.
            int value = Intrinsics.areEqual((Boolean) object, Boolean.TRUE) ? 1 : 0;
            return new JsonPrimitive(Integer.valueOf(value));
        }
    }

}
