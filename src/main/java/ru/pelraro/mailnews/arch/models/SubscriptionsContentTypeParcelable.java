/*
 * Two fixed content-type values, STORY and COMMENT, each wrapping only a type string and built
 * once through builder() when the class initialises.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SubscriptionsContentTypeParcelable implements Parcelable {

    /**
     * Shared constants. AutoValue compares instances by property value, so any separately built
     * instance with type "story" equals STORY, and callers should compare with equals() rather
     * than ==.
     */
    public static final SubscriptionsContentTypeParcelable STORY = builder().type("story").build();
    public static final SubscriptionsContentTypeParcelable COMMENT = builder().type("comment").build();

    public static SubscriptionsContentTypeParcelable.Builder builder() {
        return new $AutoValue_SubscriptionsContentTypeParcelable.Builder();
    }

    public abstract String getType();

    @AutoValue.Builder
    public interface Builder {

        SubscriptionsContentTypeParcelable.Builder type(String value);
        SubscriptionsContentTypeParcelable build();

    }

}
