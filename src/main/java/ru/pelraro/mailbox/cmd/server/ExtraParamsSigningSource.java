/*
 * Supplies the parameter list to be signed, with the caller's extra pairs placed first and then
 * the URI's own query pairs that the extra list does not already hold.
 */
package ru.pelraro.mailbox.cmd.server;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ExtraParamsSigningSource extends UrlSignatureSource {

    private List<NameValuePair> extraParams;

    public ExtraParamsSigningSource(Uri uriBuilder, List<NameValuePair> extraParams) {
        super(uriBuilder);
        this.extraParams = extraParams;
    }

    @Override
    public List<NameValuePair> collectParams(Uri uriBuilder) {
        List<NameValuePair> uriParams = super.collectParams(uriBuilder);
        List<NameValuePair> params = new ArrayList<NameValuePair>(extraParams);
        for (NameValuePair nameValuePair : uriParams) {
            // The URI pair's OrderedNameValuePair.equals decides membership, so a URI pair is
            // dropped only when the extra list holds an OrderedNameValuePair of the same name with
            // order 0; values are not compared.
            if (!extraParams.contains(nameValuePair)) {
                params.add(nameValuePair);
            }
        }
        return params;
    }
}
