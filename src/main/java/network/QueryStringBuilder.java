/*
 * Builds a query string one appendParam call at a time, read back from buffer.
 */
package network;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Collects URL-encoded name=value pairs joined with '&'. */
public class QueryStringBuilder {
    public final StringBuilder buffer = new StringBuilder();

    public QueryStringBuilder(RequestOptions requestOptions) {
    }

    public void appendParam(String name, Object value) {
        // Only the value is URL-encoded, never the name. Appending a=1 then b=x y gives a=1&b=x+y,
        // and a null value throws NullPointerException.
        if (this.buffer.length() > 0) {
            this.buffer.append('&');
        }
        StringBuilder sb = this.buffer;
        sb.append(name);
        sb.append('=');
        try {
            this.buffer.append(URLEncoder.encode(value.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
