/*
 * Value implementation of WidgetViewModel that pairs two optional article lists with a required
 * opacity and dark flag. The nested Builder enforces that the last two are present in two places:
 * their setters reject null at once, and build() fails when either was never set. Because
 * construction guarantees non-null opacity and dark, equals and hashCode use them without null
 * guards, while the two lists are handled null-safely.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import java.util.List;

import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;

final class AutoValue_WidgetViewModel extends WidgetViewModel {

  /**
   * Stored as passed in. equals relies on List.equals, so the same articles in a different order
   * are not equal.
   */
  private final List<ArticleEntity> categoriesMain;

  private final List<ArticleEntity> hotNews;

  private final Float opacity;

  private final Boolean dark;

  @Nullable
  @Override
  public List<ArticleEntity> getCategoriesMain() {
    return categoriesMain;
  }

  @Nullable
  @Override
  public List<ArticleEntity> getHotNews() {
    return hotNews;
  }

  @Override
  public Float getOpacity() {
    return opacity;
  }

  @Override
  public Boolean getDark() {
    return dark;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WidgetViewModel) {
      WidgetViewModel that = (WidgetViewModel) o;
      // opacity and dark are dereferenced directly. This is sound only because build() refuses to
      // create an instance without them.
      return ((this.categoriesMain == null) ? (that.getCategoriesMain() == null) : this.categoriesMain.equals(that.getCategoriesMain()))
          && ((this.hotNews == null) ? (that.getHotNews() == null) : this.hotNews.equals(that.getHotNews()))
          && this.opacity.equals(that.getOpacity())
          && this.dark.equals(that.getDark());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (categoriesMain == null) ? 0 : this.categoriesMain.hashCode();
    h *= 1000003;
    h ^= (hotNews == null) ? 0 : this.hotNews.hashCode();
    h *= 1000003;
    // No null guard is used, for the same reason as in equals, and null lists contribute 0 above.
    h ^= this.opacity.hashCode();
    h *= 1000003;
    h ^= this.dark.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "WidgetViewModel{"
        + "categoriesMain=" + categoriesMain + ", "
        + "hotNews=" + hotNews + ", "
        + "opacity=" + opacity + ", "
        + "dark=" + dark
        + "}";
  }

  private AutoValue_WidgetViewModel(
      @Nullable List<ArticleEntity> categoriesMain,
      @Nullable List<ArticleEntity> hotNews,
      Float opacity,
      Boolean dark) {
    this.categoriesMain = categoriesMain;
    this.hotNews = hotNews;
    this.opacity = opacity;
    this.dark = dark;
  }

  static final class Builder implements WidgetViewModel.Builder {
    private List<ArticleEntity> categoriesMain;
    private List<ArticleEntity> hotNews;
    private Float opacity;
    private Boolean dark;
    @Override
    public WidgetViewModel.Builder categoriesMain(@Nullable List<ArticleEntity> categoriesMain) {
      this.categoriesMain = categoriesMain;
      return this;
    }
    @Override
    public WidgetViewModel.Builder hotNews(@Nullable List<ArticleEntity> hotNews) {
      this.hotNews = hotNews;
      return this;
    }
    @Override
    public WidgetViewModel.Builder opacity(Float opacity) {
      // Fails at the call rather than at build(), so a bad null is reported where it was passed.
      if (opacity == null) {
        throw new NullPointerException("Null opacity");
      }
      this.opacity = opacity;
      return this;
    }
    @Override
    public WidgetViewModel.Builder dark(Boolean dark) {
      if (dark == null) {
        throw new NullPointerException("Null dark");
      }
      this.dark = dark;
      return this;
    }
    @Override
    public WidgetViewModel build() {
      // Names of the unset required properties are collected so that one exception reports all of
      // them. For example, a builder with neither set throws "Missing required properties: opacity
      // dark".
      String missing = "";
      if (this.opacity == null) {
        missing += " opacity";
      }
      if (this.dark == null) {
        missing += " dark";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WidgetViewModel(
          this.categoriesMain,
          this.hotNews,
          this.opacity,
          this.dark);
    }
  }

}
