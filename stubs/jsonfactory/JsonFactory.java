// Stand-in for kotlinx.serialization.json.JsonKt (recovered name jsonfactory.JsonFactory):
// createJson(from, builderAction, mask) = Json$default (a new Json configured by the builder block).
package jsonfactory;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonFactory {

    private JsonFactory() {
    }

    public static Json createJson(Json from, Function1 builderAction, int mask) {
        return JsonKt.Json((mask & 1) != 0 || from == null ? Json.Default : from, builderAction);
    }
}
