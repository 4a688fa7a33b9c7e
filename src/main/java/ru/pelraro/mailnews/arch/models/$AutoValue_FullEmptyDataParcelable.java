/*
 * Immutable value holding one non-null text string, with equality, hash and toString all derived
 * from that string alone. Passing null to the constructor throws NullPointerException.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.google.auto.value.AutoValue;

// Value class for FullEmptyDataParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_FullEmptyDataParcelable extends FullEmptyDataParcelable {

  private final String text;

  $AutoValue_FullEmptyDataParcelable(String text) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String toString() {
    return "FullEmptyDataParcelable{"
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FullEmptyDataParcelable) {
      FullEmptyDataParcelable that = (FullEmptyDataParcelable) o;
      return this.text.equals(that.getText());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 ^ text.hashCode(), so two instances with equal text hash alike,
    // matching equals.
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }
}
