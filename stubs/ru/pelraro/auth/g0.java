package ru.pelraro.auth;

/**
 * Stand-in for an obfuscated piece of the sign-in SDK (not in the tree): the app hands it a source
 * of seven per-service entries (h0), read by the SDK's m/f0 set-up.
 */
public interface g0 {
    h0 a();

    h0 b();

    h0 c();

    h0 d();

    h0 e();

    h0 f();

    h0 g();
}
