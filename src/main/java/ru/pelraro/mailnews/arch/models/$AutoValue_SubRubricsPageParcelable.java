/*
 * Holds a named sub-rubric page with a long id and its list of news items, with equality by value
 * over id, name and list. The constructor takes name, id and news in that order and rejects a null
 * name or list. The nested Builder sets the three properties in any order, and build names every
 * unset one before calling the AutoValue_SubRubricsPageParcelable constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for SubRubricsPageParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_SubRubricsPageParcelable extends SubRubricsPageParcelable {

  private final String name;
  private final long id;
  private final List<RubricsPagesNewsParcelable> news;

  /**
   * Stores the list reference as passed, with no copy, so later changes made through that
   * reference show up in getNews, equals and hashCode.
   */
  $AutoValue_SubRubricsPageParcelable(String name, long id, List<RubricsPagesNewsParcelable> news) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.id = id;
    if (news == null) {
      throw new NullPointerException("Null news");
    }
    this.news = news;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getNews() {
    return news;
  }

  @Override
  public String toString() {
    return "SubRubricsPageParcelable{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "news=" + news
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubRubricsPageParcelable) {
      SubRubricsPageParcelable that = (SubRubricsPageParcelable) o;
      // List equality compares elements in order, so the same news items in a different order make
      // two pages unequal.
      return this.id == that.getId()
          && this.name.equals(that.getName())
          && this.news.equals(that.getNews());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For id = -1 the fold gives 0xFFFFFFFF00000000, which casts to the int 0, so ids -1 and 0
    // contribute the same bits in this step.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= news.hashCode();
    return h;
  }

  static final class Builder implements SubRubricsPageParcelable.Builder {
    /**
     * Boxed so that null marks an id that was never set.
     */
    private Long id;
    private String name;
    private List<RubricsPagesNewsParcelable> news;

    Builder() {
    }

    private Builder(SubRubricsPageParcelable source) {
      this.id = source.getId();
      this.name = source.getName();
      this.news = source.getNews();
    }

    @Override
    public SubRubricsPageParcelable.Builder id(long i) {
      this.id = i;
      return this;
    }

    @Override
    public SubRubricsPageParcelable.Builder name(String s) {
      if (s == null) {
        throw new NullPointerException("Null name");
      }
      this.name = s;
      return this;
    }

    @Override
    public SubRubricsPageParcelable.Builder news(List<RubricsPagesNewsParcelable> rubricsPagesNewsParcelables) {
      if (rubricsPagesNewsParcelables == null) {
        throw new NullPointerException("Null news");
      }
      this.news = rubricsPagesNewsParcelables;
      return this;
    }

    @Override
    public SubRubricsPageParcelable build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.news == null) {
        missing += " news";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reorders the builder's id, name, news into the constructor's name, id, news.
      return new AutoValue_SubRubricsPageParcelable(this.name, this.id, this.news);
    }
  }
}
