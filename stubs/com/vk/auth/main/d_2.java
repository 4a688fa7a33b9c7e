// Stand-in for the sign-in SDK's auth-flow kind (obfuscated com.vk.auth.main.d_2): which way a
// sign-in was started, carried in AuthMetaInfo.authFlow and mapped to stat events by the app.
package com.vk.auth.main;

public enum d_2 {
    INTERNAL,
    SILENT,
    REGISTRATION,
    FAST_LOGIN,
    BY_LOGIN,
    BY_OAUTH,
    BY_BUTTON,
    LOGIN,
    BY_PHONE
}
