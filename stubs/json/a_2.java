// Stand-in for kotlinx.serialization.json.Json under a second obfuscated name (json.a_2): the same wrapper as
// mt.a_2, whose c(deserializer, string) = decodeFromString.
package json;

import kotlinx.serialization.json.Json;

public class a_2 extends mt.a_2 {

    public a_2(Json json) {
        super(json);
    }
}
