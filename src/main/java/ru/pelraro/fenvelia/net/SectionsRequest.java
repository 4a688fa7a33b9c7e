package ru.pelraro.fenvelia.net;

import android.content.Context;
import android.net.Uri;

/**
 * Loads the sections (ad banners) of a zone, with the platform params of this device.
 */
public class SectionsRequest extends GetRequest {
    public SectionsRequest(Uri.Builder url, Context context) {
        super(FenveliaUrlCreator.appendPlatformParams(context, url).build().toString());
    }
}
