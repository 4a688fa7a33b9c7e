// Stand-in for com.google.gson.Gson (obfuscated name xb.k_2; final, so this delegates): b(reader, type) = fromJson,
// g(object) = toJson.
package xb;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

public final class k_2 {

    public final Gson real;

    public k_2(Gson real) {
        this.real = real;
    }

    public <T> T b(JsonReader reader, Type type) {
        return real.fromJson(reader, type);
    }

    public String g(Object object) {
        return real.toJson(object);
    }
}
