package app.suggest.data;

import app.font.e_2;
import fastlogin.MultiTaskHandler;
import search.SearchUrlBuilder;

/**
 * Bundles settings with the URL helper that the parser uses. Only urlsHelper is passed to e_2.g
 * here.
 */
public final class SuggestConfig {
    public final MultiTaskHandler settings;
    public final SearchUrlBuilder urlsHelper;

    public SuggestConfig(MultiTaskHandler multiTaskHandler, SearchUrlBuilder searchUrlBuilder) {
        this.settings = multiTaskHandler;
        e_2.g(searchUrlBuilder, "urlsHelper");
        this.urlsHelper = searchUrlBuilder;
    }
}
