// Stand-in for the app indexing API (AppIndexApi, obfuscated name c.b.a.c.a.b_2), which is not
// served: its connector a ends the indexing of a page on a connected client.
package c.b.a.c.a;

public interface b_2 {

    interface a {
        void a(com.google.android.gms.common.api.d_2 client);
    }
}
