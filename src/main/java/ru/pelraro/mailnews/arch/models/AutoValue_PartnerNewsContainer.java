/*
 * Groups a list of partner news with a counter string and a source name, read from the JSON keys
 * news_list, counter and source_name. Every property is optional: the getters may return null, the
 * Builder setters accept null, and build never throws. An untouched Builder therefore yields an
 * instance with all three fields null. equals and hashCode handle null separately for each field.
 */
package ru.pelraro.mailnews.arch.models;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoValue_PartnerNewsContainer extends PartnerNewsContainer {

  /**
   * Kept as the same list object passed to the builder, so later changes to that list show through
   * getNews and change the equals and hashCode results.
   */
  private final List<PartnerNews> news;
  private final String counter;
  private final String name;

  private AutoValue_PartnerNewsContainer(
      @Nullable List<PartnerNews> news,
      @Nullable String counter,
      @Nullable String name) {
    this.news = news;
    this.counter = counter;
    this.name = name;
  }

  @JsonProperty("news_list")
  @Nullable
  @Override
  public List<PartnerNews> getNews() {
    return news;
  }

  @JsonProperty("counter")
  @Nullable
  @Override
  public String getCounter() {
    return counter;
  }

  @JsonProperty("source_name")
  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "PartnerNewsContainer{"
        + "news=" + news + ", "
        + "counter=" + counter + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PartnerNewsContainer) {
      PartnerNewsContainer that = (PartnerNewsContainer) o;
      // Each field matches when both sides are null or when equals holds; under the List contract,
      // two lists match when they hold equal elements in the same order.
      return ((this.news == null) ? (that.getNews() == null) : this.news.equals(that.getNews()))
          && ((this.counter == null) ? (that.getCounter() == null) : this.counter.equals(that.getCounter()))
          && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (news == null) ? 0 : news.hashCode();
    h$ *= 1000003;
    h$ ^= (counter == null) ? 0 : counter.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    return h$;
  }

  static final class Builder implements PartnerNewsContainer.Builder {
    private List<PartnerNews> news;
    private String counter;
    private String name;
    Builder() {
    }
    @Override
    public PartnerNewsContainer.Builder news(@Nullable List<PartnerNews> news) {
      this.news = news;
      return this;
    }
    @Override
    public PartnerNewsContainer.Builder counter(@Nullable String counter) {
      this.counter = counter;
      return this;
    }
    @Override
    public PartnerNewsContainer.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public PartnerNewsContainer build() {
      // Skips the required-property check the other builders here perform, since every field may
      // be null.
      return new AutoValue_PartnerNewsContainer(
          this.news,
          this.counter,
          this.name);
    }
  }

}
