// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance's
// network tracing): instrument hands back the connection it is given, untraced.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
