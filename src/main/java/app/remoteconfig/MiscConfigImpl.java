/*
 * Holds the misc section of remote config: cookie persistence, web view debugging, two integer
 * ids, and the favorite and enabled flags. MiscConfigFactory reads each key from the misc section
 * through ConfigReader, with a fallback default, and passes the values to the constructor, which
 * stores them in final fields. Besides its own getters, the class answers the RemoteConfigValues
 * methods by reusing the same fields.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MiscConfigImpl implements MiscConfig, RemoteConfigValues {
    public final boolean enabled;
    public final boolean favoriteEnabled;
    public final int utmPartnerId;
    public final boolean webViewDebuggable;
    public final int clid;
    public final boolean persistCookies;

    /**
     * The parameter order differs from the field order: persistCookies comes first and enabled
     * last, matching the factory call below. Each value is also paired in a local map with its key
     * and the same default the factory uses.
     */
    public MiscConfigImpl(boolean persistCookies, boolean isWebViewDebuggable, int utmPartnerId, int clid, boolean favoriteEnabled, boolean enabled) {
        Map<String, RemoteConfigItem.RemoteConfigItemValue<?>> items = new LinkedHashMap<>();
        this.persistCookies = persistCookies;
        items.put("persist_cookies", new RemoteConfigItem.RemoteConfigItemValue<>("persist_cookies", persistCookies, false));

        this.webViewDebuggable = isWebViewDebuggable;
        items.put("is_web_view_debuggable", new RemoteConfigItem.RemoteConfigItemValue<>("is_web_view_debuggable", isWebViewDebuggable, false));

        this.utmPartnerId = utmPartnerId;
        // The defaults given here, 149 and 2071 for clid below, repeat those in MiscConfigFactory;
        // changing one without the other makes them disagree.
        items.put("utm_partner_id", new RemoteConfigItem.RemoteConfigItemValue<>("utm_partner_id", utmPartnerId, 149));

        this.clid = clid;
        items.put("clid", new RemoteConfigItem.RemoteConfigItemValue<>("clid", clid, 2071));

        this.favoriteEnabled = favoriteEnabled;
        items.put("is_favorite_enabled", new RemoteConfigItem.RemoteConfigItemValue<>("is_favorite_enabled", favoriteEnabled, false));

        this.enabled = enabled;
        items.put("enabled", new RemoteConfigItem.RemoteConfigItemValue<>("enabled", enabled, true));
    }

    /**
     * @return section identifier in schema
     */
    @Override
    public String getSectionName() {
        return "misc";
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isPersistCookies() { return this.persistCookies; }

    /**
     * @return — true if web view is debuggable, false otherwise
     */
    @Override
    public boolean isWebViewDebuggable() {
        return this.webViewDebuggable;
    }

    @Override
    public int getUtmPartnerId() {
        return this.utmPartnerId;
    }

    @Override
    public int getClid() {
        return clid;
    }

    @Override
    public boolean isFavoriteEnabled() { return this.favoriteEnabled; }

    /** The partner id and clid as the web page's url parameters read them (MiscCounterFeatureController). */
    @Override
    public int getMaxCount() { return this.utmPartnerId; }

    /**
     * Also reports clid, so changing clid changes both getClid and this getter.
     */
    @Override
    public int getIntCountPush() { return this.clid; }

    /** The cookie host log is kept while the web view is debuggable. */
    @Override
    public boolean isDebugCookieEnabled() { return this.webViewDebuggable; }

    /**
     * Reads the misc section, passing false as the default for the three flags other than enabled,
     * true for enabled, and 149 and 2071 for the two ints. The configuration argument is
     * null-checked, and keys are read in constructor argument order.
     */
    public static final class MiscConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
        @Override
        public RemoteConfigItem create(ConfigReader configuration) {
            Intrinsics.checkNotNullParameter(configuration, "configuration");
            return new MiscConfigImpl(
                configuration.getBoolean("misc", "persist_cookies", false),
                configuration.getBoolean("misc", "is_web_view_debuggable", false),
                configuration.getInt("misc", "utm_partner_id", 149),
                configuration.getInt("misc", "clid", 2071),
                configuration.getBoolean("misc", "is_favorite_enabled", false),
                configuration.getBoolean("misc", "enabled", true)
            );
        }
    }
}
