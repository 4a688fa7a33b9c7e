// Stand-in for com.google.android.gms.common.api.GoogleApiClient (obfuscated name
// com.google.android.gms.common.api.d_2) as the article screen uses it: d_2.a = Builder, a(api) =
// addApi, a() = build, g() = isConnected. The only API it is given (app indexing, c.b.a.c.a.a) is
// not served, so the client is never connected.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    private final List<Object> apis;

    d_2(List<Object> apis) {
        this.apis = apis;
    }

    /** isConnected */
    public boolean g() {
        return false;
    }

    /** GoogleApiClient.Builder */
    public static class a {
        private final List<Object> apis = new ArrayList<>();

        public a(Context context) {
        }

        /** addApi */
        public a a(Object api) {
            apis.add(api);
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(apis);
        }
    }
}
