package ru.pelraro.auth.request.form;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * A form body: name=value pairs joined with '&', each part url-encoded in the given charset.
 */
final class FormEncoder {

    private FormEncoder() {
    }

    static String encode(List<? extends NameValuePair> params, String charset) {
        return URLEncodedUtils.format(params, charset);
    }
}
