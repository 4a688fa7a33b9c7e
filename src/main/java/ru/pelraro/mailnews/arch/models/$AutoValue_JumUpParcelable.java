/*
 * Describes one JumUp record with five required strings (city, image, comment, url, color), two
 * longs (citiesId, timeStamp) and two ints (trend, grade). The constructor rejects null strings;
 * the primitives cannot be null. The nested Builder keeps the numbers in boxed Long and Integer
 * fields so that null can mark them as never set. build() checks all nine before unboxing them
 * into the AutoValue_JumUpParcelable constructor. equals and hashCode walk the nine properties in
 * the same order, city through color.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for JumUpParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_JumUpParcelable extends JumUpParcelable {

  private final String comment;
  private final String city;
  private final long citiesId;
  private final long timeStamp;
  private final String image;
  private final int grade;
  private final String url;
  private final int trend;
  private final String color;

  /**
   * Parameters come as comment, city, citiesId, timeStamp, image, grade, url, trend, color, which
   * differs from the getter order. At a call site, comment and city, the two longs, or grade and
   * trend can each be swapped without a compile error. Only the five strings are null-checked,
   * because the other four are primitives.
   */
  $AutoValue_JumUpParcelable(String comment, String city, long citiesId, long timeStamp, String image, int grade, String url, int trend, String color) {
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    this.citiesId = citiesId;
    this.timeStamp = timeStamp;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    this.grade = grade;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.trend = trend;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public long getCitiesId() {
    return citiesId;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public long getTimeStamp() {
    return timeStamp;
  }

  @Override
  public String getComment() {
    return comment;
  }

  @Override
  public int getTrend() {
    return trend;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public int getGrade() {
    return grade;
  }

  @Override
  public String getColor() {
    return color;
  }

  @Override
  public String toString() {
    return "JumUpParcelable{"
        + "city=" + city + ", "
        + "citiesId=" + citiesId + ", "
        + "image=" + image + ", "
        + "timeStamp=" + timeStamp + ", "
        + "comment=" + comment + ", "
        + "trend=" + trend + ", "
        + "url=" + url + ", "
        + "grade=" + grade + ", "
        + "color=" + color
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JumUpParcelable) {
      JumUpParcelable that = (JumUpParcelable) o;
      // Numbers compare with == and strings with equals. The constructor forbids null strings, so
      // city and the other string fields are dereferenced directly. A null or non-JumUpParcelable
      // argument falls through to false.
      return this.city.equals(that.getCity())
          && this.citiesId == that.getCitiesId()
          && this.image.equals(that.getImage())
          && this.timeStamp == that.getTimeStamp()
          && this.comment.equals(that.getComment())
          && this.trend == that.getTrend()
          && this.url.equals(that.getUrl())
          && this.grade == that.getGrade()
          && this.color.equals(that.getColor());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    // Folds the 64-bit citiesId into an int by XOR-ing its high and low halves, the same result as
    // Long.hashCode. For example, 5 gives 5, 4294967296 (2^32) gives 1, and -1 gives 0 because
    // both halves are all ones.
    h ^= (int) ((citiesId >>> 32) ^ citiesId);
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= (int) ((timeStamp >>> 32) ^ timeStamp);
    h *= 1000003;
    h ^= comment.hashCode();
    h *= 1000003;
    // Int properties need no folding and are XOR-ed in directly.
    h ^= trend;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= grade;
    h *= 1000003;
    h ^= color.hashCode();
    return h;
  }

  /**
   * Boxed Long and Integer fields start as null so build() can tell an unset number from a zero. A
   * primitive field would default to 0 and pass the checks unnoticed.
   */
  static final class Builder implements JumUpParcelable.Builder {
    private String city;
    private Long citiesId;
    private String image;
    private Long timeStamp;
    private String comment;
    private Integer trend;
    private String url;
    private Integer grade;
    private String color;

    Builder() {
    }

    private Builder(JumUpParcelable source) {
      this.city = source.getCity();
      this.citiesId = source.getCitiesId();
      this.image = source.getImage();
      this.timeStamp = source.getTimeStamp();
      this.comment = source.getComment();
      this.trend = source.getTrend();
      this.url = source.getUrl();
      this.grade = source.getGrade();
      this.color = source.getColor();
    }

    @Override
    public JumUpParcelable.Builder city(String value) {
      if (value == null) {
        throw new NullPointerException("Null city");
      }
      this.city = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder citiesId(long value) {
      // The parameter is a primitive, so no null check is needed; the value is autoboxed into the
      // Long field.
      this.citiesId = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder image(String value) {
      if (value == null) {
        throw new NullPointerException("Null image");
      }
      this.image = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder timeStamp(long value) {
      this.timeStamp = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder comment(String value) {
      if (value == null) {
        throw new NullPointerException("Null comment");
      }
      this.comment = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder trend(int value) {
      this.trend = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder url(String value) {
      if (value == null) {
        throw new NullPointerException("Null url");
      }
      this.url = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder grade(int value) {
      this.grade = value;
      return this;
    }

    @Override
    public JumUpParcelable.Builder color(String value) {
      if (value == null) {
        throw new NullPointerException("Null color");
      }
      this.color = value;
      return this;
    }

    @Override
    public JumUpParcelable build() {
      // Checks all nine properties and names each unset one. For example, a builder where only
      // city and url were set fails with 'Missing required properties: citiesId image timeStamp
      // comment trend grade color'.
      String missing = "";
      if (this.city == null) {
        missing += " city";
      }
      if (this.citiesId == null) {
        missing += " citiesId";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.timeStamp == null) {
        missing += " timeStamp";
      }
      if (this.comment == null) {
        missing += " comment";
      }
      if (this.trend == null) {
        missing += " trend";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.grade == null) {
        missing += " grade";
      }
      if (this.color == null) {
        missing += " color";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed numbers are unboxed here only after the checks above, so none of them is null at
      // this point. Argument order must match the constructor, not the field order above.
      return new AutoValue_JumUpParcelable(this.comment, this.city, this.citiesId, this.timeStamp, this.image, this.grade, this.url, this.trend, this.color);
    }
  }
}
