/*
 * Holds a URL string with an optional Listener, and offers static helpers. One helper decodes
 * percent-encoded URLs. Another checks that a URL is https with a non-empty host. A third matches
 * a URL against the TELEGRAM_URLS prefix list.
 */
package com.my.target;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URL;
import java.net.URLDecoder;

public class UrlUtils {

    @NonNull
    public final String url;
    @Nullable
    public Listener listener;

    public static final String[] TELEGRAM_URLS = {
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo",
            "https://channel.example/promo"
    };

    public interface Listener {

    }

    public UrlUtils(@NonNull String url) {
        this.url = url;
    }

    @NonNull
    public static String decodeUrl(@NonNull String url) {
        try {
            // URLDecoder also turns '+' into a space. For example, "a%20b+c" becomes "a b c".
            return URLDecoder.decode(url, "UTF-8");
        } catch (Throwable th) {
            // A malformed escape such as "%zz" throws. The error is logged, and the input is
            // returned unchanged.
            ErrorLogger.reporter.report(th, LogMessages.builder.build("UrlResolver: Unable to decode url - "));
        }
        return url;
    }

    public static boolean isValidHttpsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            if (URLUtil.isHttpsUrl(url)) {
                String host = new URL(url).getHost();
                return !TextUtils.isEmpty(host);
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isTelegramUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String telegramUrl : TELEGRAM_URLS) {
            // The match is a case-sensitive prefix test, so any path or query after a listed
            // prefix still matches. The first match returns true.
            if (url.startsWith(telegramUrl)) {
                return true;
            }
        }
        return false;
    }
}
