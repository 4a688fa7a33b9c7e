package ru.pelraro.webimage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A form body for HttpClient2's POST requests: name/value pairs sent url-encoded
 * (application/x-www-form-urlencoded) in the order they were added.
 */
public class PostBody {

    private final List<String[]> params = new ArrayList<String[]>();

    public PostBody addParam(String name, String value) {
        params.add(new String[]{name, value});
        return this;
    }

    /** name=value pairs joined by '&'; a null value is sent empty. */
    public byte[] toBytes() {
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] p : params) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=');
                if (p[1] != null) {
                    sb.append(URLEncoder.encode(p[1], "UTF-8"));
                }
            }
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
