// Stand-in for the crash reporting SDK's report JSON reading helper (obfuscated name wa.b_2): a_2 parses one
// object from a reader; b reads a JSON array with such a parser; a and c skip a value the stand-in does not
// read (no crash reports are kept).
package wa;

import android.util.JsonReader;

import java.io.IOException;

public final class b_2 {
    public interface a_2<T> {
        T d(JsonReader reader) throws IOException;
    }

    public static final fb.a_2 a_5 = new fb.a_2();

    private b_2() {
    }

    public static <T> va.w_2<T> b(JsonReader reader, a_2<T> parser) throws IOException {
        va.w_2<T> items = new va.w_2<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.d(reader));
        }
        reader.endArray();
        return items;
    }

    public static Object a(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }

    public static Object c(JsonReader reader) throws IOException {
        reader.skipValue();
        return null;
    }
}
