/*
 * Holds the widget response: a required list of hot news and an optional list of main categories.
 * The nested Builder enforces that difference: hotNews rejects null and must be set before
 * build(), while categoriesMain accepts null and may be left out. equals and hashCode treat a
 * missing category list as a value of its own.
 */
package ru.pelraro.mailnews.arch.network.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.models.SubRubricPage;

final class AutoValue_GetWidgetResponseWrapper extends GetWidgetResponseWrapper {

  private final List<RubricPageNews> hotNews;

  private final List<SubRubricPage> categoriesMain;

  @Override
  @JsonProperty("hot_news")
  public List<RubricPageNews> getHotNews() {
    return hotNews;
  }

  @Override
  @JsonProperty("categories_main")
  @Nullable
  public List<SubRubricPage> getCategoriesMain() {
    return categoriesMain;
  }

  @Override
  public String toString() {
    return "GetWidgetResponseWrapper{"
        + "hotNews=" + hotNews + ", "
        + "categoriesMain=" + categoriesMain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetWidgetResponseWrapper) {
      GetWidgetResponseWrapper that = (GetWidgetResponseWrapper) o;
      // hotNews is compared directly because it is never null. categoriesMain needs the null
      // branch, so two wrappers that both lack it are equal.
      return this.hotNews.equals(that.getHotNews())
          && (this.categoriesMain == null ? that.getCategoriesMain() == null
              : this.categoriesMain.equals(that.getCategoriesMain()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= hotNews.hashCode();
    h$ *= 1000003;
    // A missing category list contributes 0. Example with an empty hotNews list (list hash 1) and
    // no categories: 1*1000003 = 1000003, XOR 1 gives 1000002, and times 1000003 wraps to
    // -722379962. XOR 0 leaves -722379962.
    h$ ^= (categoriesMain == null) ? 0 : categoriesMain.hashCode();
    return h$;
  }

  private AutoValue_GetWidgetResponseWrapper(
      List<RubricPageNews> hotNews,
      @Nullable List<SubRubricPage> categoriesMain) {
    this.hotNews = hotNews;
    this.categoriesMain = categoriesMain;
  }

  static final class Builder implements GetWidgetResponseWrapper.Builder {
    private List<RubricPageNews> hotNews;
    private List<SubRubricPage> categoriesMain;
    Builder() {
    }
    @Override
    public GetWidgetResponseWrapper.Builder hotNews(List<RubricPageNews> hotNews) {
      if (hotNews == null) {
        throw new NullPointerException("Null hotNews");
      }
      this.hotNews = hotNews;
      return this;
    }
    /**
     * There is no null check here, so passing null clears a previously set list.
     */
    @Override
    public GetWidgetResponseWrapper.Builder categoriesMain(@Nullable List<SubRubricPage> categoriesMain) {
      this.categoriesMain = categoriesMain;
      return this;
    }
    /**
     * Only hotNews is checked; a missing categoriesMain is not an error.
     */
    @Override
    public GetWidgetResponseWrapper build() {
      String missing = "";
      if (this.hotNews == null) {
        missing += " hotNews";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetWidgetResponseWrapper(
          this.hotNews,
          this.categoriesMain);
    }
  }

}
