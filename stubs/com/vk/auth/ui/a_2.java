// Stand-in for the sign-in SDK's list of external sign-in services (com.vk.auth.ui.a_2): a(service) finds the entry
// of an OAuthService, a() is the name the analytics report for it.
package com.vk.auth.ui;

import java.util.Locale;

import services.OAuthService;

public enum a_2 {
    VK, OK, MAILRU, GOOGLE, FB, TWITTER, ESIA, SBER, TINKOFF, YANDEX;

    /** The entry of the service; null when the list has none. */
    public static a_2 a(OAuthService service) {
        for (a_2 entry : values()) {
            if (entry.name().equals(service.name())) {
                return entry;
            }
        }
        return null;
    }

    public String a() {
        return name().toLowerCase(Locale.ROOT);
    }
}
