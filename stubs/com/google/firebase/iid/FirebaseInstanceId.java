// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance ids, a push service
// that can't be had here): one random id for this installation's process. Shrunken names: k() is
// getInstance(), a() is getId(). getToken fails as with no service.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /** The token store (Store); no token is ever issued here, so nothing is written to it. */
    public static final c_2 j = new c_2(null);

    /** The app's metadata (Metadata): c.a() = the app version the tokens were issued for. */
    public final Metadata c = new Metadata();

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public static FirebaseInstanceId k() {
        return getInstance();
    }

    public String getId() {
        return id;
    }

    public String a() {
        return getId();
    }

    /**
     * The push token for a sender: it comes from the Firebase servers, which can't be reached here, so the
     * call fails as it does when the service is not available.
     */
    public String getToken(String senderId, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** The subtype the store's keys start with: empty for the default app. */
    public String h() {
        return "";
    }

    /** The app's metadata: a() = the app version code, unknown here ("0"). */
    public static final class Metadata {

        public String a() {
            return "0";
        }
    }
}
