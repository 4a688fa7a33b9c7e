package ru.pelraro.mailbox.cmd.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Host of a command named by {@link HostProviderAnnotation}: scheme and host from the default
 * preferences under the annotation's key, else the annotation's defaults.
 */
public class AnnotationHostProvider implements RequestListener {
    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final String mSchemeKey;
    private final String mHostKey;
    private final String mDefScheme;
    private final String mDefHost;

    public AnnotationHostProvider(Context context, String prefKey, String defScheme, String defHost) {
        mContext = context;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mSchemeKey = "ru.pelraro.preference_scheme_" + prefKey;
        mHostKey = "ru.pelraro.preference_host_" + prefKey;
        mDefScheme = defScheme;
        mDefHost = defHost;
    }

    @Override
    public String getUserAgent() {
        return "mobmail android " + mContext.getPackageName();
    }

    @Override
    public Uri.Builder getUrlBuilder() {
        return new Uri.Builder().scheme(mPreferences.getString(mSchemeKey, mDefScheme))
                .encodedAuthority(mPreferences.getString(mHostKey, mDefHost));
    }

    @Override
    public void getPlatformSpecificParams(Uri.Builder urlBuilder) {
    }

    @Override
    public void sign(Uri.Builder builder, SignData signData) {
    }
}
