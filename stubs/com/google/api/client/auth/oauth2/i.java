// Adapter: the shrunken name of google-oauth-client's CredentialStore.
package com.google.api.client.auth.oauth2;

public interface i extends CredentialStore {
}
