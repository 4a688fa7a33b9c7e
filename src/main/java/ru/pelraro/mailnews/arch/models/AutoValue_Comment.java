/*
 * Immutable comment record whose accessors map to JSON keys through Jackson annotations. Several
 * keys differ from the Java names, such as parent_author, parent_ava, parent_id, answers_cnt and
 * ava. All eleven values are required: each Builder setter throws NullPointerException on null,
 * and build() names every value never set before constructing anything. equals, hashCode and
 * toString use all eleven values in declaration order.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoValue_Comment extends Comment {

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
   * Private; build() is its only caller, so the non-null guarantee on every field rests entirely
   * on the builder's checks.
   */
  private AutoValue_Comment(
      String author,
      String url,
      String quote,
      String parentAuthor,
      String parentAvatar,
      Long id,
      Long parentId,
      Integer answersCount,
      String text,
      Long date,
      String avatar) {
    this.author = author;
    this.url = url;
    this.quote = quote;
    this.parentAuthor = parentAuthor;
    this.parentAvatar = parentAvatar;
    this.id = id;
    this.parentId = parentId;
    this.answersCount = answersCount;
    this.text = text;
    this.date = date;
    this.avatar = avatar;
  }

  @JsonProperty("author")
  @Override
  public String getAuthor() {
    return author;
  }

  @JsonProperty("url")
  @Override
  public String getUrl() {
    return url;
  }

  @JsonProperty("quote")
  @Override
  public String getQuote() {
    return quote;
  }

  @JsonProperty("parent_author")
  @Override
  public String getParentAuthor() {
    return parentAuthor;
  }

  /**
   * The JSON key parent_ava is not derivable from the accessor name, so renaming either side alone
   * breaks the mapping; the same holds for parent_author, parent_id, answers_cnt and ava.
   */
  @JsonProperty("parent_ava")
  @Override
  public String getParentAvatar() {
    return parentAvatar;
  }

  @JsonProperty("id")
  @Override
  public Long getId() {
    return id;
  }

  @JsonProperty("parent_id")
  @Override
  public Long getParentId() {
    return parentId;
  }

  @JsonProperty("answers_cnt")
  @Override
  public Integer getAnswersCount() {
    return answersCount;
  }

  @JsonProperty("text")
  @Override
  public String getText() {
    return text;
  }

  @JsonProperty("date")
  @Override
  public Long getDate() {
    return date;
  }

  @JsonProperty("ava")
  @Override
  public String getAvatar() {
    return avatar;
  }

  @Override
  public String toString() {
    // Prints every value verbatim, including the full text and both avatar strings, with no
    // escaping or truncation.
    return "Comment{"
        + "author=" + author + ", "
        + "url=" + url + ", "
        + "quote=" + quote + ", "
        + "parentAuthor=" + parentAuthor + ", "
        + "parentAvatar=" + parentAvatar + ", "
        + "id=" + id + ", "
        + "parentId=" + parentId + ", "
        + "answersCount=" + answersCount + ", "
        + "text=" + text + ", "
        + "date=" + date + ", "
        + "avatar=" + avatar
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Comment) {
      Comment that = (Comment) o;
      // Checks any Comment through its getters and stops at the first differing value. Every field
      // is dereferenced directly, relying on the builder having rejected nulls.
      return (this.author.equals(that.getAuthor()))
           && (this.url.equals(that.getUrl()))
           && (this.quote.equals(that.getQuote()))
           && (this.parentAuthor.equals(that.getParentAuthor()))
           && (this.parentAvatar.equals(that.getParentAvatar()))
           && (this.id.equals(that.getId()))
           && (this.parentId.equals(that.getParentId()))
           && (this.answersCount.equals(that.getAnswersCount()))
           && (this.text.equals(that.getText()))
           && (this.date.equals(that.getDate()))
           && (this.avatar.equals(that.getAvatar()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Eleven rounds of multiply-by-1000003-then-XOR starting from 1. After the first round h is
    // 1000003 ^ author.hashCode(), and later rounds overflow int and wrap, which only mixes the
    // bits further.
    int h = 1;
    h *= 1000003;
    h ^= this.author.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.quote.hashCode();
    h *= 1000003;
    h ^= this.parentAuthor.hashCode();
    h *= 1000003;
    h ^= this.parentAvatar.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.parentId.hashCode();
    h *= 1000003;
    h ^= this.answersCount.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.avatar.hashCode();
    return h;
  }

  /**
   * Setters return this same builder for chaining and may be called again to overwrite a value.
   * build() does not reset it, so one builder can produce several equal instances.
   */
  static final class Builder implements Comment.Builder {
    private String author;
    private String url;
    private String quote;
    private String parentAuthor;
    private String parentAvatar;
    private Long id;
    private Long parentId;
    private Integer answersCount;
    private String text;
    private Long date;
    private String avatar;
    Builder() {
    }
    @Override
    public Comment.Builder author(String author) {
      if (author == null) {
        throw new NullPointerException("Null author");
      }
      this.author = author;
      return this;
    }
    @Override
    public Comment.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public Comment.Builder quote(String quote) {
      if (quote == null) {
        throw new NullPointerException("Null quote");
      }
      this.quote = quote;
      return this;
    }
    @Override
    public Comment.Builder parentAuthor(String parentAuthor) {
      if (parentAuthor == null) {
        throw new NullPointerException("Null parentAuthor");
      }
      this.parentAuthor = parentAuthor;
      return this;
    }
    @Override
    public Comment.Builder parentAvatar(String parentAvatar) {
      if (parentAvatar == null) {
        throw new NullPointerException("Null parentAvatar");
      }
      this.parentAvatar = parentAvatar;
      return this;
    }
    /**
     * As with every setter here, a null argument throws at once instead of waiting for build(), so
     * the stack trace points at the offending call.
     */
    @Override
    public Comment.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Comment.Builder parentId(Long parentId) {
      if (parentId == null) {
        throw new NullPointerException("Null parentId");
      }
      this.parentId = parentId;
      return this;
    }
    @Override
    public Comment.Builder answersCount(Integer answersCount) {
      if (answersCount == null) {
        throw new NullPointerException("Null answersCount");
      }
      this.answersCount = answersCount;
      return this;
    }
    @Override
    public Comment.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public Comment.Builder date(Long date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public Comment.Builder avatar(String avatar) {
      if (avatar == null) {
        throw new NullPointerException("Null avatar");
      }
      this.avatar = avatar;
      return this;
    }
    @Override
    public Comment build() {
      // Absent values are named in field order; a builder given only author and text throws
      // "Missing required properties: url quote parentAuthor parentAvatar id parentId answersCount
      // date avatar".
      String missing = "";
      if (this.author == null) {
        missing += " author";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.quote == null) {
        missing += " quote";
      }
      if (this.parentAuthor == null) {
        missing += " parentAuthor";
      }
      if (this.parentAvatar == null) {
        missing += " parentAvatar";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.parentId == null) {
        missing += " parentId";
      }
      if (this.answersCount == null) {
        missing += " answersCount";
      }
      if (this.text == null) {
        missing += " text";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.avatar == null) {
        missing += " avatar";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Comment(
          this.author,
          this.url,
          this.quote,
          this.parentAuthor,
          this.parentAvatar,
          this.id,
          this.parentId,
          this.answersCount,
          this.text,
          this.date,
          this.avatar);
    }
  }

}
