/*
 * Immutable bundle that combines a front-page payload with a list of rubric pages and a list of
 * news responses, all three required. It is built only through the nested Builder, which rejects
 * null in each setter and reports any unset part in build(). Equality and hashing delegate to the
 * parts: comparing two bundles also compares the nested front-page payloads through their own
 * equals and hashCode, and walks both lists element by element.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricsPageDumpWrapper;

final class AutoValue_GetDumpResponseWrapper extends GetDumpResponseWrapper {

  /**
   * Nested front-page payload, serialized under "main_page"; toString prints it in full inside
   * this object's text.
   */
  private final GetDaysPictureResponseWrapper mainRubricPage;
  private final List<RubricsPageDumpWrapper> rubricsPages;
  private final List<GetNewsByIdResponseWrapper> rubricsNews;

  private AutoValue_GetDumpResponseWrapper(
      final GetDaysPictureResponseWrapper mainRubricPage,
      final List<RubricsPageDumpWrapper> rubricsPages,
      final List<GetNewsByIdResponseWrapper> rubricsNews) {
    this.mainRubricPage = mainRubricPage;
    this.rubricsPages = rubricsPages;
    this.rubricsNews = rubricsNews;
  }

  @Override
  @JsonProperty("main_page")
  public GetDaysPictureResponseWrapper getMainRubricPage() {
    return mainRubricPage;
  }

  /**
   * Getter names differ from the JSON keys: rubricsNews maps to "news" and rubricsPages maps to
   * "root_rubric_pages".
   */
  @Override
  @JsonProperty("news")
  public List<GetNewsByIdResponseWrapper> getRubricsNews() {
    return rubricsNews;
  }

  @Override
  @JsonProperty("root_rubric_pages")
  public List<RubricsPageDumpWrapper> getRubricsPages() {
    return rubricsPages;
  }

  @Override
  public String toString() {
    return "GetDumpResponseWrapper{"
        + "mainRubricPage=" + mainRubricPage + ", "
        + "rubricsPages=" + rubricsPages + ", "
        + "rubricsNews=" + rubricsNews
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // Compares any GetDumpResponseWrapper through its getters; the first check hands off to the
    // nested payload's equals, so the whole front page is compared before the lists.
    if (o instanceof GetDumpResponseWrapper) {
      GetDumpResponseWrapper that = (GetDumpResponseWrapper) o;
      return this.mainRubricPage.equals(that.getMainRubricPage())
          && this.rubricsPages.equals(that.getRubricsPages())
          && this.rubricsNews.equals(that.getRubricsNews());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three-step 1000003 multiply-and-XOR chain; hashing the nested payload and both lists visits
    // every element, so the cost grows with the size of the whole dump.
    int h = 1;
    h *= 1000003;
    h ^= this.mainRubricPage.hashCode();
    h *= 1000003;
    h ^= this.rubricsPages.hashCode();
    h *= 1000003;
    h ^= this.rubricsNews.hashCode();
    return h;
  }

  static final class Builder implements GetDumpResponseWrapper.Builder {
    private GetDaysPictureResponseWrapper mainRubricPage;
    private List<GetNewsByIdResponseWrapper> rubricsNews;
    private List<RubricsPageDumpWrapper> rubricsPages;

    @Override
    public GetDumpResponseWrapper build() {
      // All three checks run before throwing; with only mainRubricPage set, the message ends "
      // rubricsPages rubricsNews".
      String missing = "";
      if (this.mainRubricPage == null) {
        missing += " mainRubricPage";
      }
      if (this.rubricsPages == null) {
        missing += " rubricsPages";
      }
      if (this.rubricsNews == null) {
        missing += " rubricsNews";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetDumpResponseWrapper(
          this.mainRubricPage,
          this.rubricsPages,
          this.rubricsNews);
    }

    @Override
    public GetDumpResponseWrapper.Builder mainRubricPage(
        final GetDaysPictureResponseWrapper mainRubricPage) {
      // Null is refused here, so a field that reaches build() as null means its setter was never
      // called.
      if (mainRubricPage == null) {
        throw new NullPointerException("Null mainRubricPage");
      }
      this.mainRubricPage = mainRubricPage;
      return this;
    }

    @Override
    public GetDumpResponseWrapper.Builder rubricsNews(
        final List<GetNewsByIdResponseWrapper> rubricsNews) {
      if (rubricsNews == null) {
        throw new NullPointerException("Null rubricsNews");
      }
      this.rubricsNews = rubricsNews;
      return this;
    }

    @Override
    public GetDumpResponseWrapper.Builder rubricsPages(
        final List<RubricsPageDumpWrapper> rubricsPages) {
      if (rubricsPages == null) {
        throw new NullPointerException("Null rubricsPages");
      }
      this.rubricsPages = rubricsPages;
      return this;
    }
  }
}
