/*
 * Immutable bundle of one main-page response, a list of rubric page dumps and a list of news-by-id
 * responses, with null refused for each part. The nested Builder collects the three parts and
 * rejects null in its setters. Its build() checks that each part was set, then passes them to
 * AutoValue_GetDumpResponseWrapperParcelable in the constructor's order. equals, hashCode and
 * toString visit the parts as rubricsNews, rubricsPages, mainRubricPage, the reverse of the
 * constructor's order. Equality therefore rests on the equals of the nested response types and of
 * their lists.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricsPageDumpWrapperParcelable;

// Value class for GetDumpResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetDumpResponseWrapperParcelable extends GetDumpResponseWrapperParcelable {

  private final GetMainPageResponseWrapperParcelable mainRubricPage;
  private final List<RubricsPageDumpWrapperParcelable> rubricsPages;
  private final List<GetNewsByIdResponseWrapperParcelable> rubricsNews;

  /**
   * Checks run mainRubricPage first, so that is the name reported when several arguments are null.
   * The three references are stored exactly as passed.
   */
  $AutoValue_GetDumpResponseWrapperParcelable(GetMainPageResponseWrapperParcelable mainRubricPage, List<RubricsPageDumpWrapperParcelable> rubricsPages, List<GetNewsByIdResponseWrapperParcelable> rubricsNews) {
    if (mainRubricPage == null) {
      throw new NullPointerException("Null mainRubricPage");
    }
    this.mainRubricPage = mainRubricPage;
    if (rubricsPages == null) {
      throw new NullPointerException("Null rubricsPages");
    }
    this.rubricsPages = rubricsPages;
    if (rubricsNews == null) {
      throw new NullPointerException("Null rubricsNews");
    }
    this.rubricsNews = rubricsNews;
  }

  @Override
  public List<GetNewsByIdResponseWrapperParcelable> getRubricsNews() {
    return rubricsNews;
  }

  @Override
  public List<RubricsPageDumpWrapperParcelable> getRubricsPages() {
    return rubricsPages;
  }

  @Override
  public GetMainPageResponseWrapperParcelable getMainRubricPage() {
    return mainRubricPage;
  }

  @Override
  public String toString() {
    return "GetDumpResponseWrapperParcelable{"
        + "rubricsNews=" + rubricsNews + ", "
        + "rubricsPages=" + rubricsPages + ", "
        + "mainRubricPage=" + mainRubricPage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetDumpResponseWrapperParcelable) {
      GetDumpResponseWrapperParcelable that = (GetDumpResponseWrapperParcelable) o;
      // The && chain stops at the first unequal part, so the main page is only compared when both
      // lists already match.
      return this.rubricsNews.equals(that.getRubricsNews())
          && this.rubricsPages.equals(that.getRubricsPages())
          && this.mainRubricPage.equals(that.getMainRubricPage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds h = (h * 1000003) ^ part hash for rubricsNews, rubricsPages and mainRubricPage in
    // turn, wrapping on int overflow. Every part compared in equals is folded in here, so equal
    // values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= rubricsNews.hashCode();
    h *= 1000003;
    h ^= rubricsPages.hashCode();
    h *= 1000003;
    h ^= mainRubricPage.hashCode();
    return h;
  }

  static final class Builder implements GetDumpResponseWrapperParcelable.Builder {
    private List<GetNewsByIdResponseWrapperParcelable> rubricsNews;
    private List<RubricsPageDumpWrapperParcelable> rubricsPages;
    private GetMainPageResponseWrapperParcelable mainRubricPage;

    Builder() {
    }

    private Builder(GetDumpResponseWrapperParcelable source) {
      this.rubricsNews = source.getRubricsNews();
      this.rubricsPages = source.getRubricsPages();
      this.mainRubricPage = source.getMainRubricPage();
    }

    @Override
    public GetDumpResponseWrapperParcelable.Builder rubricsNews(List<GetNewsByIdResponseWrapperParcelable> rubricsNews) {
      if (rubricsNews == null) {
        throw new NullPointerException("Null rubricsNews");
      }
      this.rubricsNews = rubricsNews;
      return this;
    }

    @Override
    public GetDumpResponseWrapperParcelable.Builder rubricsPages(List<RubricsPageDumpWrapperParcelable> dumpRubricsPageWrapperParcelable) {
      if (dumpRubricsPageWrapperParcelable == null) {
        throw new NullPointerException("Null rubricsPages");
      }
      this.rubricsPages = dumpRubricsPageWrapperParcelable;
      return this;
    }

    @Override
    public GetDumpResponseWrapperParcelable.Builder mainRubricPage(GetMainPageResponseWrapperParcelable mainRubricPage) {
      if (mainRubricPage == null) {
        throw new NullPointerException("Null mainRubricPage");
      }
      this.mainRubricPage = mainRubricPage;
      return this;
    }

    @Override
    public GetDumpResponseWrapperParcelable build() {
      // With nothing set, the message reads "Missing required properties: rubricsNews rubricsPages
      // mainRubricPage".
      String missing = "";
      if (this.rubricsNews == null) {
        missing += " rubricsNews";
      }
      if (this.rubricsPages == null) {
        missing += " rubricsPages";
      }
      if (this.mainRubricPage == null) {
        missing += " mainRubricPage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder keeps its fields in the reverse of the constructor's order, so this call must
      // reorder them. The two lists have different element types, so swapping them would not
      // compile.
      return new AutoValue_GetDumpResponseWrapperParcelable(this.mainRubricPage, this.rubricsPages, this.rubricsNews);
    }
  }
}
