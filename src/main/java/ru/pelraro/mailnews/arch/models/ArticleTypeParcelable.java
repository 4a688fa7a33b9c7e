/*
 * Wraps an article type code, 0, 1 or 2, in a Parcelable value, with one shared constant for each
 * known code.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ArticleTypeParcelable implements Parcelable {

    private static final int TEXT_VALUE = 0;
    private static final int VIDEO_VALUE = 1;
    private static final int PHOTO_VALUE = 2;

    // Instances rebuilt from a Parcel are new objects rather than these constants, so compare them
    // with equals, not ==.
    public static final ArticleTypeParcelable TEXT = new AutoValue_ArticleTypeParcelable(TEXT_VALUE);
    public static final ArticleTypeParcelable VIDEO = new AutoValue_ArticleTypeParcelable(VIDEO_VALUE);
    public static final ArticleTypeParcelable PHOTO = new AutoValue_ArticleTypeParcelable(PHOTO_VALUE);

    public abstract int getType();

    // Any code outside 0 to 2, for example 7 or -1, falls back to TEXT instead of failing.
    public static ArticleTypeParcelable valueOf(int type) {
        switch (type) {
            case TEXT_VALUE:
                return TEXT;
            case VIDEO_VALUE:
                return VIDEO;
            case PHOTO_VALUE:
                return PHOTO;
            default:
                return TEXT;
        }
    }
}
