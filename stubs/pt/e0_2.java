// Stand-in for okhttp3.Response (obfuscated name pt.e0_2; final, so this delegates): field d = code,
// g = body, b() = isSuccessful; closes the real response.
package pt;

import java.io.Closeable;

import okhttp3.Response;

public final class e0_2 implements Closeable {

    public final Response real;

    public final int d;

    public final g0_2 g;

    public e0_2(Response real) {
        this.real = real;
        this.d = real.code();
        this.g = real.body() == null ? null : new g0_2(real.body());
    }

    public boolean b() {
        return real.isSuccessful();
    }

    @Override
    public void close() {
        real.close();
    }
}
