/*
 * Immutable, parcelable holder for a single JSON string, built through WidgetContainerBuilder or
 * rebuilt from a Parcel by CREATOR. Both paths end in the private constructor, which rejects a
 * null string. Equality and hashing depend on that string alone.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcel_WidgetContainer extends WidgetContainer {

  private static final ClassLoader classLoader = AutoParcel_WidgetContainer.class.getClassLoader();

  private final String json;

  private AutoParcel_WidgetContainer(
      String json) {
    if (json == null) {
      throw new NullPointerException("Null json");
    }
    this.json = json;
  }

  @Override
  public String getJson() {
    return json;
  }

  @Override
  public String toString() {
    return "WidgetContainer{"
        + "json=" + json
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WidgetContainer whose json string is equal counts as equal, whatever its concrete class.
    if (o instanceof WidgetContainer) {
      WidgetContainer that = (WidgetContainer) o;
      return (this.json.equals(that.getJson()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as News: 1 times 1000003, then XOR with the string's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.json.hashCode();
    return h;
  }

  static final class WidgetContainerBuilder implements Builder {
    private String json;
    // Tracks which required properties have been set.
    private final BitSet set$ = new BitSet();

    WidgetContainerBuilder() {
    }

    WidgetContainerBuilder(WidgetContainer source) {
      json(source.getJson());
    }

    @Override
    public Builder json(String json) {
      this.json = json;
      set$.set(0);
      return this;
    }

    @Override
    public WidgetContainer build() {
      // A json set explicitly to null still sets the bit and passes here; the constructor then
      // rejects it with a NullPointerException.
      if (set$.cardinality() < 1) {
        String[] propertyNames = {"json"};
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < propertyNames.length; i++) {
          if (!set$.get(i)) {
            missing.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcel_WidgetContainer(
          this.json);
    }
  }

  public static final Parcelable.Creator<AutoParcel_WidgetContainer> CREATOR = new Parcelable.Creator<AutoParcel_WidgetContainer>() {
    @Override
    public AutoParcel_WidgetContainer createFromParcel(Parcel in) {
      return new AutoParcel_WidgetContainer(in);
    }

    @Override
    public AutoParcel_WidgetContainer[] newArray(int size) {
      return new AutoParcel_WidgetContainer[size];
    }
  };

  /**
   * Mirrors writeToParcel: reads one value and casts it back to String.
   */
  private AutoParcel_WidgetContainer(Parcel in) {
    this(
        (String) in.readValue(classLoader));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.json);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
