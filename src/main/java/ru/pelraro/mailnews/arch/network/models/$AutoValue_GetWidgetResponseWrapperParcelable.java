/*
 * Pairs two required lists, hot news items and main categories, with value semantics based on
 * both. The constructor and the Builder setters reject null, so neither getter returns null, while
 * an empty list is accepted. equals compares hotNews first and then categoriesMain, and hashCode
 * mixes them in that same order. build() names any unset list before creating
 * AutoValue_GetWidgetResponseWrapperParcelable.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

// Value class for GetWidgetResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetWidgetResponseWrapperParcelable extends GetWidgetResponseWrapperParcelable {

  private final List<RubricsPagesNewsParcelable> hotNews;
  private final List<SubRubricsPageParcelable> categoriesMain;

  /**
   * Both lists are stored as passed without copying; hotNews is checked first, so if both are null
   * the message names hotNews.
   */
  $AutoValue_GetWidgetResponseWrapperParcelable(List<RubricsPagesNewsParcelable> hotNews, List<SubRubricsPageParcelable> categoriesMain) {
    if (hotNews == null) {
      throw new NullPointerException("Null hotNews");
    }
    this.hotNews = hotNews;
    if (categoriesMain == null) {
      throw new NullPointerException("Null categoriesMain");
    }
    this.categoriesMain = categoriesMain;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getHotNews() {
    return hotNews;
  }

  @Override
  public List<SubRubricsPageParcelable> getCategoriesMain() {
    return categoriesMain;
  }

  @Override
  public String toString() {
    return "GetWidgetResponseWrapperParcelable{"
        + "hotNews=" + hotNews + ", "
        + "categoriesMain=" + categoriesMain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetWidgetResponseWrapperParcelable) {
      GetWidgetResponseWrapperParcelable that = (GetWidgetResponseWrapperParcelable) o;
      // List equality is element-wise and ordered, so the same categories in another order make
      // the values unequal.
      return this.hotNews.equals(that.getHotNews())
          && this.categoriesMain.equals(that.getCategoriesMain());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For list hashes a and b the result is ((1000003 ^ a) * 1000003) ^ b in wrapping int
    // arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= hotNews.hashCode();
    h *= 1000003;
    h ^= categoriesMain.hashCode();
    return h;
  }

  static final class Builder implements GetWidgetResponseWrapperParcelable.Builder {
    private List<RubricsPagesNewsParcelable> hotNews;
    private List<SubRubricsPageParcelable> categoriesMain;

    Builder() {
    }

    private Builder(GetWidgetResponseWrapperParcelable source) {
      this.hotNews = source.getHotNews();
      this.categoriesMain = source.getCategoriesMain();
    }

    @Override
    public GetWidgetResponseWrapperParcelable.Builder hotNews(List<RubricsPagesNewsParcelable> hotNews) {
      if (hotNews == null) {
        throw new NullPointerException("Null hotNews");
      }
      this.hotNews = hotNews;
      return this;
    }

    @Override
    public GetWidgetResponseWrapperParcelable.Builder categoriesMain(List<SubRubricsPageParcelable> categoriesMain) {
      if (categoriesMain == null) {
        throw new NullPointerException("Null categoriesMain");
      }
      this.categoriesMain = categoriesMain;
      return this;
    }

    @Override
    public GetWidgetResponseWrapperParcelable build() {
      // With neither setter called, the message is "Missing required properties: hotNews
      // categoriesMain".
      String missing = "";
      if (this.hotNews == null) {
        missing += " hotNews";
      }
      if (this.categoriesMain == null) {
        missing += " categoriesMain";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetWidgetResponseWrapperParcelable(this.hotNews, this.categoriesMain);
    }
  }
}
