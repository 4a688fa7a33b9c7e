/*
 * Holds three optional strings as an immutable value, read from or written to JSON under the keys
 * preview_A, preview_B and original. Instances come from the nested Builder: its setters record
 * values, and build passes them to the private constructor. Any setter left uncalled leaves that
 * value null. Equality and hashing cover all three values in a null-aware way.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_InfographicArticlePreview extends InfographicArticlePreview {

  private final String previewA;

  private final String previewB;

  private final String original;

  private AutoValue_InfographicArticlePreview(
      @Nullable String previewA,
      @Nullable String previewB,
      @Nullable String original) {
    this.previewA = previewA;
    this.previewB = previewB;
    this.original = original;
  }

  @JsonProperty("preview_A")
  @Nullable
  @Override
  public String getPreviewA() {
    return previewA;
  }

  @JsonProperty("preview_B")
  @Nullable
  @Override
  public String getPreviewB() {
    return previewB;
  }

  @JsonProperty("original")
  @Nullable
  @Override
  public String getOriginal() {
    return original;
  }

  @Override
  public String toString() {
    return "InfographicArticlePreview{"
        + "previewA=" + previewA + ", "
        + "previewB=" + previewB + ", "
        + "original=" + original
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type and reads the other side through its getters, so any
    // InfographicArticlePreview implementation holding the same three values counts as equal, not
    // only this class.
    if (o instanceof InfographicArticlePreview) {
      InfographicArticlePreview that = (InfographicArticlePreview) o;
      return ((this.previewA == null) ? (that.getPreviewA() == null) : this.previewA.equals(that.getPreviewA()))
          && ((this.previewB == null) ? (that.getPreviewB() == null) : this.previewB.equals(that.getPreviewB()))
          && ((this.original == null) ? (that.getOriginal() == null) : this.original.equals(that.getOriginal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each value is folded in by multiplying the running hash by 1000003 and then XORing in its
    // hash, with null adding 0. The order previewA, previewB, original matters, so the same
    // strings held in different fields usually hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (previewA == null) ? 0 : this.previewA.hashCode();
    h$ *= 1000003;
    h$ ^= (previewB == null) ? 0 : this.previewB.hashCode();
    h$ *= 1000003;
    h$ ^= (original == null) ? 0 : this.original.hashCode();
    return h$;
  }

  /**
   * The builder is mutable and has no synchronization. Each setter returns it for chaining, and a
   * later call overwrites an earlier one. build may run repeatedly, each time making a new
   * instance from the current values.
   */
  static final class Builder implements InfographicArticlePreview.Builder {
    private String previewA;
    private String previewB;
    private String original;
    Builder() {
    }
    @Override
    public InfographicArticlePreview.Builder previewA(@Nullable String previewA) {
      this.previewA = previewA;
      return this;
    }
    @Override
    public InfographicArticlePreview.Builder previewB(@Nullable String previewB) {
      this.previewB = previewB;
      return this;
    }
    @Override
    public InfographicArticlePreview.Builder original(@Nullable String original) {
      this.original = original;
      return this;
    }
    @Override
    public InfographicArticlePreview build() {
      return new AutoValue_InfographicArticlePreview(
          this.previewA,
          this.previewB,
          this.original);
    }
  }

}
