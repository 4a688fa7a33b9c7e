/*
 * Immutable Parcelable holding one text string, built only through create; NO_CITY is a shared
 * instance carrying a fixed message.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FullEmptyDataParcelable implements Parcelable {
  public static final FullEmptyDataParcelable NO_CITY = FullEmptyDataParcelable.create("Нет городов");

  public static FullEmptyDataParcelable create(String text) {
    return new AutoValue_FullEmptyDataParcelable(text);
  }

  public abstract String getText();
}
