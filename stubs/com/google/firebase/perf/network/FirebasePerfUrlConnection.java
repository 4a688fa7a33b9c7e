// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection (a
// tracking service that can't be had here): hands the connection or stream on unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
