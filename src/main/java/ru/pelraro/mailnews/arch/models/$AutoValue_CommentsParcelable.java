/*
 * Holds one comment record as eleven immutable values and gives it value semantics. The
 * constructor refuses null for every field, and equals, hashCode and toString are all built from
 * the same eleven values. The nested Builder gathers values one setter at a time and rejects null
 * in each setter. Its build() reports every unset property in one exception, then passes the
 * values to the AutoValue_CommentsParcelable constructor. Because equals reads the other object
 * through its getters, any CommentsParcelable holding the same values compares equal, not only
 * instances of this class.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// Value class for CommentsParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_CommentsParcelable extends CommentsParcelable {

  /**
   * Each field is set once in the constructor and is never null afterwards, so equals and hashCode
   * can dereference them without checks.
   */
  private final String author;
  private final String url;
  private final String quote;
  private final String parentAuthor;
  private final String parentAvatar;
  private final Long id;
  private final Long parentId;
  private final Integer answersCount;
  private final String text;
  private final Long date;
  private final String avatar;

  /**
   * Arguments are checked in parameter order, and the first null one throws NullPointerException
   * with its name. For example, passing both a null url and a null text reports only "Null url".
   * No instance is ever created with a null field.
   */
  $AutoValue_CommentsParcelable(String author, String url, String quote, String parentAuthor, String parentAvatar, Long id, Long parentId, Integer answersCount, String text, Long date, String avatar) {
    if (author == null) {
      throw new NullPointerException("Null author");
    }
    this.author = author;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (quote == null) {
      throw new NullPointerException("Null quote");
    }
    this.quote = quote;
    if (parentAuthor == null) {
      throw new NullPointerException("Null parentAuthor");
    }
    this.parentAuthor = parentAuthor;
    if (parentAvatar == null) {
      throw new NullPointerException("Null parentAvatar");
    }
    this.parentAvatar = parentAvatar;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (parentId == null) {
      throw new NullPointerException("Null parentId");
    }
    this.parentId = parentId;
    if (answersCount == null) {
      throw new NullPointerException("Null answersCount");
    }
    this.answersCount = answersCount;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
  }

  @Override
  public Integer getAnswersCount() {
    return answersCount;
  }

  @Override
  public String getAuthor() {
    return author;
  }

  @Override
  public String getAvatar() {
    return avatar;
  }

  @Override
  public Long getDate() {
    return date;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getParentAuthor() {
    return parentAuthor;
  }

  @Override
  public String getParentAvatar() {
    return parentAvatar;
  }

  @Override
  public Long getParentId() {
    return parentId;
  }

  @Override
  public String getQuote() {
    return quote;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    // Fields are listed alphabetically, not in constructor order; boxed numbers print through
    // their own toString, so an id of 42 shows as id=42.
    return "CommentsParcelable{"
        + "answersCount=" + answersCount + ", "
        + "author=" + author + ", "
        + "avatar=" + avatar + ", "
        + "date=" + date + ", "
        + "id=" + id + ", "
        + "parentAuthor=" + parentAuthor + ", "
        + "parentAvatar=" + parentAvatar + ", "
        + "parentId=" + parentId + ", "
        + "quote=" + quote + ", "
        + "text=" + text + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CommentsParcelable is accepted and read through its getters. If one of its getters
    // returns null, the result is false, because this side's field is never null and equals(null)
    // is false.
    if (o instanceof CommentsParcelable) {
      CommentsParcelable that = (CommentsParcelable) o;
      // Fields are compared in the same order that hashCode mixes them, and the && chain stops at
      // the first mismatch.
      return this.answersCount.equals(that.getAnswersCount())
          && this.author.equals(that.getAuthor())
          && this.avatar.equals(that.getAvatar())
          && this.date.equals(that.getDate())
          && this.id.equals(that.getId())
          && this.parentAuthor.equals(that.getParentAuthor())
          && this.parentAvatar.equals(that.getParentAvatar())
          && this.parentId.equals(that.getParentId())
          && this.quote.equals(that.getQuote())
          && this.text.equals(that.getText())
          && this.url.equals(that.getUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1; for each field it multiplies by 1000003 and XORs in the field's hash,
    // letting int overflow wrap. With answersCount 5, h goes 1 → 1000003 → 1000003 ^ 5 = 1000006
    // before author is mixed in. Two equal instances of this class hash alike because both methods
    // use the same fields.
    int h = 1;
    h *= 1000003;
    h ^= answersCount.hashCode();
    h *= 1000003;
    h ^= author.hashCode();
    h *= 1000003;
    h ^= avatar.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= parentAuthor.hashCode();
    h *= 1000003;
    h ^= parentAvatar.hashCode();
    h *= 1000003;
    h ^= parentId.hashCode();
    h *= 1000003;
    h ^= quote.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

  /**
   * A mutable collector in which each field stays null until its setter runs; null is how build()
   * detects a missing property. Setters return this so calls can be chained.
   */
  static final class Builder implements CommentsParcelable.Builder {
    private Integer answersCount;
    private String author;
    private String avatar;
    private Long date;
    private Long id;
    private String parentAuthor;
    private String parentAvatar;
    private Long parentId;
    private String quote;
    private String text;
    private String url;

    Builder() {
    }

    /**
     * Preloads every field from an existing value through its getters, so build() succeeds with no
     * further calls, and individual setters can then replace single values.
     */
    private Builder(CommentsParcelable source) {
      this.answersCount = source.getAnswersCount();
      this.author = source.getAuthor();
      this.avatar = source.getAvatar();
      this.date = source.getDate();
      this.id = source.getId();
      this.parentAuthor = source.getParentAuthor();
      this.parentAvatar = source.getParentAvatar();
      this.parentId = source.getParentId();
      this.quote = source.getQuote();
      this.text = source.getText();
      this.url = source.getUrl();
    }

    @Override
    public CommentsParcelable.Builder answersCount(Integer answersCount) {
      // Each setter rejects null immediately, so a field can only be null at build() time if its
      // setter was never called.
      if (answersCount == null) {
        throw new NullPointerException("Null answersCount");
      }
      this.answersCount = answersCount;
      return this;
    }

    @Override
    public CommentsParcelable.Builder author(String author) {
      if (author == null) {
        throw new NullPointerException("Null author");
      }
      this.author = author;
      return this;
    }

    @Override
    public CommentsParcelable.Builder avatar(String avatar) {
      if (avatar == null) {
        throw new NullPointerException("Null avatar");
      }
      this.avatar = avatar;
      return this;
    }

    @Override
    public CommentsParcelable.Builder date(Long date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }

    @Override
    public CommentsParcelable.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public CommentsParcelable.Builder parentAuthor(String parentAuthor) {
      if (parentAuthor == null) {
        throw new NullPointerException("Null parentAuthor");
      }
      this.parentAuthor = parentAuthor;
      return this;
    }

    @Override
    public CommentsParcelable.Builder parentAvatar(String parentAvatar) {
      if (parentAvatar == null) {
        throw new NullPointerException("Null parentAvatar");
      }
      this.parentAvatar = parentAvatar;
      return this;
    }

    @Override
    public CommentsParcelable.Builder parentId(Long parentId) {
      if (parentId == null) {
        throw new NullPointerException("Null parentId");
      }
      this.parentId = parentId;
      return this;
    }

    @Override
    public CommentsParcelable.Builder quote(String quote) {
      if (quote == null) {
        throw new NullPointerException("Null quote");
      }
      this.quote = quote;
      return this;
    }

    @Override
    public CommentsParcelable.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }

    @Override
    public CommentsParcelable.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    public CommentsParcelable build() {
      // Collects the names of all unset fields, each with a leading space, in field order. If only
      // author and url are unset, the message is "Missing required properties: author url".
      String missing = "";
      if (this.answersCount == null) {
        missing += " answersCount";
      }
      if (this.author == null) {
        missing += " author";
      }
      if (this.avatar == null) {
        missing += " avatar";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.parentAuthor == null) {
        missing += " parentAuthor";
      }
      if (this.parentAvatar == null) {
        missing += " parentAvatar";
      }
      if (this.parentId == null) {
        missing += " parentId";
      }
      if (this.quote == null) {
        missing += " quote";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (this.url == null) {
        missing += " url";
      }
      // An empty string here means every field was set, so the constructor's own null checks
      // cannot fail.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow this class's constructor order, not the alphabetical field order used
      // elsewhere. Several are Strings, so swapping two of them would still compile but would mix
      // up the values.
      return new AutoValue_CommentsParcelable(this.author, this.url, this.quote, this.parentAuthor, this.parentAvatar, this.id, this.parentId, this.answersCount, this.text, this.date, this.avatar);
    }
  }
}
