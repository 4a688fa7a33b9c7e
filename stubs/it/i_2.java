// Stand-in for kotlinx.serialization.StringFormat (obfuscated name it.i_2; delegates to a real one such as Json):
// b(saver, value) = encodeToString, c(loader, text) = decodeFromString, a() = its serializers module.
package it;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.modules.SerializersModule;

public class i_2 implements f_2 {

    public final StringFormat real;

    public i_2(StringFormat real) {
        this.real = real;
    }

    @Override
    public SerializersModule a() {
        return real.getSerializersModule();
    }

    public <T> String b(h_2<? super T> saver, T value) {
        return real.encodeToString(saver, value);
    }

    public <T> T c(a_2<T> loader, String text) {
        return real.decodeFromString(loader, text);
    }
}
