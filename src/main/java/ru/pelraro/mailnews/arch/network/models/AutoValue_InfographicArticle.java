/*
 * Holds an infographic article made of an optional preview and an optional id, either of which may
 * be null. The nested Builder performs no checks, so build() succeeds even with nothing set.
 * equals and hashCode handle a null in either field.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_InfographicArticle extends InfographicArticle {

  private final InfographicArticlePreview preview;

  private final Long id;

  @Override
  @JsonProperty("preview")
  @Nullable
  public InfographicArticlePreview getPreview() {
    return preview;
  }

  @Override
  @JsonProperty("id")
  @Nullable
  public Long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "InfographicArticle{"
        + "preview=" + preview + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfographicArticle) {
      InfographicArticle that = (InfographicArticle) o;
      // Both comparisons are null-aware, so two articles with neither preview nor id are equal.
      return (this.preview == null ? that.getPreview() == null : this.preview.equals(that.getPreview()))
          && (this.id == null ? that.getId() == null : this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Example with both fields null: 1*1000003 = 1000003, XOR 0 leaves it unchanged, and times
    // 1000003 wraps to -721379959. XOR 0 keeps -721379959.
    h$ ^= (preview == null) ? 0 : preview.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    return h$;
  }

  private AutoValue_InfographicArticle(
      @Nullable InfographicArticlePreview preview,
      @Nullable Long id) {
    this.preview = preview;
    this.id = id;
  }

  static final class Builder implements InfographicArticle.Builder {
    private InfographicArticlePreview preview;
    private Long id;
    Builder() {
    }
    @Override
    public InfographicArticle.Builder preview(@Nullable InfographicArticlePreview preview) {
      this.preview = preview;
      return this;
    }
    @Override
    public InfographicArticle.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }
    /**
     * Never throws: there are no required properties, and the builder keeps no record of which
     * setters were called.
     */
    @Override
    public InfographicArticle build() {
      return new AutoValue_InfographicArticle(
          this.preview,
          this.id);
    }
  }

}
