// Stand-in for okhttp3.CookieJar (obfuscated name pt.n_2): a(url) = loadForRequest, b(url, cookies) =
// saveFromResponse, over the pt.l_2/pt.v_2 stand-ins.
package pt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public interface n_2 extends CookieJar {

    List<l_2> a(v_2 url);

    void b(v_2 url, List<l_2> cookies);

    @Override
    default List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (l_2 cookie : a(new v_2(url))) {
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
        b(new v_2(url), list);
    }
}
