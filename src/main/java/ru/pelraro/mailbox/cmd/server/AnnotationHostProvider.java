package ru.pelraro.mailbox.cmd.server;

import android.content.Context;

/**
 * Host of a command named by {@link HostProviderAnnotation}: scheme and host from the default
 * preferences under the annotation's key, else the annotation's resources.
 */
public class AnnotationHostProvider extends PreferenceHostProvider {

    public AnnotationHostProvider(Context context, String prefKey, int defScheme, int defHost) {
        super(context, prefKey, defScheme, defHost);
    }
}
