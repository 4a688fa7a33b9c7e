/*
 * Holds the web_view_url section: a prefix string for URLs to keep out of the web view, a prefix
 * string for URLs allowed in it, and an enabled flag. The nested factory reads both strings with
 * an empty-string default and the flag with a default of true. The constructor rejects null
 * strings. The section name is kept in a field rather than returned as a literal.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WebViewUrlConfigImpl implements WebViewUrlConfig {
    /**
     * Set in its declaration before the constructor body runs; getSectionName returns it.
     */
    public final String sectionName = "web_view_url";
    public final String availableWebViewUrlPrefix;
    public final String prefixUrlsToIgnore;
    public final boolean enabled;

    /**
     * The first parameter is stored as prefixUrlsToIgnore. Both strings throw through Intrinsics
     * if null, before any field is set.
     */
    public WebViewUrlConfigImpl(String prefixUrlsToIgnoreInWebView, String availableWebViewUrlPrefix, boolean enabled) {
        Intrinsics.checkNotNullParameter(prefixUrlsToIgnoreInWebView, "prefixUrlsToIgnoreInWebView");
        Intrinsics.checkNotNullParameter(availableWebViewUrlPrefix, "availableWebViewUrlPrefix");
        Map<String, RemoteConfigItem.RemoteConfigItemValue<?>> items = new LinkedHashMap<>();
        this.prefixUrlsToIgnore = prefixUrlsToIgnoreInWebView;
        items.put("prefix_urls_to_ignore_in_webview", new RemoteConfigItem.RemoteConfigItemValue<>("prefix_urls_to_ignore_in_webview", prefixUrlsToIgnoreInWebView, ""));

        this.availableWebViewUrlPrefix = availableWebViewUrlPrefix;
        items.put("available_webview_url_prefix", new RemoteConfigItem.RemoteConfigItemValue<>("available_webview_url_prefix", availableWebViewUrlPrefix, ""));

        this.enabled = enabled;
        items.put("enabled", new RemoteConfigItem.RemoteConfigItemValue<>("enabled", enabled, true));
    }

    /**
     * @return section identifier in schema
     */
    @Override
    public String getSectionName() {
        return sectionName;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getPrefixUrlsToIgnore() {
        return this.prefixUrlsToIgnore;
    }

    @Override
    public String getAvailableWebViewUrlPrefix() {
        return this.availableWebViewUrlPrefix;
    }

    /**
     * The strings go to the constructor unchanged, so a null from ConfigReader would fail its
     * checks.
     */
    public static final class WebViewUrlConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new WebViewUrlConfigImpl(
                configuration.getString("web_view_url", "prefix_urls_to_ignore_in_webview", ""),
                configuration.getString("web_view_url", "available_webview_url_prefix", ""),
                configuration.getBoolean("web_view_url", "enabled", true)
            );
        }
    }
}
