/*
 * Content URIs of sibling auth providers that AuthStore.resolveAccount queries, skipping any whose
 * authority this package declares.
 */
package ru.pelraro.util;

public class ProviderUris {
    public static final String[] uris = {
            "content://ru.pelraro.news.provider.auth/table1",
            "content://ru.pelraro.sport.provider.auth/table1",
    };
}
