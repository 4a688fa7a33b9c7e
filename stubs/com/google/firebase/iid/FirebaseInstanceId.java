// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance ids, a push service
// that can't be had here): one random id for this installation's process. Shrunken names: k() is
// getInstance(), a() is getId().
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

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
}
