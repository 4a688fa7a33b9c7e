/*
 * Parcelable form of the analytics event. writeToParcel writes the event name, the params and the
 * tags in that order, and the Parcel constructor reads them back in the same order, so the two
 * must stay in step.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable AutoValue implementation of {@link MailnewsAnalyticsEvent}.
 */
final class AutoValue_MailnewsAnalyticsEvent extends $AutoValue_MailnewsAnalyticsEvent {
  /**
   * Class loader passed to readValue so that the Bundle and the list can be recreated from the
   * parcel.
   */
  private static final ClassLoader classLoader = AutoValue_MailnewsAnalyticsEvent.class.getClassLoader();

  public AutoValue_MailnewsAnalyticsEvent(String event, Bundle params, List<String> keys) {
    super(event, params, keys);
  }

  private AutoValue_MailnewsAnalyticsEvent(Parcel in) {
    // Values read back go through the checking constructor, so a null in the parcel throws
    // NullPointerException.
    this((String) in.readValue(classLoader),
        (Bundle) in.readValue(classLoader),
        (List<String>) in.readValue(classLoader));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getEventName());
    dest.writeValue(getParams());
    dest.writeValue(getTags());
  }

  /**
   * Parcelable requires this public static CREATOR to rebuild single instances and arrays from a
   * parcel.
   */
  public static final Parcelable.Creator<AutoValue_MailnewsAnalyticsEvent> CREATOR = new Parcelable.Creator<AutoValue_MailnewsAnalyticsEvent>() {
    @Override
    public AutoValue_MailnewsAnalyticsEvent createFromParcel(Parcel in) {
      return new AutoValue_MailnewsAnalyticsEvent(in);
    }

    @Override
    public AutoValue_MailnewsAnalyticsEvent[] newArray(int size) {
      return new AutoValue_MailnewsAnalyticsEvent[size];
    }

  };
}
