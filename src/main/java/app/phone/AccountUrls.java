/*
 * Builds an https URL string from the given host with the single path segment account/ appended; a
 * null host throws before anything is built.
 */
package app.phone;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class AccountUrls {
    public static String buildAccountUrl(String host, String type, String nonce, int i) {

        Intrinsics.checkNotNullParameter(host, "vkUiHost");

        // appendEncodedPath adds the segment without escaping, so its slash stays literal.
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme("https").authority(host)
                .appendEncodedPath("account/");

        Intrinsics.checkNotNullExpressionValue(uriBuilder, "uriBuilder");

        String uri = uriBuilder.build().toString();

        Intrinsics.checkNotNullExpressionValue(uri, "getPassportUriBuilder(vk…)\n            .toString()");

        return uri;
    }
}
