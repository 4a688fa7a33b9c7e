// Stand-in for an outside HTTP fetch result (obfuscated name z2.a_2): holds the connected
// HttpURLConnection; a() opens its body.
package z2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class a_2 {

    public final HttpURLConnection a;

    public a_2(HttpURLConnection connection) {
        this.a = connection;
    }

    public InputStream a() throws IOException {
        return a.getInputStream();
    }
}
