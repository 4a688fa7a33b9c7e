// Stand-in for the API SDK's query string generator (recovered name hf.UrlBuilder): the form body of a request, its params in
// order (URL-encoded), then v (the API version) and access_token when given, as the params don't hold them already.
// build$default is the Kotlin default-arguments form (the appId and extra arguments are not read). buildWithPath$default
// is the signed form: the same body, plus sig = md5(path + "?" + body + secret) when a secret is given (login and extra
// are not read).
package hf;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlBuilder {

    public static final UrlBuilder INSTANCE = new UrlBuilder();

    private UrlBuilder() {
    }

    public static String build(UrlBuilder builder, Map<?, ?> params, String version, String accessToken, Object appId, Object extra, int mask) {
        Map<String, String> all = new LinkedHashMap<>();
        for (Map.Entry<?, ?> param : params.entrySet()) {
            all.put(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
        }
        if (version != null && !all.containsKey("v")) {
            all.put("v", version);
        }
        if (accessToken != null && !accessToken.isEmpty() && !all.containsKey("access_token")) {
            all.put("access_token", accessToken);
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : all.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        return query.toString();
    }

    public static String build$default(UrlBuilder builder, Map<?, ?> params, String version, String accessToken, Object appId, Object extra, int mask) {
        return build(builder, params, version, accessToken, appId, extra, mask);
    }

    public static String buildWithPath$default(UrlBuilder builder, String path, Map<?, ?> params, String version, String login, String secret, String accessToken, Object extra, int mask) {
        String query = build(builder, params, version, accessToken, null, extra, mask);
        if (secret == null || secret.isEmpty()) {
            return query;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest((path + "?" + query + secret).getBytes("UTF-8"));
            StringBuilder sig = new StringBuilder();
            for (byte b : digest) {
                sig.append(String.format("%02x", b & 0xff));
            }
            return query + "&sig=" + sig;
        } catch (java.security.NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
