/*
 * Holds the eighteen properties of a plot in final fields, each required to be non-null, and gives
 * PlotParcelable its getters, toString, equals and hashCode over all of them. Values reach the
 * fields either straight through the constructor or through the nested Builder. The Builder's
 * setters reject null at once, and its build() names every property still unset before it
 * constructs an AutoValue_PlotParcelable. equals and hashCode walk the properties in the same
 * order, so two plots with equal properties give equal hashes. The news list takes part in
 * equality and hashing through the list's own equals and hashCode, so nested items are compared
 * too.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for PlotParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_PlotParcelable extends PlotParcelable {

  /**
   * Every field is final and checked for null in the constructor, so the getters here never return
   * null and equals and hashCode can call methods on the fields without null guards.
   */
  private final Long id;
  private final String image;
  private final String imageFull;
  private final String imageA;
  private final String imageB;
  private final String imageC;
  private final String imageD;
  private final String title;
  private final String description;
  private final Integer newsCount;
  private final Integer emergency;
  private final Long date;
  private final Long rubricsId;
  private final String rubricsTitle;
  /**
   * The caller's list object is kept as given, so later changes to that list show through getNews,
   * equals, hashCode and toString.
   */
  private final List<RubricsPagesNewsParcelable> news;
  private final String url;
  private final String source;
  private final String sourceUrl;

  /**
   * Checks the arguments in parameter order and throws NullPointerException naming the first null
   * one. For example, a valid id with a null image fails with "Null image". The throw happens
   * inside the constructor, so no half-filled instance is ever returned.
   */
  $AutoValue_PlotParcelable(Long id, String image, String imageFull, String imageA, String imageB, String imageC, String imageD, String title, String description, Integer newsCount, Integer emergency, Long date, Long rubricsId, String rubricsTitle, List<RubricsPagesNewsParcelable> news, String url, String source, String sourceUrl) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (imageFull == null) {
      throw new NullPointerException("Null imageFull");
    }
    this.imageFull = imageFull;
    if (imageA == null) {
      throw new NullPointerException("Null imageA");
    }
    this.imageA = imageA;
    if (imageB == null) {
      throw new NullPointerException("Null imageB");
    }
    this.imageB = imageB;
    if (imageC == null) {
      throw new NullPointerException("Null imageC");
    }
    this.imageC = imageC;
    if (imageD == null) {
      throw new NullPointerException("Null imageD");
    }
    this.imageD = imageD;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (newsCount == null) {
      throw new NullPointerException("Null newsCount");
    }
    this.newsCount = newsCount;
    if (emergency == null) {
      throw new NullPointerException("Null emergency");
    }
    this.emergency = emergency;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (rubricsId == null) {
      throw new NullPointerException("Null rubricsId");
    }
    this.rubricsId = rubricsId;
    if (rubricsTitle == null) {
      throw new NullPointerException("Null rubricsTitle");
    }
    this.rubricsTitle = rubricsTitle;
    if (news == null) {
      throw new NullPointerException("Null news");
    }
    this.news = news;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
  }

  /**
   * Getters hand back the stored references directly; getNews returns the same list object that
   * was passed in.
   */
  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getImageFull() {
    return imageFull;
  }

  @Override
  public String getImageA() {
    return imageA;
  }

  @Override
  public String getImageB() {
    return imageB;
  }

  @Override
  public String getImageC() {
    return imageC;
  }

  @Override
  public String getImageD() {
    return imageD;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Integer getNewsCount() {
    return newsCount;
  }

  @Override
  public Integer getEmergency() {
    return emergency;
  }

  @Override
  public Long getDate() {
    return date;
  }

  @Override
  public Long getRubricsId() {
    return rubricsId;
  }

  @Override
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getNews() {
    return news;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  /**
   * Lists the properties in declaration order as name=value pairs; news is printed through the
   * list's own toString, so the text of each nested item appears inside it.
   */
  @Override
  public String toString() {
    return "PlotParcelable{"
        + "id=" + id + ", "
        + "image=" + image + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "newsCount=" + newsCount + ", "
        + "emergency=" + emergency + ", "
        + "date=" + date + ", "
        + "rubricsId=" + rubricsId + ", "
        + "rubricsTitle=" + rubricsTitle + ", "
        + "news=" + news + ", "
        + "url=" + url + ", "
        + "source=" + source + ", "
        + "sourceUrl=" + sourceUrl
        + "}";
  }

  /**
   * Accepts any PlotParcelable, not only this class, and reads the other side through its getters,
   * so a different implementation with the same property values compares equal. The && chain stops
   * at the first property that differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without reaching the
    // comparisons.
    if (o instanceof PlotParcelable) {
      PlotParcelable that = (PlotParcelable) o;
      // This side's fields are never null, so each equals call has a receiver; a null returned by
      // the other side's getter only makes that comparison false.
      return this.id.equals(that.getId())
          && this.image.equals(that.getImage())
          && this.imageFull.equals(that.getImageFull())
          && this.imageA.equals(that.getImageA())
          && this.imageB.equals(that.getImageB())
          && this.imageC.equals(that.getImageC())
          && this.imageD.equals(that.getImageD())
          && this.title.equals(that.getTitle())
          && this.description.equals(that.getDescription())
          && this.newsCount.equals(that.getNewsCount())
          && this.emergency.equals(that.getEmergency())
          && this.date.equals(that.getDate())
          && this.rubricsId.equals(that.getRubricsId())
          && this.rubricsTitle.equals(that.getRubricsTitle())
          && this.news.equals(that.getNews())
          && this.url.equals(that.getUrl())
          && this.source.equals(that.getSource())
          && this.sourceUrl.equals(that.getSourceUrl());
    }
    return false;
  }

  /**
   * Folds the properties in the same order as equals: multiply the running value by 1000003, then
   * XOR in the property's hash. Example: starting from 1, the first multiply gives 1000003; with
   * an id of 5 (whose Long hash is 5), the XOR gives 1000006 before image is mixed in. Overflow
   * wraps silently in int arithmetic.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    h ^= imageA.hashCode();
    h *= 1000003;
    h ^= imageB.hashCode();
    h *= 1000003;
    h ^= imageC.hashCode();
    h *= 1000003;
    h ^= imageD.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= newsCount.hashCode();
    h *= 1000003;
    h ^= emergency.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= rubricsId.hashCode();
    h *= 1000003;
    h ^= rubricsTitle.hashCode();
    h *= 1000003;
    h ^= news.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    return h;
  }

  /**
   * Mutable builder whose fields start null, so build() can tell which properties were never set;
   * each setter returns this for chaining.
   */
  static final class Builder implements PlotParcelable.Builder {
    private Long id;
    private String image;
    private String imageFull;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;
    private String title;
    private String description;
    private Integer newsCount;
    private Integer emergency;
    private Long date;
    private Long rubricsId;
    private String rubricsTitle;
    private List<RubricsPagesNewsParcelable> news;
    private String url;
    private String source;
    private String sourceUrl;

    Builder() {
    }

    /**
     * Starts a builder from an existing PlotParcelable by copying each property through its
     * getter, so a caller can change a few properties and build a new value. The news list object
     * is shared with the source.
     */
    private Builder(PlotParcelable source) {
      this.id = source.getId();
      this.image = source.getImage();
      this.imageFull = source.getImageFull();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
      this.title = source.getTitle();
      this.description = source.getDescription();
      this.newsCount = source.getNewsCount();
      this.emergency = source.getEmergency();
      this.date = source.getDate();
      this.rubricsId = source.getRubricsId();
      this.rubricsTitle = source.getRubricsTitle();
      this.news = source.getNews();
      this.url = source.getUrl();
      this.source = source.getSource();
      this.sourceUrl = source.getSourceUrl();
    }

    @Override
    public PlotParcelable.Builder id(Long value) {
      // Null is rejected here rather than in build(). The only way for a property to stay null is
      // never calling its setter, and build() reports that case.
      if (value == null) {
        throw new NullPointerException("Null id");
      }
      this.id = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder image(String value) {
      if (value == null) {
        throw new NullPointerException("Null image");
      }
      this.image = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder imageFull(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder imageA(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder imageB(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder imageC(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder imageD(String value) {
      if (value == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder title(String value) {
      if (value == null) {
        throw new NullPointerException("Null title");
      }
      this.title = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder description(String value) {
      if (value == null) {
        throw new NullPointerException("Null description");
      }
      this.description = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder newsCount(Integer value) {
      if (value == null) {
        throw new NullPointerException("Null newsCount");
      }
      this.newsCount = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder emergency(Integer value) {
      if (value == null) {
        throw new NullPointerException("Null emergency");
      }
      this.emergency = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder date(Long value) {
      if (value == null) {
        throw new NullPointerException("Null date");
      }
      this.date = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder rubricsId(Long value) {
      if (value == null) {
        throw new NullPointerException("Null rubricsId");
      }
      this.rubricsId = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder rubricsTitle(String value) {
      if (value == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder news(List<RubricsPagesNewsParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null news");
      }
      this.news = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder url(String value) {
      if (value == null) {
        throw new NullPointerException("Null url");
      }
      this.url = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder source(String value) {
      if (value == null) {
        throw new NullPointerException("Null source");
      }
      this.source = value;
      return this;
    }

    @Override
    public PlotParcelable.Builder sourceUrl(String value) {
      if (value == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = value;
      return this;
    }

    @Override
    public PlotParcelable build() {
      // Collects the names of all unset properties, each with a leading space, so a single
      // exception reports them together. For example, with title and url never set, the message is
      // "Missing required properties: title url".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      if (this.imageA == null) {
        missing += " imageA";
      }
      if (this.imageB == null) {
        missing += " imageB";
      }
      if (this.imageC == null) {
        missing += " imageC";
      }
      if (this.imageD == null) {
        missing += " imageD";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.newsCount == null) {
        missing += " newsCount";
      }
      if (this.emergency == null) {
        missing += " emergency";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.news == null) {
        missing += " news";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      // An empty string here means every property was set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments must follow the constructor's parameter order. Eight neighbouring parameters,
      // image through description, are all Strings, so a swap among them would still compile and
      // silently mix up values.
      return new AutoValue_PlotParcelable(this.id, this.image, this.imageFull, this.imageA, this.imageB, this.imageC, this.imageD, this.title, this.description, this.newsCount, this.emergency, this.date, this.rubricsId, this.rubricsTitle, this.news, this.url, this.source, this.sourceUrl);
    }
  }
}
