// Stand-in for the app indexing entry point (AppIndex, obfuscated name c.b.a.c.a.a), which is not
// served: a = its API handle, handed to the Play services client builder (com.google.android.gms.common.api.d_2).
package c.b.a.c.a;

public final class a {

    public static final Object a = new Object();

    private a() {
    }
}
