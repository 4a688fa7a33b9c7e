/*
 * Keeps entries for a fixed list of names in an in-memory map backed by SharedPreferences, with
 * each value and expiry stored under a key made from a prefix plus the name. a builds the list to
 * send: it uses a map entry while it is unexpired and otherwise rebuilds the entry from prefs. An
 * expired entry found in either place is removed from the map and from both pref keys. b saves any
 * incoming entry whose a_5 matches a listed name to both stores, so a later a, even on a fresh
 * instance, can find it again.
 */
package app.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import app.task.ApiConfig;

import kotlin.jvm.internal.Intrinsics;

import is.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import pt.l_2;
import pt.n_2;
import okhttp3.HttpUrl;

import kotlin.text.StringsKt;

public final class CookieStorage implements n_2 {
    /**
     * Only these names are kept; entries with any other a_5 passed to b are dropped, and a never
     * returns them.
     */
    public static final String[] cookieNames = {"solution429"};
    public final SharedPreferences prefs;
    /**
     * Keyed by a_5 and empty on construction, so the first a call for each name reads prefs.
     */
    public final ConcurrentHashMap<String, l_2> cookies;

    public CookieStorage(final Context context) {
        prefs = context.getSharedPreferences("cookieStoragePrefs", 0);
        cookies = new ConcurrentHashMap<>();
    }

    @Override
    public List<l_2> a(HttpUrl url) {
        ArrayList<l_2> result = new ArrayList<>();
        for (String cookieName : cookieNames) {
            l_2 cookie = cookies.get(cookieName);
            // c is compared with wall-clock milliseconds, and an entry counts as expired only when
            // c is strictly less than now.
            if (cookie == null || cookie.c < System.currentTimeMillis()) {
                // An expired map entry is cleared from both stores and skipped without a prefs
                // fallback, because its pref keys are removed in the same step.
                if (cookie != null) {
                    cookies.remove(cookie.a_5);
                    prefs.edit().remove(prefKey("cookieValue", cookie.a_5))
                            .remove(prefKey("cookieExpires", cookie.a_5)).apply();
                    continue;
                }
                String value = prefs.getString(prefKey("cookieValue", cookieName), null);
                if (value == null) { // not present
                    continue;
                }
                // A missing expiry reads as 0, which the check below turns into Long.MIN_VALUE, so
                // the rebuilt entry is expired at once and cleared.
                long expires = prefs.getLong(prefKey("cookieExpires", cookieName), 0);
                // Same checks and limits as the cookie builder applies
                if (!StringsKt.trim(cookieName).toString().equals(cookieName)) {
                    throw new IllegalArgumentException("name is not trimmed");
                }
                // A stored value with surrounding whitespace throws instead of being skipped, so
                // the exception leaves a.
                if (!StringsKt.trim(value).toString().equals(value)) {
                    throw new IllegalArgumentException("value is not trimmed");
                }
                if (expires <= 0L) {
                    expires = Long.MIN_VALUE;
                }
                // Expiries above this limit are capped to it, and values at or below zero were
                // already replaced above.
                if (expires > 253402300799999L) {
                    expires = 253402300799999L;
                }
                // The domain comes from ApiConfig.host rather than from url; if f_2.J returns null
                // for it, a throws.
                String domain = ApiConfig.host;
                String canonicalDomain = f_2.J(domain);
                if (canonicalDomain == null) {
                    throw new IllegalArgumentException("unexpected domain: " + domain);
                }
                Objects.requireNonNull(cookieName, "builder.name == null");
                Objects.requireNonNull(value, "builder.value == null");
                Objects.requireNonNull(canonicalDomain, "builder.domain == null");
                // Path "/" and all flag arguments are fixed for every rebuilt entry.
                cookie = new l_2(cookieName, value, expires, canonicalDomain, "/", false, false, true, false, null);
                // A rebuilt entry can already be expired, for example expiry 0 becomes
                // Long.MIN_VALUE, so it is cleared like a stale map entry.
                if (cookie.c < System.currentTimeMillis()) {
                    cookies.remove(cookie.a_5);
                    prefs.edit().remove(prefKey("cookieValue", cookie.a_5))
                            .remove(prefKey("cookieExpires", cookie.a_5)).apply();
                    continue;
                }
            }
            result.add(cookie);
            // Caches a rebuilt entry, so the next call skips prefs while it stays unexpired.
            cookies.put(cookie.a_5, cookie);
        }
        return  result;
    }

    @Override
    public void b(HttpUrl url, List<l_2> newCookies) {
        for (String cookieName : cookieNames) {
            l_2 cookie = null;
            // Only the first candidate with a matching a_5 is used; later duplicates in newCookies
            // are ignored.
            for (l_2 candidate : newCookies) {
                if (Intrinsics.areEqual(candidate.a_5, cookieName)) {
                    cookie = candidate;
                    break;
                }
            }
            // With no match, the stored entry stays as it is; b never removes anything.
            if (cookie != null) {
                cookies.put(cookie.a_5, cookie);
                // apply() updates the in-memory prefs at once and writes to disk asynchronously,
                // and it raises no errors.
                prefs.edit().putString(prefKey("cookieValue", cookie.a_5), cookie.b)
                        .putLong(prefKey("cookieExpires", cookie.a_5), cookie.c).apply();
            }
        }
    }

    /**
     * For example, prefKey("cookieExpires", "solution429") gives "cookieExpiressolution429".
     */
    public static String prefKey(String name, String cookieName) {
        return name + cookieName;
    }
}
