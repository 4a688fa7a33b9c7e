/*
 * Computes a request signature as the MD5 of the URI's query parameters, sorted, joined and
 * followed by a secret. collectParams gathers the pairs, buildQueryString sorts them by name and
 * then order and joins them with ampersands, and getName hashes the result. Subclasses can
 * override collectParams to add pairs or getSecret to change the appended text.
 */
package ru.pelraro.mailbox.cmd.server;

import android.net.Uri;
import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;

import ru.pelraro.util.log.Log;

public class UrlSignatureSource implements HostProvider.HostNameSource {

    private final static Log log = Log.getLog(UrlSignatureSource.class);

    private Uri uri;

    public UrlSignatureSource(Uri uriBuilder) {
        this.uri = uriBuilder;
    }

    @Override
    public String getName() {
        final String queryString = buildQueryString(uri);
        // The secret follows the query text with no separator between them.
        String uriParams = queryString + getSecret();
        // Stays null if MD5 is unavailable; the error is only logged.
        String result = null;
        try {
            result = ru.pelraro.tools.HashUtils.md5(uriParams);
        }
        catch (NoSuchAlgorithmException e) {
            log.e(e.getMessage(), e);
        }
        return result;
    }

    protected String buildQueryString(Uri uriBuilder) {

        final List<NameValuePair> params = collectParams(uriBuilder);

        // Collections.sort is stable, so same-name pairs with equal order keep URI order: for
        // ?b=2&a=1&a=0 the text is a=1&a=0&b=2. String.compareTo orders by character code, so a
        // name like DeviceID sorts before client.
        Collections.sort(params, new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                return compareParams((NameValuePair) object1, (NameValuePair) object2);
            }

            public int compareParams(NameValuePair param1, NameValuePair param2) {
                final int comparisonResult = param1.getName().compareTo(param2.getName());
                if (comparisonResult == 0
                        && param1 instanceof OrderedNameValuePair && param2 instanceof OrderedNameValuePair){
                    return  ((OrderedNameValuePair)param1).getOrder() - ((OrderedNameValuePair)param2).getOrder();
                }
                else
                    return comparisonResult;
            }
        });
		// Each pair is written through its toString, so the decoded names and values appear
		// unescaped.
		return TextUtils.join("&", params);
    }

    protected List<NameValuePair> collectParams(Uri uriBuilder) {
        // Names come in order of first appearance and values are decoded; every value of a
        // repeated name becomes its own pair with order 0.
        List<String> names = new ArrayList<String>(uriBuilder.getQueryParameterNames());
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        for (String name : names) {
            List<String> values = uriBuilder.getQueryParameters(name);
            for (String value : values) {
                list.add(new OrderedNameValuePair(name, value));
            }
        }
        return list;
    }

    protected String getSecret() {
        return "YOUR_SIGNATURE_SECRET";
    }
}
