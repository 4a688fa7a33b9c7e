/*
 * Builds the base request URL from a scheme and host that preferences can override per provider
 * id, falling back to string resources. It also supplies a user agent, platform query parameters
 * and an md5_signature parameter. Three HostFlags checks gate this work: isSigningEnabled controls
 * the user agent, isPlatformParamsEnabled controls the device and app parameters, and
 * isSessionRequired controls the signature. An optional Bundle adds attribution parameters and can
 * replace the device info. The public entry points are final, while the protected builders can be
 * overridden to change what gets appended.
 */
package ru.pelraro.mailbox.cmd.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import ru.pelraro.deviceinfo.DeviceInfo;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

/**
 * This provider retrieves scheme and host from android default
 * application preferences. If no host/scheme preferences are set then
 * sets default values from passed resource id's
 *
 */
@LogConfig(level = Level.V, tag = "PreferenceHostProvider")
public class PreferenceHostProvider implements HostProvider, RequestListener {

	private final static Log log = Log
			.getLog(PreferenceHostProvider.class);

	private final String defaultScheme;
	private final String defaultHost;

	private final String schemePreferenceKey;
	private final String hostPreferenceKey;
	private final Context context;
	/**
	 * Default shared preferences of the context, read on every getScheme and getHost call, so a
	 * changed preference applies to the next URL built.
	 */
	private final SharedPreferences preferences;
    /**
     * May be null; then no bundle parameters are added and the device info comes from the
     * provider.
     */
    private Bundle bundle;
	private HostFlags options;

	/**
	 * Constructs provider base on passed resource id's
	 * 
	 * @param context
	 *            use application context for constructor param
	 * @param schemeResourceId
	 *            default scheme
	 * @param hostResourceId
	 *            default host
	 */
	public PreferenceHostProvider(Context context, String id, int schemeResourceId,
			int hostResourceId, Bundle bundle, HostFlags options) {

		// getIdentifier returns zero for an unknown name, so a missing resource fails here rather
		// than when a URL is built.
		if (hostResourceId == 0 || schemeResourceId == 0) {
			throw new IllegalArgumentException("Check HostProviderAnnotation scheme and host resource ids");
		}
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// The keys include the id, so providers with different ids keep separate overrides in the
		// same preferences.
		schemePreferenceKey = "ru.pelraro.preference_scheme_" + id;
		hostPreferenceKey = "ru.pelraro.preference_host_" + id;

		// The fallback strings are read from resources only once, here.
		defaultHost = context.getString(hostResourceId);
		defaultScheme = context.getString(schemeResourceId);
        this.bundle = bundle;
		this.options = options;
	}
    /**
     * Constructs provider base on passed resource id's
     *
     * @param context
     *            use application context for constructor param
     * @param schemeResourceId
     *            default scheme
     * @param hostResourceId
     *            default host
     */
    public PreferenceHostProvider(Context context, String id, int schemeResourceId,
                                     int hostResourceId, Bundle bundle) {
		// Defaults the options to SimpleHostFlags built with three true arguments.
		this(context, id, schemeResourceId, hostResourceId, bundle, new SimpleHostFlags(true, true, true));

    }

    public PreferenceHostProvider(Context context, String id, int schemeResourceId,
                                     int hostResourceId) {
		// A null bundle means only the provider's device info and no bundle parameters.
		this(context, id, schemeResourceId, hostResourceId, null);
    }

	public PreferenceHostProvider(Context context, String id, String schemeResourceName,
			String hostResourceName, Bundle bundle, HostFlags options) {
		this(context, id, getStringResourceId(context, schemeResourceName), getStringResourceId(
                context, hostResourceName), bundle, options);
	}

