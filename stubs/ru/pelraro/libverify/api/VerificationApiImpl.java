// Stand-in for the verification SDK's api (ru.pelraro.libverify.api.VerificationApiImpl): c(callback,
// future) = the sign-out finished, which tells the callback; b(api, message) = a verification push arrived, which
// nothing here handles.
package ru.pelraro.libverify.api;

import java.util.concurrent.Future;

public class VerificationApiImpl {

    public static void c(SignOutCallback callback, Future future) {
        if (callback != null) {
            callback.onCompleted();
        }
    }

    public static void b(VerificationApiImpl api, ru.pelraro.libverify.gcm.ServerNotificationMessage message) {
    }
}
