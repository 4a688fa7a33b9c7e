/*
 * Holds one news photo as an immutable value of six required strings and a numeric id, exposed
 * through getters that Jackson maps to JSON keys such as preview_A and preview_B. Instances come
 * only from the nested Builder, because the constructor is private. Each string setter rejects
 * null at once, and build gathers every property still unset into one IllegalStateException before
 * calling the constructor. equals and hashCode use all seven properties, so photos with identical
 * fields are interchangeable in sets or as map keys.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_NewsPhoto extends NewsPhoto {

  private final String sourceUrl;
  private final String description;
  private final String previewA;
  private final String previewB;
  private final String original;
  private final String source;
  /**
   * A primitive long cannot be null, so it needs no check here; build checks the boxed Builder
   * field instead.
   */
  private final long id;

  /**
   * Private, so Builder.build is the only way in, and it passes values already checked for null;
   * this lets equals and hashCode dereference every string field without guards.
   */
  private AutoValue_NewsPhoto(
      String sourceUrl,
      String description,
      String previewA,
      String previewB,
      String original,
      String source,
      long id) {
    this.sourceUrl = sourceUrl;
    this.description = description;
    this.previewA = previewA;
    this.previewB = previewB;
    this.original = original;
    this.source = source;
    this.id = id;
  }

  @JsonProperty("sourceUrl")
  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @JsonProperty("description")
  @Override
  public String getDescription() {
    return description;
  }

  /**
   * Serialized under preview_A rather than the Java property name previewA; preview_B below
   * follows the same pattern.
   */
  @JsonProperty("preview_A")
  @Override
  public String getPreviewA() {
    return previewA;
  }

  @JsonProperty("preview_B")
  @Override
  public String getPreviewB() {
    return previewB;
  }

  @JsonProperty("original")
  @Override
  public String getOriginal() {
    return original;
  }

  @JsonProperty("source")
  @Override
  public String getSource() {
    return source;
  }

  @JsonProperty("id")
  @Override
  public long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "NewsPhoto{"
        + "sourceUrl=" + sourceUrl + ", "
        + "description=" + description + ", "
        + "previewA=" + previewA + ", "
        + "previewB=" + previewB + ", "
        + "original=" + original + ", "
        + "source=" + source + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any NewsPhoto with equal values counts as equal, not only
    // an instance of this class.
    if (o instanceof NewsPhoto) {
      NewsPhoto that = (NewsPhoto) o;
      return (this.sourceUrl.equals(that.getSourceUrl()))
          && (this.description.equals(that.getDescription()))
          && (this.previewA.equals(that.getPreviewA()))
          && (this.previewB.equals(that.getPreviewB()))
          && (this.original.equals(that.getOriginal()))
          && (this.source.equals(that.getSource()))
          && (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and XORs in one field's hash, so position
    // matters: swapping the previewA and previewB values gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sourceUrl.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= previewA.hashCode();
    h$ *= 1000003;
    h$ ^= previewB.hashCode();
    h$ *= 1000003;
    h$ ^= original.hashCode();
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for id 5 the high half
    // is 0 and the result is 5, and for id 1L << 32 the halves are 1 and 0, giving 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    return h$;
  }

  /**
   * Keeps values between setter calls; a repeated setter call overwrites the earlier value, and
   * build has no side effects, so the same Builder can build again.
   */
  static final class Builder implements NewsPhoto.Builder {
    private String sourceUrl;
    private String description;
    private String previewA;
    private String previewB;
    private String original;
    private String source;
    /**
     * Boxed so build can tell an id never set (null) from an id of 0.
     */
    private Long id;
    Builder() {
    }
    @Override
    public NewsPhoto.Builder sourceUrl(String sourceUrl) {
      if (sourceUrl == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = sourceUrl;
      return this;
    }
    @Override
    public NewsPhoto.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public NewsPhoto.Builder previewA(String previewA) {
      if (previewA == null) {
        throw new NullPointerException("Null previewA");
      }
      this.previewA = previewA;
      return this;
    }
    @Override
    public NewsPhoto.Builder previewB(String previewB) {
      if (previewB == null) {
        throw new NullPointerException("Null previewB");
      }
      this.previewB = previewB;
      return this;
    }
    @Override
    public NewsPhoto.Builder original(String original) {
      if (original == null) {
        throw new NullPointerException("Null original");
      }
      this.original = original;
      return this;
    }
    @Override
    public NewsPhoto.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }
    @Override
    public NewsPhoto.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public NewsPhoto build() {
      // Collects every unset property instead of failing on the first; with description and id
      // unset, the message reads "Missing required properties: description id".
      String missing = "";
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.previewA == null) {
        missing += " previewA";
      }
      if (this.previewB == null) {
        missing += " previewB";
      }
      if (this.original == null) {
        missing += " original";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NewsPhoto(
          this.sourceUrl,
          this.description,
          this.previewA,
          this.previewB,
          this.original,
          this.source,
          this.id);
    }
  }

}
