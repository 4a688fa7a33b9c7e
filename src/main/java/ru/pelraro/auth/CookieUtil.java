package ru.pelraro.auth;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a stored "name=value; name2=value2" cookie string into cookies set for one host.
 */
public final class CookieUtil {

    private CookieUtil() {
    }

    public static List<String> forHost(String cookies, String host) {
        List<String> result = new ArrayList<>();
        for (String cookie : cookies.split(";")) {
            String trimmed = cookie.trim();
            if (!TextUtils.isEmpty(trimmed)) {
                result.add(trimmed + "; Domain=" + host);
            }
        }
        return result;
    }
}
