// Stand-in for an ad SDK's (myTarget) statistics event under its obfuscated name (app.ads.a0_2; no ad network
// here): a(type) makes one, b/c/d = message, format and ad id, b(context) sends it: nowhere, it is only logged.
package app.ads;

import android.content.Context;
import android.util.Log;

public class a0_2 {

    public final String a;

    public String b;

    public String c;

    public String d;

    private a0_2(String type) {
        this.a = type;
    }

    public static a0_2 a(String type) {
        return new a0_2(type);
    }

    public void b(Context context) {
        Log.d("AdEvents", "event " + a + " (" + b + ", " + c + ", " + d + ") not sent: no ad network");
    }
}
