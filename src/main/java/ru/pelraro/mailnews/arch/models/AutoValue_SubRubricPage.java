/*
 * Holds one sub-rubric page as an immutable value of name, id and news list, which Jackson reads
 * under the JSON keys name, id and result. Instances are made only through the nested Builder. Its
 * build() checks that all three were set before calling the private constructor, and equals and
 * hashCode then compare all three.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("all")
final class AutoValue_SubRubricPage extends SubRubricPage {

  private final String name;

  private final long id;

  private final List<RubricPageNews> news;

  /**
   * Only build() calls this, after rejecting nulls, so the fields below are never null and equals
   * and hashCode skip null checks.
   */
  private AutoValue_SubRubricPage(
      String name,
      long id,
      List<RubricPageNews> news) {
    this.name = name;
    this.id = id;
    this.news = news;
  }

  @JsonProperty("name")
  @Override
  public String getName() {
    return name;
  }

  @JsonProperty("id")
  @Override
  public long getId() {
    return id;
  }

  @JsonProperty("result")
  @Override
  public List<RubricPageNews> getNews() {
    return news;
  }

  @Override
  public String toString() {
    return "SubRubricPage{"
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "news=" + news
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubRubricPage) {
      SubRubricPage that = (SubRubricPage) o;
      return ((this.name.equals(that.getName()))
           && (this.id == that.getId())
           && (this.news.equals(that.getNews())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits as Long.hashCode does; for id 2^32 + 1 the two halves
    // cancel and give 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= news.hashCode();
    return h$;
  }

  static final class Builder implements SubRubricPage.Builder {
    private String name;
    /**
     * Boxed so that build() can tell an unset id apart from an id of 0.
     */
    private Long id;
    private List<RubricPageNews> news;
    Builder() {
    }
    @Override
    public SubRubricPage.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public SubRubricPage.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public SubRubricPage.Builder news(List<RubricPageNews> news) {
      if (news == null) {
        throw new NullPointerException("Null news");
      }
      this.news = news;
      return this;
    }
    @Override
    public SubRubricPage build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.news == null) {
        missing += " news";
      }
      if (!missing.isEmpty()) {
        // With only name set, this reads "Missing required properties: id news".
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SubRubricPage(
          this.name,
          this.id,
          this.news);
    }
  }

}
