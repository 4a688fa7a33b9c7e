package ru.pelraro.auth;

/**
 * A login host that names the default domain (account type) of its logins.
 */
public interface DomainProvider {

    String getDefaultDomain();
}
