// Stand-in for okhttp3.Headers (obfuscated name pt.u_2; final, so this delegates): g() = newBuilder,
// u_2.a_2.c() = build, new u_2(String[]) = Headers.of.
package pt;

import okhttp3.Headers;

public final class u_2 {

    public final Headers real;

    public u_2(Headers real) {
        this.real = real;
    }

    /** Headers.of(namesAndValues). */
    public u_2(String[] namesAndValues) {
        this(Headers.of(namesAndValues));
    }

    public a_2 g() {
        return new a_2(real.newBuilder());
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a_2 {

        public final Headers.Builder real;

        public a_2(Headers.Builder real) {
            this.real = real;
        }

        public u_2 c() {
            return new u_2(real.build());
        }
    }
}
