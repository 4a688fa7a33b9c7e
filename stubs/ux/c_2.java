// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (ux.c_2):
// the client over OkHttp (a = the HTTP client).
package ux;

public class c_2 implements g_2 {

    public final pt.z_2 a;

    public c_2(pt.z_2 client) {
        this.a = client;
    }
}
