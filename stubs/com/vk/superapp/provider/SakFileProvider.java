// Stand-in for the superapp SDK's file provider (com.vk.superapp.provider.SakFileProvider): androidx's
// FileProvider over the app's cache folder (res/xml/sak_file_paths.xml); d(context) = its authority.
package com.vk.superapp.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

public class SakFileProvider extends FileProvider {

    public static String d(Context context) {
        return context.getPackageName() + ".sakFileProvider";
    }
}
