package ru.pelraro.auth.webview;

import java.io.Serializable;

/**
 * The sign-in settings of a chosen mail service as the login screen keeps them: the service type
 * (e.g. "LOGIN_TO_YANDEX_DOMAIN"), the account type and the login they are for.
 */
public class ServiceParameters implements Serializable {

    private final String serviceType;
    private final String accountType;
    private final String login;

    public ServiceParameters(String serviceType, String accountType, String login) {
        this.serviceType = serviceType;
        this.accountType = accountType;
        this.login = login;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getLogin() {
        return login;
    }
}
