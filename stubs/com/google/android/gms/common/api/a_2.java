// Stand-in for Play services' com.google.android.gms.common.api.Api internals (obfuscated name a_2): g_2 = the
// Api.ClientKey a client is registered under, f_2 = Api.Client (Play services' client internals can't be had).
package com.google.android.gms.common.api;

public final class a_2 {

    private a_2() {
    }

    /** Api.ClientKey: the key of one kind of client in a connected GoogleApiClient. */
    public static final class g_2<C extends f_2> {
    }

    /** Api.Client: a client bound into a GoogleApiClient. */
    public interface f_2 {
    }
}
