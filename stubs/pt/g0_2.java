// Stand-in for okhttp3.ResponseBody (obfuscated name pt.g0_2): delegates to the real body; u() = string().
package pt;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class g0_2 extends ResponseBody {

    public final ResponseBody real;

    public g0_2(ResponseBody real) {
        this.real = real;
    }

    @Override
    public MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() {
        return real.contentLength();
    }

    @Override
    public BufferedSource source() {
        return real.source();
    }

    public final String u() throws IOException {
        return string();
    }
}