	private static int getStringResourceId(Context context, String resourceName) {
		int resourceId = context.getResources().getIdentifier(resourceName, "string",
				context.getPackageName());
		return resourceId;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * Get scheme from android default application preferences
	 * 
	 * @return scheme
	 */
	public String getScheme() {
		return preferences.getString(schemePreferenceKey, defaultScheme);
	}

	/**
	 * Get host from android default application preferences
	 * 
	 * @return host
	 */
	public String getHost() {
		return preferences.getString(hostPreferenceKey, defaultHost);
	}

	@Override
	public Uri.Builder getUrlBuilder() {
		// The host is set as an encoded authority, so it may carry a port and is not escaped
		// again.
		return new Uri.Builder().scheme(getScheme()).encodedAuthority(getHost());
	}

	protected String buildUserAgent() {
		// If the package info cannot be read, the error is logged and only this prefix is
		// returned.
		String result = "mobmail android ";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			result += pi.versionName + " " + pi.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			log.e("error while retrieving app version info", e);
		}
		return result;
	}

    protected void appendPlatformParams(Uri.Builder builder) {
        ru.pelraro.deviceinfo.DeviceInfoProvider deviceInfoProvider = ru.pelraro.deviceinfo.DeviceInfoProvider.getInstance(context);
        // The fixed parameters go first, then the device info's own parameters, then idfa, then
        // the bundle values.
        builder.appendQueryParameter("mp", "android")
               .appendQueryParameter("mmp", "mail")
               .appendQueryParameter("DeviceID", deviceInfoProvider.getDeviceId())
               .appendQueryParameter("client", "mobile");

        DeviceInfo info = resolveDeviceInfo(deviceInfoProvider);
        info.appendQueryParams(builder);

        // Left out when the helper returns null.
        String idfa = getIdfa();
        if (idfa != null) {
            builder.appendQueryParameter("idfa", idfa);
        }
        if (bundle != null) {
            // Each call maps a bundle key to a query name; for example, the bundle's extenid value
            // becomes appsflyerid. Absent keys are skipped.
            appendBundleParam(builder, "appsflyerid", "extenid");
            appendBundleParam(builder, "current", "authCurrent");
            appendBundleParam(builder, "first", "authFirst");
        }
    }

    private void appendBundleParam(Uri.Builder builder, String paramName, String paramKey) {
        String paramValue = bundle.getString(paramKey);
        if (paramValue != null) builder.appendQueryParameter(paramName, paramValue);
    }

    protected void appendSignature(Uri.Builder builder, HostNameSource nameGenerator) {
	    // The value is whatever the name source computes; for UrlSignatureSource that is the MD5
	    // of its URI's sorted parameters plus the secret.
	    builder.appendQueryParameter("md5_signature", nameGenerator.getName());
	}

    protected DeviceInfo resolveDeviceInfo(ru.pelraro.deviceinfo.DeviceInfoProvider deviceInfoProvider) {
        // A bundle entry under deviceInfo wins over the provider's; it must be a DeviceInfo, or
        // the cast throws ClassCastException.
        return bundle != null && bundle.containsKey("deviceInfo") ? (DeviceInfo)bundle.getSerializable("deviceInfo") : deviceInfoProvider.getDeviceInfo();
    }

    protected String getIdfa() {
        return ru.pelraro.tools.AdvertisingIdHelper.getAdvertisingId(context);
    }

	protected HostFlags getOptions() {
		return options;
	}

	@Override
	public final String getUserAgent() {
		// Returns null when signing is disabled.
		return getOptions().isSigningEnabled() ? buildUserAgent() : null;
	}

    @Override
    public final void getPlatformSpecificParams(Uri.Builder builder) {
        if (getOptions().isPlatformParamsEnabled()) appendPlatformParams(builder);
    }

    @Override
    public final void sign(Uri.Builder builder, HostNameSource nameSource) {
        // The signature depends on isSessionRequired, not on isSigningEnabled.
        if (getOptions().isSessionRequired()) appendSignature(builder, nameSource);
    }

    @Override
    public final void sign(Uri.Builder builder, SignParams signParams) {
        // The SignParams must also be a HostNameSource, otherwise the cast throws
        // ClassCastException.
        sign(builder, (HostNameSource) signParams);
    }
}
