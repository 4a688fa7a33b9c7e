/*
 * Immutable pair of the content object to show and its display time, both required; equals and
 * hashCode combine the content object's own equality and hash with the boxed time's value.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import com.google.auto.value.AutoValue;

// Value class for SplashScreenViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_SplashScreenViewModelParcelable extends SplashScreenViewModelParcelable {

  private final ContentObjectViewModelParcelable contentObject;
  private final Long displayTime;

  /**
   * Rejects null for either argument, content object first, so the getters never return null.
   */
  $AutoValue_SplashScreenViewModelParcelable(ContentObjectViewModelParcelable contentObject, Long displayTime) {
    if (contentObject == null) {
      throw new NullPointerException("Null contentObject");
    }
    this.contentObject = contentObject;
    if (displayTime == null) {
      throw new NullPointerException("Null displayTime");
    }
    this.displayTime = displayTime;
  }

  @Override
  public ContentObjectViewModelParcelable getContentObject() {
    return contentObject;
  }

  @Override
  public Long getDisplayTime() {
    return displayTime;
  }

  @Override
  public String toString() {
    return "SplashScreenViewModelParcelable{"
        + "contentObject=" + contentObject + ", "
        + "displayTime=" + displayTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SplashScreenViewModelParcelable) {
      SplashScreenViewModelParcelable that = (SplashScreenViewModelParcelable) o;
      // Display times match by value through Long.equals; the time is only compared once the
      // content objects are equal.
      return this.contentObject.equals(that.getContentObject())
          && this.displayTime.equals(that.getDisplayTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same two-round 1000003 mix as the other value classes; a display time of 3000 has a Long
    // hash of 3000 before mixing.
    int h = 1;
    h *= 1000003;
    h ^= contentObject.hashCode();
    h *= 1000003;
    h ^= displayTime.hashCode();
    return h;
  }
}
