// Stand-in for kotlinx.serialization.json.Json (obfuscated name mt.a_2; the real class is sealed, so this
// delegates): a StringFormat (it.i_2) over the real Json: a() = getSerializersModule, b(serializer, value) =
// encodeToString.
package mt;

import kotlinx.serialization.json.Json;

public class a_2 extends it.i_2 {

    public final Json json;

    public a_2(Json json) {
        super(json);
        this.json = json;
    }
}
