/*
 * Immutable news item on a rubric page with sixteen properties: the numeric ones are primitives
 * and the string ones are required non-null. Instances come from the package-private constructor
 * or from the nested Builder. The Builder keeps every property boxed, so build() can tell an unset
 * number from a zero and list every missing property at once. equals and hashCode cover all
 * sixteen properties, comparing numbers by value and strings with equals, and accept any
 * RubricPageNews implementation on the other side.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.storage.room.entities.PageNewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.PageNewsRecord;

// Value class for RubricPageNews: what AutoValue generates for it, written out.
final class AutoValue_RubricPageNews extends RubricPageNews {

  /**
   * The numeric fields are primitives and cannot be null, so 0 is a legal date or id, and only the
   * string properties are checked in the constructor.
   */
  private final long date;
  private final long id;
  private final String imageA;
  private final String imageB;
  private final String imageC;
  private final String imageD;
  private final String imageFull;
  private final int main;
  private final int priority;
  private final long rubricsId;
  private final String rubricsTitle;
  private final String source;
  private final String sourceUrl;
  private final String textPreview;
  private final String title;
  private final String url;

  AutoValue_RubricPageNews(long date, long id, String imageA, String imageB, String imageC, String imageD, String imageFull, int main, int priority, long rubricsId, String rubricsTitle, String source, String sourceUrl, String textPreview, String title, String url) {
    this.date = date;
    this.id = id;
    // Null checks run in parameter order, so when several strings are null the exception names the
    // first one reached, imageA before imageB and so on.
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
    if (imageFull == null) {
      throw new NullPointerException("Null imageFull");
    }
    this.imageFull = imageFull;
    // main and priority are stored as passed; no range is enforced, so zero and negative values
    // are accepted.
    this.main = main;
    this.priority = priority;
    this.rubricsId = rubricsId;
    if (rubricsTitle == null) {
      throw new NullPointerException("Null rubricsTitle");
    }
    this.rubricsTitle = rubricsTitle;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
    if (textPreview == null) {
      throw new NullPointerException("Null textPreview");
    }
    this.textPreview = textPreview;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public long getDate() {
    return date;
  }

  @Override
  public long getId() {
    return id;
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
  public String getImageFull() {
    return imageFull;
  }

  @Override
  public int getMain() {
    return main;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public long getRubricsId() {
    return rubricsId;
  }

  @Override
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
  }

  @Override
  public String getTextPreview() {
    return textPreview;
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
    return "RubricPageNews{"
        + "date=" + date + ", "
        + "id=" + id + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD + ", "
        + "imageFull=" + imageFull + ", "
        + "main=" + main + ", "
        + "priority=" + priority + ", "
        + "rubricsId=" + rubricsId + ", "
        + "rubricsTitle=" + rubricsTitle + ", "
        + "source=" + source + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "textPreview=" + textPreview + ", "
        + "title=" + title + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RubricPageNews) {
      RubricPageNews that = (RubricPageNews) o;
      // Numbers are compared with == and strings with equals. The strings need no null guard
      // because both the constructor and the Builder reject null.
      return this.date == that.getDate()
          && this.id == that.getId()
          && this.imageA.equals(that.getImageA())
          && this.imageB.equals(that.getImageB())
          && this.imageC.equals(that.getImageC())
          && this.imageD.equals(that.getImageD())
          && this.imageFull.equals(that.getImageFull())
          && this.main == that.getMain()
          && this.priority == that.getPriority()
          && this.rubricsId == that.getRubricsId()
          && this.rubricsTitle.equals(that.getRubricsTitle())
          && this.source.equals(that.getSource())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.textPreview.equals(that.getTextPreview())
          && this.title.equals(that.getTitle())
          && this.url.equals(that.getUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit date into 32 bits by XORing its high and low halves, which gives the same
    // result as Long.hashCode; for date 0x100000002 the halves 1 and 2 give 3.
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= imageA.hashCode();
    h *= 1000003;
    h ^= imageB.hashCode();
    h *= 1000003;
    h ^= imageC.hashCode();
    h *= 1000003;
    h ^= imageD.hashCode();
    h *= 1000003;
    h ^= imageFull.hashCode();
    h *= 1000003;
    // An int is XORed in directly, so main contributes its own bits with no further mixing.
    h ^= main;
    h *= 1000003;
    h ^= priority;
    h *= 1000003;
    // Uses the same folding as date; a rubricsId within int range, such as 42, has a zero high
    // half and contributes just 42.
    h ^= (int) ((rubricsId >>> 32) ^ rubricsId);
    h *= 1000003;
    h ^= rubricsTitle.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= textPreview.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

  /**
   * Collects properties through chained setters. Every numeric slot is a boxed type that starts at
   * null, which is how build() detects that date, id, main, priority or rubricsId was never set,
   * even though the setters take primitives.
   */
  static final class Builder implements RubricPageNews.Builder {
    private Long date;
    private Long id;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;
    private String imageFull;
    private Integer main;
    private Integer priority;
    private Long rubricsId;
    private String rubricsTitle;
    private String source;
    private String sourceUrl;
    private String textPreview;
    private String title;
    private String url;

    /**
     * Every slot starts null, so calling build() on a fresh builder fails and lists all sixteen
     * properties.
     */
    Builder() {
    }

    /**
     * Copies every property from an existing item, autoboxing the primitives, so all slots start
     * filled and an unchanged build() produces an item equal to source.
     */
    private Builder(RubricPageNews source) {
      this.date = source.getDate();
      this.id = source.getId();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
      this.imageFull = source.getImageFull();
      this.main = source.getMain();
      this.priority = source.getPriority();
      this.rubricsId = source.getRubricsId();
      this.rubricsTitle = source.getRubricsTitle();
      this.source = source.getSource();
      this.sourceUrl = source.getSourceUrl();
      this.textPreview = source.getTextPreview();
      this.title = source.getTitle();
      this.url = source.getUrl();
    }

    @Override
    public RubricPageNews.Builder date(long date) {
      // Autoboxing turns the slot from null into a value, so a date of 0 counts as set.
      this.date = date;
      return this;
    }

    @Override
    public RubricPageNews.Builder id(long id) {
      // id arrives as a primitive long, so once this is called the slot can no longer be null;
      // calling it twice keeps the last value.
      this.id = id;
      return this;
    }

    @Override
    public RubricPageNews.Builder imageA(String imageA) {
      // String setters fail immediately on null instead of deferring to build(), so the stack
      // trace points at the caller that passed it.
      if (imageA == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = imageA;
      return this;
    }

    @Override
    public RubricPageNews.Builder imageB(String imageB) {
      if (imageB == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = imageB;
      return this;
    }

    @Override
    public RubricPageNews.Builder imageC(String imageC) {
      if (imageC == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = imageC;
      return this;
    }

    @Override
    public RubricPageNews.Builder imageD(String imageD) {
      if (imageD == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = imageD;
      return this;
    }

    @Override
    public RubricPageNews.Builder imageFull(String imageFull) {
      if (imageFull == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = imageFull;
      return this;
    }

    @Override
    public RubricPageNews.Builder main(int main) {
      this.main = main;
      return this;
    }

    @Override
    public RubricPageNews.Builder priority(int priority) {
      // Any int is taken, including zero and negatives.
      this.priority = priority;
      return this;
    }

    @Override
    public RubricPageNews.Builder rubricsId(long rubricsId) {
      this.rubricsId = rubricsId;
      return this;
    }

    @Override
    public RubricPageNews.Builder rubricsTitle(String rubricsTitle) {
      if (rubricsTitle == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = rubricsTitle;
      return this;
    }

    @Override
    public RubricPageNews.Builder source(String source) {
      if (source == null) {
        throw new NullPointerException("Null source");
      }
      this.source = source;
      return this;
    }

    @Override
    public RubricPageNews.Builder sourceUrl(String sourceUrl) {
      if (sourceUrl == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = sourceUrl;
      return this;
    }

    @Override
    public RubricPageNews.Builder textPreview(String textPreview) {
      if (textPreview == null) {
        throw new NullPointerException("Null textPreview");
      }
      this.textPreview = textPreview;
      return this;
    }

    @Override
    public RubricPageNews.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public RubricPageNews.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    public RubricPageNews build() {
      // Appends one name for each unset property in declaration order and then throws once with
      // all of them. A builder given only date and id fails with "Missing required properties:
      // imageA imageB imageC imageD imageFull main priority rubricsId rubricsTitle source
      // sourceUrl textPreview title url".
      String missing = "";
      if (this.date == null) {
        missing += " date";
      }
      if (this.id == null) {
        missing += " id";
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
      if (this.imageFull == null) {
        missing += " imageFull";
      }
      // This is reachable only when main() was never called, because main() takes an int and
      // cannot store null.
      if (this.main == null) {
        missing += " main";
      }
      if (this.priority == null) {
        missing += " priority";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.textPreview == null) {
        missing += " textPreview";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed on the way into the constructor; the checks above guarantee
      // that none of them is null at this point.
      return new AutoValue_RubricPageNews(this.date, this.id, this.imageA, this.imageB, this.imageC, this.imageD, this.imageFull, this.main, this.priority, this.rubricsId, this.rubricsTitle, this.source, this.sourceUrl, this.textPreview, this.title, this.url);
    }
  }
}
