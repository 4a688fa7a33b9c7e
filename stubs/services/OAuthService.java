// Stand-in for the sign-in SDK's external sign-in services (services.OAuthService).
package services;

public enum OAuthService {
    VK, OK, MAILRU, GOOGLE, FB, TWITTER, ESIA, SBER, TINKOFF, YANDEX
}
