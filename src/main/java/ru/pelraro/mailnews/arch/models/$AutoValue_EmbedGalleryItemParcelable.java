/*
 * Holds one gallery item as four non-null values (two preview strings, an id and an origin) with
 * value semantics: equals, hashCode and toString all use the same four fields. The nested Builder
 * gathers them one setter at a time before build() passes them to the
 * AutoValue_EmbedGalleryItemParcelable constructor. Both the constructor and every setter refuse
 * null, so build() fails only when a setter was never called.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// Value class for EmbedGalleryItemParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_EmbedGalleryItemParcelable extends EmbedGalleryItemParcelable {

  private final String previewA;
  private final String previewB;
  private final Long id;
  private final String origin;

  /**
   * Throws NullPointerException on the first null argument, checking in the order previewA,
   * previewB, id, origin.
   */
  $AutoValue_EmbedGalleryItemParcelable(String previewA, String previewB, Long id, String origin) {
    if (previewA == null) {
      throw new NullPointerException("Null previewA");
    }
    this.previewA = previewA;
    if (previewB == null) {
      throw new NullPointerException("Null previewB");
    }
    this.previewB = previewB;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
  }

  @Override
  public String getOrigin() {
    return origin;
  }

  @Override
  public String getPreviewA() {
    return previewA;
  }

  @Override
  public String getPreviewB() {
    return previewB;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "EmbedGalleryItemParcelable{"
        + "origin=" + origin + ", "
        + "previewA=" + previewA + ", "
        + "previewB=" + previewB + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EmbedGalleryItemParcelable holding the same four values is equal, because the other side
    // is read through its getters.
    if (o instanceof EmbedGalleryItemParcelable) {
      EmbedGalleryItemParcelable that = (EmbedGalleryItemParcelable) o;
      return this.origin.equals(that.getOrigin())
          && this.previewA.equals(that.getPreviewA())
          && this.previewB.equals(that.getPreviewB())
          && this.id.equals(that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and each field is mixed in by multiplying by 1000003 and XORing its hash,
    // with overflow wrapping. The field order origin, previewA, previewB, id matches equals.
    int h = 1;
    h *= 1000003;
    h ^= origin.hashCode();
    h *= 1000003;
    h ^= previewA.hashCode();
    h *= 1000003;
    h ^= previewB.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    return h;
  }

  static final class Builder implements EmbedGalleryItemParcelable.Builder {
    private String origin;
    private String previewA;
    private String previewB;
    private Long id;

    Builder() {
    }

    private Builder(EmbedGalleryItemParcelable source) {
      this.origin = source.getOrigin();
      this.previewA = source.getPreviewA();
      this.previewB = source.getPreviewB();
      this.id = source.getId();
    }

    @Override
    public EmbedGalleryItemParcelable.Builder origin(String originStr) {
      // The parameter is named originStr, but the message uses the field name, so the error reads
      // "Null origin" just as it does in the constructor.
      if (originStr == null) {
        throw new NullPointerException("Null origin");
      }
      this.origin = originStr;
      return this;
    }

    @Override
    public EmbedGalleryItemParcelable.Builder previewA(String previewAStr) {
      if (previewAStr == null) {
        throw new NullPointerException("Null previewA");
      }
      this.previewA = previewAStr;
      return this;
    }

    @Override
    public EmbedGalleryItemParcelable.Builder previewB(String previewBStr) {
      if (previewBStr == null) {
        throw new NullPointerException("Null previewB");
      }
      this.previewB = previewBStr;
      return this;
    }

    @Override
    public EmbedGalleryItemParcelable.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public EmbedGalleryItemParcelable build() {
      // With only id unset, for example, the message is "Missing required properties: id".
      String missing = "";
      if (this.origin == null) {
        missing += " origin";
      }
      if (this.previewA == null) {
        missing += " previewA";
      }
      if (this.previewB == null) {
        missing += " previewB";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments go in constructor order (previewA, previewB, id, origin), which differs from the
      // origin-first order of the builder's fields.
      return new AutoValue_EmbedGalleryItemParcelable(this.previewA, this.previewB, this.id, this.origin);
    }
  }
}
