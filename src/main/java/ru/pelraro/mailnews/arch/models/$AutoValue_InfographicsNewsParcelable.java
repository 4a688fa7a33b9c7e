/*
 * Immutable record of an infographics news item: a Long id, five image strings, a title,
 * description, link, date, source link and source name. Each of the twelve fields is required. The
 * constructor and every setter throw NullPointerException on null, and build() throws
 * IllegalStateException naming all fields never set, then hands the values to the
 * AutoValue_InfographicsNewsParcelable constructor. Equality compares all twelve values through
 * getters and hashCode folds the same twelve. One field order is used throughout, so build()
 * passes its fields in declaration order.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for InfographicsNewsParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_InfographicsNewsParcelable extends InfographicsNewsParcelable {

  /**
   * Fields are final and non-null after construction, which lets equals and hashCode dereference
   * them without checks.
   */
  private final Long id;
  private final String imageFull;
  private final String imageA;
  private final String imageB;
  private final String imageC;
  private final String imageD;
  private final String title;
  private final String description;
  private final String url;
  private final Long date;
  private final String sourceUrl;
  private final String source;

  /**
   * Ten of the twelve parameters are Strings, with imageA through imageD side by side, so a
   * positional swap compiles and stores the wrong value. Checks run in parameter order, so when
   * several values are null the one reported is the earliest in this list.
   */
  $AutoValue_InfographicsNewsParcelable(Long id, String imageFull, String imageA, String imageB, String imageC, String imageD, String title, String description, String url, Long date, String sourceUrl, String source) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (imageFull == null) {
      throw new NullPointerException("Null imageFull");
    }
    this.imageFull = imageFull;
    if (imageA == null) {
      throw new NullPointerException("Null imageA");
    }
    this.imageA = imageA;
    if (imageB == null) {
      throw new NullPointerException("Null imageB");
    }
    this.imageB = imageB;
    if (imageC == null) {
      throw new NullPointerException("Null imageC");
    }
    this.imageC = imageC;
    if (imageD == null) {
      throw new NullPointerException("Null imageD");
    }
    this.imageD = imageD;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
  }

  /**
   * Getters hand back the stored references. String and Long are immutable, so callers cannot
   * change the object through them.
   */
  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getImageFull() {
    return imageFull;
  }

  @Override
  public String getImageA() {
    return imageA;
  }

  @Override
  public String getImageB() {
    return imageB;
  }

  @Override
  public String getImageC() {
    return imageC;
  }

  @Override
  public String getImageD() {
    return imageD;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Long getDate() {
    return date;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public String toString() {
    return "InfographicsNewsParcelable{"
        + "id=" + id + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "url=" + url + ", "
        + "date=" + date + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfographicsNewsParcelable) {
      InfographicsNewsParcelable that = (InfographicsNewsParcelable) o;
      // Uses the other object's getters, so any InfographicsNewsParcelable with the same twelve
      // values compares equal. && stops at the first mismatch.
      return this.id.equals(that.getId())
          && this.imageFull.equals(that.getImageFull())
          && this.imageA.equals(that.getImageA())
          && this.imageB.equals(that.getImageB())
          && this.imageC.equals(that.getImageC())
          && this.imageD.equals(that.getImageD())
          && this.title.equals(that.getTitle())
          && this.description.equals(that.getDescription())
          && this.url.equals(that.getUrl())
          && this.date.equals(that.getDate())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.source.equals(that.getSource());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, in equals order. For id 1 the first
    // step yields 1000003 ^ 1 = 1000002, and later overflow simply wraps in int arithmetic.
    // Because equals and hashCode read the same fields, equal objects get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    h ^= imageA.hashCode();
    h *= 1000003;
    h ^= imageB.hashCode();
    h *= 1000003;
    h ^= imageC.hashCode();
    h *= 1000003;
    h ^= imageD.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    return h;
  }

  /**
   * Builder fields start null and are filled by chained setters. Null doubles as the marker for a
   * field not yet supplied.
   */
  static final class Builder implements InfographicsNewsParcelable.Builder {
    private Long id;
    private String imageFull;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;
    private String title;
    private String description;
    private String url;
    private Long date;
    private String sourceUrl;
    private String source;

    Builder() {
    }

    /**
     * Copies all twelve values from an existing item, so a caller can change a few and build a new
     * one without touching the source.
     */
    private Builder(InfographicsNewsParcelable source) {
      this.id = source.getId();
      this.imageFull = source.getImageFull();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
      this.title = source.getTitle();
      this.description = source.getDescription();
      this.url = source.getUrl();
      this.date = source.getDate();
      this.sourceUrl = source.getSourceUrl();
      this.source = source.getSource();
    }

    @Override
    public InfographicsNewsParcelable.Builder id(Long value) {
      // Refusing null here keeps the rule that a builder field is null only while its setter has
      // not been called. A second call replaces the earlier value.
      if (value == null) {
        throw new NullPointerException("Null id");
      }
      this.id = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder imageFull(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder imageA(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder imageB(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder imageC(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder imageD(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder title(String value) {
      if (value == null) {
        throw new NullPointerException("Null title");
      }
      this.title = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder description(String value) {
      if (value == null) {
        throw new NullPointerException("Null description");
      }
      this.description = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder url(String value) {
      if (value == null) {
        throw new NullPointerException("Null url");
      }
      this.url = value;
      return this;
    }

    /**
     * date is a boxed Long like id. The setter checks only for null, so any numeric value,
     * including zero or negative, is accepted.
     */
    @Override
    public InfographicsNewsParcelable.Builder date(Long value) {
      if (value == null) {
        throw new NullPointerException("Null date");
      }
      this.date = value;
      return this;
    }

    /**
     * sourceUrl and source are separate fields with separate setters, so setting one does not fill
     * the other.
     */
    @Override
    public InfographicsNewsParcelable.Builder sourceUrl(String value) {
      if (value == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable.Builder source(String value) {
      if (value == null) {
        throw new NullPointerException("Null source");
      }
      this.source = value;
      return this;
    }

    @Override
    public InfographicsNewsParcelable build() {
      // Appends each unset field name with a leading space, in declaration order. For example, if
      // title and date were never set the exception reads "Missing required properties: title
      // date".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      if (this.imageA == null) {
        missing += " imageA";
      }
      if (this.imageB == null) {
        missing += " imageB";
      }
      if (this.imageC == null) {
        missing += " imageC";
      }
      if (this.imageD == null) {
        missing += " imageD";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.source == null) {
        missing += " source";
      }
      // Only presence is checked. Empty strings pass, because the setters and this check look for
      // null alone.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments go in the constructor's parameter order, which here matches the builder's
      // declaration order, so adding a field means extending both in step.
      return new AutoValue_InfographicsNewsParcelable(this.id, this.imageFull, this.imageA, this.imageB, this.imageC, this.imageD, this.title, this.description, this.url, this.date, this.sourceUrl, this.source);
    }
  }
}
