/*
 * Sets up a request that starts with the shared RequestParams pairs. It then turns on
 * trackResponse, useCache and skipVerify in the ResponseParser base.
 */
package app.requests;

import auth2.RequestParams;

import kotlin.Pair;

import java.util.ArrayList;

public abstract class TypedRequest<T> extends ResponseParser<T> {
    public TypedRequest(String url) {
        super(url);
        for (Pair pair : (ArrayList<Pair>) (ArrayList) new RequestParams().buildParams()) {
            addParam((String) pair.getFirst(), (String) pair.getSecond());
        }
        this.trackResponse = true;
        this.useCache = true;
        this.skipVerify = true;
    }
}
