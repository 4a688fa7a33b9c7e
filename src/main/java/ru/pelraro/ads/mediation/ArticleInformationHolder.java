/*
 * Builds the ad request address for a slot: the slot is put into a fixed https pattern, and the
 * values from getParams are appended as query arguments. newUri copies the arguments into a
 * TreeMap, so they are added in ascending key order and the same map always gives the same query
 * string.
 */
package ru.pelraro.ads.mediation;

import android.content.Context;
import android.net.Uri;

import com.my.target.common.d_2;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ArticleInformationHolder {
    private static final ArticleInformationHolder ourInstance = new ArticleInformationHolder();

    private ArticleInformationHolder() {
    }

    public static ArticleInformationHolder getInstance() {
        return ourInstance;
    }

    public Map<String, String> getParams(Context context) {
        return d_2.a(context);
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public String getUrlForRBSlot(Context context, String slot) {
        Map<String, String> params = getParams(context);
        String pattern = "https://ad.pelraro.ru/mobile/%s";
        String url = String.format(Locale.ENGLISH, pattern, slot);
        return newUri(url, params).toString();
    }

    /**
     * A null map leaves the parsed url unchanged. Example: {b=2, a=1} is appended as ?a=1&b=2, and
     * appendQueryParameter encodes each key and value.
     */
    public Uri newUri(String url, Map<String, String> args) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (args == null) {
            return builder.build();
        }
        TreeMap<String, String> sortedArgs = new TreeMap<>(args);
        for (Map.Entry<String, String> param : sortedArgs.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }
}
