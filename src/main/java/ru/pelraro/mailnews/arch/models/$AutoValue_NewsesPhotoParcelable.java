/*
 * Describes one news photo by a long id and six required strings: a source name, a source link, a
 * description, two previews and an original. The constructor rejects any null string. The nested
 * Builder gathers the same seven properties, keeping id boxed so an unset id is caught before
 * build() hands everything to AutoValue_NewsesPhotoParcelable. equals and hashCode both start with
 * id and then go through the six strings in the same order, so objects that compare equal hash the
 * same.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for NewsesPhotoParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_NewsesPhotoParcelable extends NewsesPhotoParcelable {

  private final String sourceUrl;
  private final String description;
  private final String previewA;
  private final String previewB;
  private final String original;
  private final String source;
  private final long id;

  /**
   * Six of the seven parameters are Strings, in the order sourceUrl, description, previewA,
   * previewB, original, source, with id last. Only this order tells them apart, so a call that
   * swaps two of them compiles and stores the wrong text. Each string is null-checked in turn, and
   * the first null stops construction.
   */
  $AutoValue_NewsesPhotoParcelable(String sourceUrl, String description, String previewA, String previewB, String original, String source, long id) {
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (previewA == null) {
      throw new NullPointerException("Null previewA");
    }
    this.previewA = previewA;
    if (previewB == null) {
      throw new NullPointerException("Null previewB");
    }
    this.previewB = previewB;
    if (original == null) {
      throw new NullPointerException("Null original");
    }
    this.original = original;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    this.id = id;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getPreviewB() {
    return previewB;
  }

  @Override
  public String getOriginal() {
    return original;
  }

  @Override
  public String getPreviewA() {
    return previewA;
  }

  @Override
  public String getDescription() {
    return description;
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
    return "NewsesPhotoParcelable{"
        + "id=" + id + ", "
        + "previewB=" + previewB + ", "
        + "original=" + original + ", "
        + "previewA=" + previewA + ", "
        + "description=" + description + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NewsesPhotoParcelable) {
      NewsesPhotoParcelable that = (NewsesPhotoParcelable) o;
      // id is compared with ==, and the && chain stops at the first property that differs. The
      // strings are never null, so they are dereferenced without checks.
      return this.id == that.getId()
          && this.previewB.equals(that.getPreviewB())
          && this.original.equals(that.getOriginal())
          && this.previewA.equals(that.getPreviewA())
          && this.description.equals(that.getDescription())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.source.equals(that.getSource());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to an int by XOR-ing its upper and lower 32 bits. An id of 4294967297
    // (2^32 + 1) gives 1 ^ 1 = 0, the same as id 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= previewB.hashCode();
    h *= 1000003;
    h ^= original.hashCode();
    h *= 1000003;
    h ^= previewA.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    return h;
  }

  /**
   * The id is held as a Long so null can mean never set. Every other field is a String guarded by
   * its setter.
   */
  static final class Builder implements NewsesPhotoParcelable.Builder {
    private Long id;
    private String previewB;
    private String original;
    private String previewA;
    private String description;
    private String sourceUrl;
    private String source;

    Builder() {
    }

    private Builder(NewsesPhotoParcelable source) {
      this.id = source.getId();
      this.previewB = source.getPreviewB();
      this.original = source.getOriginal();
      this.previewA = source.getPreviewA();
      this.description = source.getDescription();
      this.sourceUrl = source.getSourceUrl();
      this.source = source.getSource();
    }

    @Override
    public NewsesPhotoParcelable.Builder id(long value) {
      // A primitive long cannot be null, so unlike the string setters this one has no check. 0 is
      // a valid id and still counts as set.
      this.id = value;
      return this;
    }

    @Override
    public NewsesPhotoParcelable.Builder previewB(String value) {
      if (value == null) {
        throw new NullPointerException("Null previewB");
      }
      this.previewB = value;
      return this;
    }

    @Override
    public NewsesPhotoParcelable.Builder original(String value) {
      if (value == null) {
        throw new NullPointerException("Null original");
      }
      this.original = value;
      return this;
    }

    @Override
    public NewsesPhotoParcelable.Builder previewA(String value) {
      if (value == null) {
        throw new NullPointerException("Null previewA");
      }
      this.previewA = value;
      return this;
    }

    @Override
    public NewsesPhotoParcelable.Builder description(String value) {
      if (value == null) {
        throw new NullPointerException("Null description");
      }
      this.description = value;
      return this;
    }

    @Override
    public NewsesPhotoParcelable.Builder sourceUrl(String value) {
      if (value == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = value;
      return this;
    }

    @Override
    public NewsesPhotoParcelable.Builder source(String value) {
      if (value == null) {
        throw new NullPointerException("Null source");
      }
      this.source = value;
      return this;
    }

    @Override
    public NewsesPhotoParcelable build() {
      // Lists every absent property in field order. A builder with only id and source set fails
      // with 'Missing required properties: previewB original previewA description sourceUrl'.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.previewB == null) {
        missing += " previewB";
      }
      if (this.original == null) {
        missing += " original";
      }
      if (this.previewA == null) {
        missing += " previewA";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id is unboxed here only after the null check above. The strings must follow the
      // constructor order, sourceUrl first, not the builder field order.
      return new AutoValue_NewsesPhotoParcelable(this.sourceUrl, this.description, this.previewA, this.previewB, this.original, this.source, this.id);
    }
  }
}
