/*
 * Static helpers for building API requests, reading streams, editing URIs, working with colours
 * and drawables, and walking contexts. setDefaultRequestConfig adds the headers built by
 * RequestParams and turns on the default flags. createRequest and createJsonRequest copy an
 * ApiMethod's name, version and params into a ParsedRequest, each with a different handler.
 * readStreamToString$default reads a whole stream and rethrows any failure undeclared through
 * sneakyThrow.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.ads.ActionDispatcher;
import app.network.ParsedRequest;
import app.requests.ResponseParser;

import api.request.ApiMethod;

import auth.AuthCommand;

import auth2.RequestParams;

import chars.CharComparisons;

import contract.UtilContract;

import kotlin.jvm.internal.Intrinsics;

import ks.f_2;

import org.json.JSONObject;

import regex.DefaultCharsets;

import streams.BufferedInputSource;
import streams.StreamSources;

import kotlin.Pair;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MiscUtilsKt implements UtilContract {

    /**
     * The headers are added before the three default flags are set.
     */
    public static final <T> void setDefaultRequestConfig(ResponseParser<T> request) {
        setDefaultHeaders(request);
        request.withDefaultHeaders = true;
        request.withDefaultRetry = true;
        request.withDefaultParsing = true;
    }

    public static final void setDefaultHeaders(ResponseParser<?> request) {
        // The list goes through a raw type, so each Pair must hold a String name first and a
        // String value second, or the casts throw ClassCastException.
        ArrayList<Pair> headers = (ArrayList<Pair>) (ArrayList) new RequestParams().buildParams();
        for (Pair pair2 : headers) {
            request.addHeader((String) pair2.getFirst(), (String) pair2.getSecond());
        }
    }

    public static String readStreamToString$default(InputStream inputStream, Charset charset, int i) {
        try {
            Charset defaultCharset;
            // Mask bit 1 picks DefaultCharsets.defaultCharset and ignores the charset argument.
            if ((i & 1) != 0) {
                defaultCharset = DefaultCharsets.defaultCharset;
            } else {
                defaultCharset = charset;
            }
            Intrinsics.checkNotNullParameter(defaultCharset, "charset");
            Throwable streamError = null;
            try {
                BufferedInputSource source = new BufferedInputSource(StreamSources.fromInputStream(inputStream));
                Throwable sourceError = null;
                try {
                    return source.readString(defaultCharset);
                } catch (Throwable t) {
                    sourceError = t;
                    throw t;
                } finally {
                    // The inner finally hands the source and any read error to f_2.l, then the
                    // outer finally does the same with the input stream, so both run even when
                    // reading throws.
                    f_2.l(source, sourceError);
                }
            } catch (Throwable t) {
                streamError = t;
                throw t;
            } finally {
                f_2.l(inputStream, streamError);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final <T> ResponseParser<JSONObject> createJsonRequest(ApiMethod<T> apiMethod) {
        // The handler is AuthCommand.HANDLER_12, whereas createRequest wraps the method in an
        // ActionDispatcher; the cast to a JSONObject parser is unchecked.
        ParsedRequest request = new ParsedRequest(apiMethod.getMethodName(), AuthCommand.HANDLER_12, apiMethod.getVersion());
        request.params.putAll(apiMethod.getParams());
        return (ResponseParser<JSONObject>) (ResponseParser) request;
    }

    public static boolean enabled;

    public static final Uri toUri(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str, "<this>");
        // A string starting with '/' becomes a file-scheme Uri with that path, as "/data/a.txt"
        // does. Anything else, including the empty string and strings with a scheme, goes to
        // Uri.parse.
        if (!(str.length() > 0 && CharComparisons.charEquals(str.charAt(0), '/', false))) {

          Uri parsedUri = Uri.parse(str);
          Intrinsics.checkNotNullExpressionValue(parsedUri, "{\n        Uri.parse(this)\n    }");
          return parsedUri;
        }

        Uri.Builder builder = new Uri.Builder().scheme("file").path(str);
        Uri builtUri = builder.build();
        Intrinsics.checkNotNullExpressionValue(builtUri, "{\n        Uri.Builder()\n\u2026           .build()\n    }");
        return builtUri;
    }

    public static final <T> ResponseParser<T> createRequest(ApiMethod<T> apiMethod) {
        Intrinsics.checkNotNullParameter(apiMethod, "<this>");
        ActionDispatcher dispatcher = new ActionDispatcher(apiMethod);
        ParsedRequest request = new ParsedRequest(apiMethod.getMethodName(), dispatcher, apiMethod.getVersion());
        request.params.putAll(apiMethod.getParams());
        return (ResponseParser<T>) request;
    }

    public static boolean isLightColor(int n) {
        // Values above 0.75 count as light: white scores 1.0 and is light, while pure green scores
        // 0.7152 and is not.
        return luminance(n) > 0.75f;
    }

    /**
     * The weights 0.2126, 0.7152 and 0.0722 are applied directly to channel values scaled to 0..1,
     * and alpha is ignored; pure red gives 0.2126.
     */
    public static float luminance(int n) {
        float n10 = Color.red(n) / 255.0f;
        float n11 = Color.green(n) / 255.0f;
        return Color.blue(n) / 255.0f * 0.0722f + (n11 * 0.7152f + n10 * 0.2126f);
    }

    /**
     * Returns null when the parameter is absent or when the lookup throws, as
     * Uri.getQueryParameter does for non-hierarchical URIs.
     */
    public static final String getQueryParamSafe(Uri uri, String str) {
        try {
            return uri.getQueryParameter(str);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Each kept name is added back with getQueryParameter, which returns only the first value, so
     * "?a=1&b=2&a=3" with ["b"] becomes "?a=1".
     */
    public static final Uri removeQueryParams(Uri uri, List<String> list) {
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(queryParameterNames, "this.queryParameterNames");
        Uri.Builder clearQuery = uri.buildUpon().clearQuery();
        Intrinsics.checkNotNullExpressionValue(clearQuery, "this.buildUpon().clearQuery()");
        for(String name : queryParameterNames) {
            if (list.indexOf(name) < 0) {
                clearQuery.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        Uri build = clearQuery.build();
        Intrinsics.checkNotNullExpressionValue(build, "newUri.build()");
        return build;
    }

    public static final Uri appendQueryParamIfAbsent(Uri uri, String key, String value) {
        String queryParameter = uri.getQueryParameter(key);
        // An absent or empty value counts as missing; a non-empty existing value is kept and the
        // argument is ignored.
        if (queryParameter == null || queryParameter.length() == 0) {
            uri = uri.buildUpon().appendQueryParameter(key, value).build();
            Intrinsics.checkNotNullExpressionValue(uri, "{\n        buildUpon().ap\u2026ame, value).build()\n    }");
        }
        return uri;
    }

    public static final Uri appendQueryParam(String str, String key, String value) {
        // The key is not null-checked here, and the string goes through toUri first.
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        return appendQueryParamIfAbsent(toUri(str), key, value);
    }

    public static Drawable tint$default(Drawable drawable, int i, PorterDuff.Mode mode, int i2) {
        // Mask bit 2 picks SRC_IN instead of the given mode.
        tint(drawable, i, (i2 & 2) != 0 ? PorterDuff.Mode.SRC_IN : mode);
        return drawable;
    }

    public static final Drawable tint(final Drawable drawable, final int n, final PorterDuff.Mode porterDuff$Mode) {
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Intrinsics.checkNotNullParameter(porterDuff$Mode, "mode");
        // mutate gives this drawable its own state, so the colour filter does not reach other
        // drawables loaded from the same resource.
        drawable.mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(n, porterDuff$Mode));
        return drawable;
    }

    public static final Activity findActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Each ContextWrapper is unwrapped through getBaseContext until an Activity turns up; a
        // context that is neither an Activity nor a wrapper ends the walk with null.
        while (true) {
            final boolean b = context instanceof Activity;
            if (b || !(context instanceof ContextWrapper)) {
                return b ? (Activity) context : null;
            }
            context = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
        }
    }

    /**
     * Primitive class objects map to their wrapper classes: int.class gives Integer.class and
     * void.class gives Void.class. Any other class comes back unchanged.
     */
    public static <T> Class<T> toBoxedClass(Class<T> cls) {
        if (cls == Integer.TYPE) {
            return (Class<T>) Integer.class;
        }
        if(cls == Float.TYPE) {
            return (Class<T>) Float.class;
        }
        if(cls == Byte.TYPE) {
            return (Class<T>) Byte.class;
        }
        if(cls == Double.TYPE) {
            return (Class<T>) Double.class;
        }
        if(cls == Long.TYPE) {
            return (Class<T>) Long.class;
        }
        if(cls == Character.TYPE) {
            return (Class<T>) Character.class;
        }
        if(cls == Boolean.TYPE) {
            return (Class<T>) Boolean.class;
        }
        if(cls == Short.TYPE) {
            return (Class<T>) Short.class;
        }
        if(cls == Void.TYPE) {
            return (Class<T>) Void.class;
        }
        return cls;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t), and the method
        // never returns.
        throw (T) thrown;
    }

    /** The default headers on a request (setDefaultHeaders under its callers' name). */
    public static final void applyHeaders(ResponseParser<?> request) {
        setDefaultHeaders(request);
    }

    /** The default headers and flags on a request (setDefaultRequestConfig under its callers' name). */
    public static final <T> void applyDefaults(ResponseParser<T> request) {
        setDefaultRequestConfig(request);
    }
}
