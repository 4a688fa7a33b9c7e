/*
 * A deprecated analytics event that holds a name, a Bundle and a list of tags; code creates
 * instances through builder(), and Jackson builds them from JSON through the builder class named
 * in the annotation.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.os.Bundle;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@Deprecated
@JsonDeserialize(builder = $AutoValue_MailnewsAnalyticsEvent.Builder.class)
public abstract class MailnewsAnalyticsEvent implements Parcelable {

    public abstract String getName();
    public abstract Bundle getBundle();
    public abstract List<String> getTags();

    public static Builder builder() {
        return new $AutoValue_MailnewsAnalyticsEvent.Builder();
    }

    public interface Builder {
        Builder setName(String name);
        Builder setBundle(Bundle bundle);
        Builder setTags(List<String> tags);

        MailnewsAnalyticsEvent build();
    }
}
