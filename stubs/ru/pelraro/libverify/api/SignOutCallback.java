// Stand-in for the verification SDK's sign-out callback (ru.pelraro.libverify.api.SignOutCallback).
package ru.pelraro.libverify.api;

public interface SignOutCallback {
    void onCompleted();
}
