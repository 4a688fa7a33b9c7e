/*
 * Describes an analytics event as a name, a tag list and a Bundle of parameters, passable through
 * a Parcel. Jackson builds instances through the generated AutoValue builder named in the
 * annotation, and newBuilder hands code that same builder class.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.os.Bundle;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

@JsonDeserialize(builder = $AutoValue_MailnewsAnalyticsEvent.AutoValueEventBuilder.class)
public abstract class MailnewsAnalyticsEvent implements Parcelable {

	public abstract String getEventName();

	public abstract List<String> getTags();

	public abstract Bundle getParams();

	public static Builder newBuilder() {
		return new $AutoValue_MailnewsAnalyticsEvent.AutoValueEventBuilder();
	}

	public interface Builder {
		Builder setEventName(String eventName);

		Builder setTags(List<String> tags);

		Builder setParams(Bundle params);

		MailnewsAnalyticsEvent build();
	}

}
