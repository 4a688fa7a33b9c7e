// Stand-in for the sign-in SDK's list of sign-in providers (com.vk.auth.main.AuthProviders): ProviderItem is one
// entry of the list the auth component keeps; no member of it is read.
package com.vk.auth.main;

public final class AuthProviders {
    public static final class ProviderItem {
    }
}
