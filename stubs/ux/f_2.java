// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (ux.f_2):
// a form body being built; a(key, value) appends "key=value" (URL-encoded, joined by '&'), a = the text.
package ux;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class f_2 {

    public final StringBuilder a = new StringBuilder();

    public f_2(Object unused) {
    }

    public void a(String key, Object value) {
        if (a.length() > 0) {
            a.append('&');
        }
        a.append(encode(key)).append('=').append(encode(String.valueOf(value)));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
