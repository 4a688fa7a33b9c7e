// Stand-in for the SMS verification SDK's push token store (shrunk name ru.pelraro.libverify.s.a_2):
// a(context, serverId, token) records the token registered for the server; push is not available here.
package ru.pelraro.libverify.s;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void a(Context context, String serverId, String token) {
    }
}
