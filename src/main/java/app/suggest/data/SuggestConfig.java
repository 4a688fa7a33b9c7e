package app.suggest.data;

import kotlin.jvm.internal.Intrinsics;
import fastlogin.MultiTaskHandler;
import search.SearchUrlBuilder;

/**
 * Bundles settings with the URL helper that the parser uses. Only urlsHelper is passed to Intrinsics.checkNotNullParameter
 * here.
 */
public final class SuggestConfig {
    public final MultiTaskHandler settings;
    public final SearchUrlBuilder urlsHelper;

    public SuggestConfig(MultiTaskHandler multiTaskHandler, SearchUrlBuilder searchUrlBuilder) {
        this.settings = multiTaskHandler;
        Intrinsics.checkNotNullParameter(searchUrlBuilder, "urlsHelper");
        this.urlsHelper = searchUrlBuilder;
    }
}
