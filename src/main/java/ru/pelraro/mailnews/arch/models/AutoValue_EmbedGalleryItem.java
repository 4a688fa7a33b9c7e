/*
 * Holds one gallery photo as an id plus three image strings (origin, previewA, previewB), kept as
 * an immutable value with field-by-field equality and hashing. A mutable Builder gathers the four
 * values and build() passes them to the constructor unchecked. Every property may be null, so
 * callers reading the strings must handle null themselves.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for EmbedGalleryItem: what AutoValue generates for it, written out.
final class AutoValue_EmbedGalleryItem extends EmbedGalleryItem {

  /**
   * These are final and assigned only in the constructor, so an instance never changes after
   * build().
   */
  private final Long id;
  private final String origin;
  private final String previewA;
  private final String previewB;

  AutoValue_EmbedGalleryItem(Long id, String origin, String previewA, String previewB) {
    this.id = id;
    this.origin = origin;
    this.previewA = previewA;
    this.previewB = previewB;
  }

  @Override
  public Long getId() {
    return id;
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
  public String toString() {
    return "EmbedGalleryItem{"
        + "id=" + id + ", "
        + "origin=" + origin + ", "
        + "previewA=" + previewA + ", "
        + "previewB=" + previewB
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmbedGalleryItem) {
      EmbedGalleryItem that = (EmbedGalleryItem) o;
      // Strings are compared with String.equals, so case and whitespace differences make items
      // unequal. The comparison goes through the other object's getters, so it works against any
      // EmbedGalleryItem implementation.
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
          && (this.origin == null ? that.getOrigin() == null : this.origin.equals(that.getOrigin()))
          && (this.previewA == null ? that.getPreviewA() == null : this.previewA.equals(that.getPreviewA()))
          && (this.previewB == null ? that.getPreviewB() == null : this.previewB.equals(that.getPreviewB()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four multiply-then-XOR rounds, one per field in declaration order. For example, with every
    // field null the first round gives 1000003 and the second round gives 1000003 * 1000003, which
    // wraps to -721379959 in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (origin == null) ? 0 : origin.hashCode();
    h *= 1000003;
    h ^= (previewA == null) ? 0 : previewA.hashCode();
    h *= 1000003;
    h ^= (previewB == null) ? 0 : previewB.hashCode();
    return h;
  }

  /**
   * Setters do not validate. They store the value and return this, so calls can be chained in any
   * order.
   */
  static final class Builder implements EmbedGalleryItem.Builder {
    private Long id;
    private String origin;
    private String previewA;
    private String previewB;

    Builder() {
    }

    private Builder(EmbedGalleryItem source) {
      this.id = source.getId();
      this.origin = source.getOrigin();
      this.previewA = source.getPreviewA();
      this.previewB = source.getPreviewB();
    }

    @Override
    public EmbedGalleryItem.Builder id(Long value) {
      this.id = value;
      return this;
    }

    @Override
    public EmbedGalleryItem.Builder origin(String value) {
      this.origin = value;
      return this;
    }

    @Override
    public EmbedGalleryItem.Builder previewA(String value) {
      this.previewA = value;
      return this;
    }

    @Override
    public EmbedGalleryItem.Builder previewB(String value) {
      this.previewB = value;
      return this;
    }

    @Override
    public EmbedGalleryItem build() {
      // build always succeeds, because no property is required.
      return new AutoValue_EmbedGalleryItem(this.id, this.origin, this.previewA, this.previewB);
    }
  }
}
