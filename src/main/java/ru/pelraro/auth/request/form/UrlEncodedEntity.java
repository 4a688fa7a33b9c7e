package ru.pelraro.auth.request.form;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.annotation.NotThreadSafe;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

/**
 * String entity built from name-value pairs; the default content charset
 * is used for encoding when none is given.
 */
@NotThreadSafe
public class UrlEncodedEntity extends StringEntity {

    public UrlEncodedEntity(final List<? extends NameValuePair> params, final String charset) {
        // Only the encoding step falls back to the default content charset; StringEntity receives
        // the charset argument as given.
        super(FormEncoder.encode(params, charset != null ? charset : HTTP.DEF_CONTENT_CHARSET.name()), charset);
    }
}
