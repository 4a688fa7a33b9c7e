// Stand-in for com.google.gson.GsonBuilder (obfuscated name xb.l_2; delegates): b(type, adapter) =
// registerTypeAdapter, a() = create.
package xb;

import java.lang.reflect.Type;

import com.google.gson.GsonBuilder;

public final class l_2 {

    public final GsonBuilder real = new GsonBuilder();

    public l_2 b(Type type, Object typeAdapter) {
        real.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public k_2 a() {
        return new k_2(real.create());
    }
}
