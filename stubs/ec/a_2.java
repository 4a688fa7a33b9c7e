// Stand-in for com.google.gson.stream.JsonReader (obfuscated name ec.a_2).
package ec;

import java.io.Reader;

public class a_2 extends com.google.gson.stream.JsonReader {

    public a_2(Reader in) {
        super(in);
    }
}
