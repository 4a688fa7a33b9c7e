package ru.pelraro.webimage;

import java.io.IOException;

import ru.pelraro.util.Error;
import ru.vellavio.mailnews.utils.HttpUtils;

/**
 * Reads the body of a GET request to a URL, through the app's HttpUtils.
 */
public final class WebFetcher {

    private WebFetcher() {
    }

    /** The body as UTF-8 text; a failed load (HTTP status other than 2xx, no connection) is an IOException. */
    public static String fetchString(String url) throws IOException {
        try {
            return HttpUtils.getContent(url, null);
        } catch (Error e) {
            throw new IOException(e);
        }
    }
}
