/*
 * Holds one rubric-page news item as sixteen immutable properties: rubric title and id, text and
 * link strings, source, date, the main and priority ints, and five image strings. Equality and
 * hashing cover all sixteen, so two items with the same id but any other difference are not equal.
 * The constructor rejects a null for any of the eleven string properties. The nested Builder does
 * the same in each string setter, and in build it names every property still unset before passing
 * all values to the AutoValue_RubricsPagesNewsParcelable constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import ru.pelraro.mailnews.arch.storage.room.entities.NewsEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.NewsWithRubricEntity;

// Value class for RubricsPagesNewsParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_RubricsPagesNewsParcelable extends RubricsPagesNewsParcelable {

  /**
   * Declared in constructor-parameter order, where imageC comes before imageB; the getters,
   * toString, equals and hashCode use A, B, C, D instead.
   */
  private final String rubricsTitle;
  private final String sourceUrl;
  private final String title;
  private final String url;
  private final String textPreview;
  private final String source;
  private final long date;
  private final int main;
  private final long rubricsId;
  private final long id;
  private final int priority;
  private final String imageFull;
  private final String imageA;
  private final String imageC;
  private final String imageB;
  private final String imageD;

  /**
   * Parameters are positional, and the image strings run A, C, B, D. A caller must pass imageC
   * fourteenth and imageB fifteenth; swapping them still compiles but gives each image the other's
   * value.
   */
  $AutoValue_RubricsPagesNewsParcelable(String rubricsTitle, String sourceUrl, String title, String url, String textPreview, String source, long date, int main, long rubricsId, long id, int priority, String imageFull, String imageA, String imageC, String imageB, String imageD) {
    // Each string is checked just before it is stored, so the first null in parameter order
    // decides the message; with both title and url null, only title is reported.
    if (rubricsTitle == null) {
      throw new NullPointerException("Null rubricsTitle");
    }
    this.rubricsTitle = rubricsTitle;
    if (sourceUrl == null) {
      throw new NullPointerException("Null sourceUrl");
    }
    this.sourceUrl = sourceUrl;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (textPreview == null) {
      throw new NullPointerException("Null textPreview");
    }
    this.textPreview = textPreview;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    // The five numeric properties are primitives and need no check; zero and negative values are
    // stored as given.
    this.date = date;
    this.main = main;
    this.rubricsId = rubricsId;
    this.id = id;
    this.priority = priority;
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
  public String getRubricsTitle() {
    return rubricsTitle;
  }

  @Override
  public String getSourceUrl() {
    return sourceUrl;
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
  public String getTextPreview() {
    return textPreview;
  }

  @Override
  public String getSource() {
    return source;
  }

  @Override
  public long getDate() {
    return date;
  }

  @Override
  public int getMain() {
    return main;
  }

  @Override
  public long getRubricsId() {
    return rubricsId;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public int getPriority() {
    return priority;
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
  public String toString() {
    // Lists properties in getter order, with imageB before imageC, not in constructor order;
    // values are concatenated without quotes.
    return "RubricsPagesNewsParcelable{"
        + "rubricsTitle=" + rubricsTitle + ", "
        + "sourceUrl=" + sourceUrl + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "textPreview=" + textPreview + ", "
        + "source=" + source + ", "
        + "date=" + date + ", "
        + "main=" + main + ", "
        + "rubricsId=" + rubricsId + ", "
        + "id=" + id + ", "
        + "priority=" + priority + ", "
        + "imageFull=" + imageFull + ", "
        + "imageA=" + imageA + ", "
        + "imageB=" + imageB + ", "
        + "imageC=" + imageC + ", "
        + "imageD=" + imageD
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other side only through getters, so any RubricsPagesNewsParcelable implementation
    // can be equal to this one; null fails instanceof and returns false.
    if (o instanceof RubricsPagesNewsParcelable) {
      RubricsPagesNewsParcelable that = (RubricsPagesNewsParcelable) o;
      // The receiver's strings are never null, so each equals call is well defined even if a
      // getter on the other side returns null, which just yields false; numbers use == since they
      // are primitives.
      return this.rubricsTitle.equals(that.getRubricsTitle())
          && this.sourceUrl.equals(that.getSourceUrl())
          && this.title.equals(that.getTitle())
          && this.url.equals(that.getUrl())
          && this.textPreview.equals(that.getTextPreview())
          && this.source.equals(that.getSource())
          && this.date == that.getDate()
          && this.main == that.getMain()
          && this.rubricsId == that.getRubricsId()
          && this.id == that.getId()
          && this.priority == that.getPriority()
          && this.imageFull.equals(that.getImageFull())
          && this.imageA.equals(that.getImageA())
          && this.imageB.equals(that.getImageB())
          && this.imageC.equals(that.getImageC())
          && this.imageD.equals(that.getImageD());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and xors in one property's hash, so
    // property order matters and int overflow simply wraps. Starting from 1, the first step gives
    // 1000003 before rubricsTitle's hash is xored in.
    int h = 1;
    h *= 1000003;
    h ^= rubricsTitle.hashCode();
    h *= 1000003;
    h ^= sourceUrl.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= textPreview.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    // Longs are folded by xoring the high 32 bits into the low 32; for date = 1L << 32 the result
    // is 1 ^ (1L << 32), which casts to the int 1.
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    // Ints already fit in the hash and are xored in without folding.
    h ^= main;
    h *= 1000003;
    h ^= (int) ((rubricsId >>> 32) ^ rubricsId);
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= priority;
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
    return h;
  }

  /**
   * Every slot starts as null and is filled by its setter; the five numeric slots are boxed so
   * that null can mean never set.
   */
  static final class Builder implements RubricsPagesNewsParcelable.Builder {
    private String rubricsTitle;
    private String sourceUrl;
    private String title;
    private String url;
    private String textPreview;
    private String source;
    private Long date;
    private Integer main;
    private Long rubricsId;
    private Long id;
    private Integer priority;
    private String imageFull;
    private String imageA;
    private String imageB;
    private String imageC;
    private String imageD;

    Builder() {
    }

    /**
     * Copies all sixteen properties from an existing instance, boxing the primitives, so every
     * slot is set and the next build differs only in what the caller then changes.
     */
    private Builder(RubricsPagesNewsParcelable source) {
      this.rubricsTitle = source.getRubricsTitle();
      this.sourceUrl = source.getSourceUrl();
      this.title = source.getTitle();
      this.url = source.getUrl();
      this.textPreview = source.getTextPreview();
      this.source = source.getSource();
      this.date = source.getDate();
      this.main = source.getMain();
      this.rubricsId = source.getRubricsId();
      this.id = source.getId();
      this.priority = source.getPriority();
      this.imageFull = source.getImageFull();
      this.imageA = source.getImageA();
      this.imageB = source.getImageB();
      this.imageC = source.getImageC();
      this.imageD = source.getImageD();
    }

    @Override
    public RubricsPagesNewsParcelable.Builder rubricsTitle(String s) {
      // Null is rejected at the setter, so a string slot can be null at build time only if its
      // setter was never called.
      if (s == null) {
        throw new NullPointerException("Null rubricsTitle");
      }
      this.rubricsTitle = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder sourceUrl(String s) {
      if (s == null) {
        throw new NullPointerException("Null sourceUrl");
      }
      this.sourceUrl = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder title(String s) {
      if (s == null) {
        throw new NullPointerException("Null title");
      }
      this.title = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder url(String s) {
      if (s == null) {
        throw new NullPointerException("Null url");
      }
      this.url = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder textPreview(String s) {
      if (s == null) {
        throw new NullPointerException("Null textPreview");
      }
      this.textPreview = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder source(String s) {
      if (s == null) {
        throw new NullPointerException("Null source");
      }
      this.source = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder date(long l) {
      // The numeric setters take primitives, so they cannot receive null and carry no check.
      this.date = l;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder main(int i) {
      this.main = i;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder rubricsId(long l) {
      this.rubricsId = l;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder id(long l) {
      this.id = l;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder priority(int i) {
      this.priority = i;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder imageFull(String s) {
      if (s == null) {
        throw new NullPointerException("Null imageFull");
      }
      this.imageFull = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder imageA(String s) {
      if (s == null) {
        throw new NullPointerException("Null imageA");
      }
      this.imageA = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder imageB(String s) {
      if (s == null) {
        throw new NullPointerException("Null imageB");
      }
      this.imageB = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder imageC(String s) {
      if (s == null) {
        throw new NullPointerException("Null imageC");
      }
      this.imageC = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable.Builder imageD(String s) {
      if (s == null) {
        throw new NullPointerException("Null imageD");
      }
      this.imageD = s;
      return this;
    }

    @Override
    public RubricsPagesNewsParcelable build() {
      // Checks all sixteen slots and appends each unset name, so a builder with only title and id
      // set reports the other fourteen in one message.
      String missing = "";
      if (this.rubricsTitle == null) {
        missing += " rubricsTitle";
      }
      if (this.sourceUrl == null) {
        missing += " sourceUrl";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.textPreview == null) {
        missing += " textPreview";
      }
      if (this.source == null) {
        missing += " source";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (this.main == null) {
        missing += " main";
      }
      if (this.rubricsId == null) {
        missing += " rubricsId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.priority == null) {
        missing += " priority";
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
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes imageC before imageB to match the constructor's parameter order. The boxed numbers
      // unbox here, which cannot throw because the checks above ruled out null.
      return new AutoValue_RubricsPagesNewsParcelable(this.rubricsTitle, this.sourceUrl, this.title, this.url, this.textPreview, this.source, this.date, this.main, this.rubricsId, this.id, this.priority, this.imageFull, this.imageA, this.imageC, this.imageB, this.imageD);
    }
  }
}
