/*
 * Three article kinds, each an AutoValue instance wrapping an int code, with valueOf mapping a
 * code back to the shared constant.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ArticleType {

    public static final int TEXT_VALUE = 0;
    public static final int VIDEO_VALUE = 1;
    public static final int PHOTO_VALUE = 2;

    public static final ArticleType TEXT = innerCreate(TEXT_VALUE);
    public static final ArticleType VIDEO = innerCreate(VIDEO_VALUE);
    public static final ArticleType PHOTO = innerCreate(PHOTO_VALUE);

    private static ArticleType innerCreate(int type) {
        return new AutoValue_ArticleType(type);
    }

    /**
     * Codes other than 0, 1 or 2, such as 7 or -1, yield TEXT. Because AutoValue equality compares
     * the code, a separately created instance with code 1 still equals VIDEO.
     */
    public static ArticleType valueOf(int type) {
        switch (type) {
            case TEXT_VALUE:
                return TEXT;
            case VIDEO_VALUE:
                return VIDEO;
            case PHOTO_VALUE:
                return PHOTO;
            default:
                // по умолчанию - текст.
                return TEXT;
        }
    }

    public abstract int getType();

}
