// Stand-in for kotlinx.serialization.StringFormat (obfuscated name it.i_2; delegates to a real one such as Json):
// b(saver, value) = encodeToString, c(loader, text) = decodeFromString, a() = its serializers module.
package it;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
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

    @SuppressWarnings("unchecked")
    public <T> String b(SerializationStrategy<? super T> saver, T value) {
        return real.encodeToString((SerializationStrategy<T>) saver, value);
    }

    public <T> T c(DeserializationStrategy<T> loader, String text) {
        return real.decodeFromString(loader, text);
    }
}
