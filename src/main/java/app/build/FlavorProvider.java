/*
 * Initializer of AppBuildInfo's flavor value, returning the part of buildVariant before its first
 * hyphen.
 */
package app.build;

import regex.StringSearch;

import functions.Function0;

import internal.Lambda;

public final class FlavorProvider extends Lambda implements Function0 {
    public static final FlavorProvider INSTANCE = new FlavorProvider();

    public FlavorProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppBuildInfo appBuildInfo = AppBuildInfo.INSTANCE;
        // For example, "free-debug" yields "free", while a variant without any hyphen comes back
        // whole.
        return (String) StringSearch.split(AppBuildInfo.buildVariant, new String[]{"-"}, false, 0, 6).get(0);
    }
}
