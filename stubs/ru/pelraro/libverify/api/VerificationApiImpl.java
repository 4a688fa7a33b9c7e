// Stand-in for the verification SDK's api (ru.pelraro.libverify.api.VerificationApiImpl): c(callback,
// future) = the sign-out finished, which tells the callback.
package ru.pelraro.libverify.api;

import java.util.concurrent.Future;

public class VerificationApiImpl {

    public static void c(SignOutCallback callback, Future future) {
        if (callback != null) {
            callback.onCompleted();
        }
    }
}
