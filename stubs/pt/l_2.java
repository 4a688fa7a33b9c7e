// Stand-in for okhttp3.Cookie (obfuscated name pt.l_2; final with a private constructor, so this holds
// the fields): a_5 = name, b = value, c = expiresAt; a() = the real cookie.
package pt;

import okhttp3.Cookie;

public final class l_2 {

    public final String a_5;
    public final String b;
    public final long c;
    public final String d;
    public final String e;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final boolean i;

    public l_2(String name, String value, long expiresAt, String domain, String path, boolean secure,
               boolean httpOnly, boolean persistent, boolean hostOnly, Object marker) {
        this.a_5 = name;
        this.b = value;
        this.c = expiresAt;
        this.d = domain;
        this.e = path;
        this.f = secure;
        this.g = httpOnly;
        this.h = persistent;
        this.i = hostOnly;
    }

    public l_2(Cookie cookie) {
        this(cookie.name(), cookie.value(), cookie.expiresAt(), cookie.domain(), cookie.path(), cookie.secure(),
            cookie.httpOnly(), cookie.persistent(), cookie.hostOnly(), null);
    }

    public Cookie a() {
        Cookie.Builder builder = new Cookie.Builder().name(a_5).value(b).path(e);
        if (i) {
            builder.hostOnlyDomain(d);
        } else {
            builder.domain(d);
        }
        // When persistent is false the given expiry is dropped, and the built cookie takes
        // Cookie.Builder's far-future default, while okhttp's own Cookie keeps whatever expiry it
        // was made with.
        if (h) {
            builder.expiresAt(c);
        }
        if (f) {
            builder.secure();
        }
        if (g) {
            builder.httpOnly();
        }
        return builder.build();
    }
}
