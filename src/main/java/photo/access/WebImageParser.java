/*
 * Turns a JSON array of image URLs into a list of UserSource objects, each wrapping one
 * WebImageSource sized to the screen dimensions from DensityUtils. The whole array is checked
 * before any source is built, so one bad entry yields an empty list rather than a partial one.
 */
package photo.access;

import android.net.Uri;

import app.leaderboard.UserSource;
import app.leaderboard.WebImageSource;

import app.ui3.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class WebImageParser {
    /**
     * Returns an empty list if any entry is not an http or https URL.
     */
    public static final List<UserSource> parseWebImages(JSONArray array) {
        String scheme;
        List singletonList;
        int length = array != null ? array.length() : 0;
        // A null or empty array gives a new mutable empty list.
        if (array == null || length == 0) {
            return new ArrayList();
        }
        ArrayList urls = new ArrayList(length);
        for (int index = 0; index < length; index++) {
            String url = array.optString(index);
            try {
                // A parse failure counts the same as a missing scheme, which rejects the whole
                // array.
                scheme = Uri.parse(url).getScheme();
            } catch (Throwable unused) {
                scheme = null;
            }
            // The scheme match is exact and case sensitive, so a URL whose scheme is written
            // "HTTP" fails and ends the parse.
            if (scheme == null || !(Intrinsics.areEqual(scheme, "http") || Intrinsics.areEqual(scheme, "https"))) {
                return new ArrayList();
            }
            urls.add(url);
        }
        ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(urls, 10));
        Iterator iterator = urls.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Width and height are read again for every URL rather than once before the loop.
            int width = DensityUtils.width();
            int height = DensityUtils.height();
            singletonList = Collections.singletonList(new WebImageSource((String) next, width, height, (char) 0, false, 24));
            Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(WebImageSi\u2026idth(), Screen.height()))");
            images.add(new UserSource(singletonList));
        }
        return images;
    }
}
