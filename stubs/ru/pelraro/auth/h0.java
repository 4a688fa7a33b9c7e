package ru.pelraro.auth;

/**
 * Stand-in for an obfuscated entry type of the sign-in SDK (see g0); the app only returns it.
 */
public class h0 {
}
