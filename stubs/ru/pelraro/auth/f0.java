package ru.pelraro.auth;

/**
 * Stand-in for the sign-in SDK's obfuscated settings object: wraps the app's g0 source.
 */
public class f0 {
    private final g0 source;

    public f0(g0 source) {
        this.source = source;
    }
}
