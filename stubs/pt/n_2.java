// Stand-in for okhttp3.CookieJar (obfuscated name pt.n_2): a(url) = loadForRequest, b(url, cookies) =
// saveFromResponse, over the pt.l_2 stand-in.
package pt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public interface n_2 extends CookieJar {

    List<l_2> a(HttpUrl url);

    void b(HttpUrl url, List<l_2> cookies);

    @Override
    default List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (l_2 cookie : a(url)) {
            result.add(cookie.a());
        }
        return result;
    }

    @Override
    default void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<l_2> list = new ArrayList<>();
        for (Cookie cookie : cookies) {
            list.add(new l_2(cookie));
        }
        b(url, list);
    }
}
