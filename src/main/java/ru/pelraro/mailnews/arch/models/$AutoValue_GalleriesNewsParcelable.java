/*
 * Immutable record of a gallery news item, holding fourteen values: rubric title, photo count,
 * description, title, url, date, order, rubric id, id and five image strings. It offers value
 * equality across all fields, a hash built from the same fields, a toString and a Builder. Every
 * field is mandatory: the constructor and each setter throw NullPointerException on null, and
 * build() collects every unset field into one IllegalStateException before calling the
 * AutoValue_GalleriesNewsParcelable constructor. The constructor's parameter order differs from
 * the order used by the getters, equals, hashCode, toString and the Builder's fields, so
 * positional calls must follow the constructor signature.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// Value class for GalleriesNewsParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GalleriesNewsParcelable extends GalleriesNewsParcelable {

  /**
   * Fields are final and set once in the constructor. Since none can be null, equals and hashCode
   * call methods on them without checks.
   */
  private final String rubricsTitle;
  private final Integer photoCount;
  private final String description;
  private final String title;
  private final String url;
  private final Long date;
  private final Integer order;
  private final Long rubricsId;
  private final Long id;
  private final String imageFull;
  private final String imageA;
  private final String imageC;
  private final String imageB;
  private final String imageD;

  /**
   * Nine of the fourteen parameters are Strings, and neighbours such as imageA, imageC, imageB and
   * imageD share that type, so a swapped argument compiles and silently stores the wrong image.
   * Each null check runs before its assignment, so when several values are null the one reported
   * is the first in parameter order.
   */
  $AutoValue_GalleriesNewsParcelable(String rubricsTitle, Integer photoCount, String description, String title, String url, Long date, Integer order, Long rubricsId, Long id, String imageFull, String imageA, String imageC, String imageB, String imageD) {
    if (rubricsTitle == null) {
      throw new NullPointerException("Null rubricsTitle");
    }
    this.rubricsTitle = rubricsTitle;
    if (photoCount == null) {
      throw new NullPointerException("Null photoCount");
    }
    this.photoCount = photoCount;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (order == null) {
      throw new NullPointerException("Null order");
    }
    this.order = order;
    if (rubricsId == null) {
      throw new NullPointerException("Null rubricsId");
    }
    this.rubricsId = rubricsId;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (imageFull == null) {
      throw new NullPointerException("Null imageFull");
    }
    this.imageFull = imageFull;
    if (imageA == null) {
      throw new NullPointerException("Null imageA");
    }
    this.imageA = imageA;
    if (imageC == null) {
      throw new NullPointerException("Null imageC");
    }
    this.imageC = imageC;
    if (imageB == null) {
      throw new NullPointerException("Null imageB");
    }
    this.imageB = imageB;
    if (imageD == null) {
      throw new NullPointerException("Null imageD");
    }
    this.imageD = imageD;
  }

  @Override
  public Long getDate() {
    return date;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getImageA() {
    return imageA;
  }

  @Override
  public String getImageD() {
    return imageD;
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
  public String getImageFull() {
    return imageFull;
  }

  @Override
  public Integer getOrder() {
    return order;
  }

  @Override
  public Integer getPhotoCount() {
    return photoCount;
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
  public String getTitle() {
    return title;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    // Lists fields in getter order, not in constructor order.
    return "GalleriesNewsParcelable{"
        + "date=" + date + ", "
        + "description=" + description + ", "
        + "id=" + id + ", "
        + "imageA=" + imageA + ", "
        + "imageD=" + imageD + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageFull=" + imageFull + ", "
        + "order=" + order + ", "
        + "photoCount=" + photoCount + ", "
        + "rubricsId=" + rubricsId + ", "
        + "rubricsTitle=" + rubricsTitle + ", "
        + "title=" + title + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GalleriesNewsParcelable) {
      GalleriesNewsParcelable that = (GalleriesNewsParcelable) o;
      // Compares through the other object's getters, so any GalleriesNewsParcelable with the same
      // fourteen values is equal. && stops at the first mismatch.
      return this.date.equals(that.getDate())
          && this.description.equals(that.getDescription())
          && this.id.equals(that.getId())
          && this.imageA.equals(that.getImageA())
          && this.imageD.equals(that.getImageD())
          && this.imageB.equals(that.getImageB())
          && this.imageC.equals(that.getImageC())
          && this.imageFull.equals(that.getImageFull())
          && this.order.equals(that.getOrder())
          && this.photoCount.equals(that.getPhotoCount())
          && this.rubricsId.equals(that.getRubricsId())
          && this.rubricsTitle.equals(that.getRubricsTitle())
          && this.title.equals(that.getTitle())
          && this.url.equals(that.getUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in the same order equals uses: multiply by 1000003, then XOR in the field's
    // hash. After date, for example, the value is 1000003 ^ date.hashCode(), and later overflow
    // wraps in int arithmetic. Equal objects hash equal because the same fields feed both methods.
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= imageA.hashCode();
    h *= 1000003;
    h ^= imageD.hashCode();
    h *= 1000003;
    h ^= imageB.hashCode();
    h *= 1000003;
    h ^= imageC.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    h ^= order.hashCode();
    h *= 1000003;
    h ^= photoCount.hashCode();
    h *= 1000003;
    h ^= rubricsId.hashCode();
    h *= 1000003;
    h ^= rubricsTitle.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

  /**
   * Mutable builder whose fields stay null until their setter runs. build() treats null as the
   * sign that a value was never supplied.
   */
  static final class Builder implements GalleriesNewsParcelable.Builder {
    private Long date;
    private String description;
    private Long id;
    private String imageA;
    private String imageD;
    private String imageB;
    private String imageC;
    private String imageFull;
    private Integer order;
    private Integer photoCount;
    private Long rubricsId;
    private String rubricsTitle;
    private String title;
    private String url;

    /**
     * Starts with every field null, so build() fails until all fourteen setters have been called.
     */
    Builder() {
    }

    /**
     * Prefills every field from an existing instance, so a copy can be altered field by field and
     * rebuilt. When the source is one of these value objects its fields are non-null, so the copy
     * passes build() unchanged.
     */
    private Builder(GalleriesNewsParcelable source) {
      this.date = source.getDate();
      this.description = source.getDescription();
      this.id = source.getId();
      this.imageA = source.getImageA();
      this.imageD = source.getImageD();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageFull = source.getImageFull();
      this.order = source.getOrder();
      this.photoCount = source.getPhotoCount();
      this.rubricsId = source.getRubricsId();
      this.rubricsTitle = source.getRubricsTitle();
      this.title = source.getTitle();
      this.url = source.getUrl();
    }

    @Override
    public GalleriesNewsParcelable.Builder date(Long date) {
      // Rejecting null here means a field can be null at build() time only if its setter was never
      // called. Calling a setter twice just keeps the later value.
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder imageA(String imageA) {
      if (imageA == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = imageA;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder imageD(String imageD) {
      if (imageD == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = imageD;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder imageB(String imageB) {
      if (imageB == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = imageB;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder imageC(String imageC) {
      if (imageC == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = imageC;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder imageFull(String imageFull) {
      if (imageFull == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = imageFull;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder order(Integer order) {
      if (order == null) {
        throw new NullPointerException("Null order");
      }
      this.order = order;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder photoCount(Integer photoCount) {
      if (photoCount == null) {
        throw new NullPointerException("Null photoCount");
      }
      this.photoCount = photoCount;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder rubricsId(Long rubricsId) {
      if (rubricsId == null) {
        throw new NullPointerException("Null rubricsId");
      }
      this.rubricsId = rubricsId;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder rubricsTitle(String rubricsTitle) {
      if (rubricsTitle == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = rubricsTitle;
      return this;
    }

    @Override
    public GalleriesNewsParcelable.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    /**
     * Each setter returns this, so calls can be chained as in builder.title(t).url(u) and so on up
     * to build().
     */
    @Override
    public GalleriesNewsParcelable.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    public GalleriesNewsParcelable build() {
      // Accumulates the names of all unset fields, each with a leading space, so they are reported
      // together. For example, if only date and url are missing the message is "Missing required
      // properties: date url".
      String missing = "";
      if (this.date == null) {
        missing += " date";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.imageA == null) {
        missing += " imageA";
      }
      if (this.imageD == null) {
        missing += " imageD";
      }
      if (this.imageB == null) {
        missing += " imageB";
      }
      if (this.imageC == null) {
        missing += " imageC";
      }
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      if (this.order == null) {
        missing += " order";
      }
      if (this.photoCount == null) {
        missing += " photoCount";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.url == null) {
        missing += " url";
      }
      // Only presence is checked. Empty strings and zero or negative numbers pass, since neither
      // the setters nor this check look at the values themselves.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are reordered into the constructor's parameter order, with rubricsTitle first
      // and imageD last, not the builder's field order. Same-typed ones such as imageC and imageB
      // must stay in their slots, because the compiler cannot catch a swap.
      return new AutoValue_GalleriesNewsParcelable(this.rubricsTitle, this.photoCount, this.description, this.title, this.url, this.date, this.order, this.rubricsId, this.id, this.imageFull, this.imageA, this.imageC, this.imageB, this.imageD);
    }
  }
}
