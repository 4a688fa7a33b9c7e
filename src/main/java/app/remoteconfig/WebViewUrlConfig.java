package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * Section with two URL prefix strings that decide whether a link is kept inside the web view. Both
 * getters return the configured string as is.
 */
public interface WebViewUrlConfig extends RemoteConfigItem {
    /**
     * @return Prefix URLs that should not be opened inside the web view
     */
    public String getPrefixUrlsToIgnore();

    /**
     * @return prefix of available URLs for opening inside the web view
     */
    public String getAvailableWebViewUrlPrefix();

    final class WebViewUrlConfigCompanion {
        public static final WebViewUrlConfigCompanion instance = new WebViewUrlConfigCompanion();
    }

    WebViewUrlConfigCompanion Companion = WebViewUrlConfigCompanion.instance;
}
