// Shrinker-made outline under a recovered name (account.ViewBindings): the null checks of a Gson deserializer's
// arguments, then the string value of one member of the JSON object (null when it is absent).
package account;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static String readTypeName(JsonElement json, String jsonName, JsonDeserializationContext context,
                                      String contextName, String member) {
        Intrinsics.checkNotNullParameter(json, jsonName);
        Intrinsics.checkNotNullParameter(context, contextName);
        JsonElement value = json.getAsJsonObject().get(member);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
