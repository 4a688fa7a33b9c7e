/*
 * Immutable, Parcelable search-result news item with eighteen required properties, whose private
 * fields carry the same names as their accessors, each prefixed with "get". An instance can be
 * made through the package-private constructor, through the nested Builder, or through CREATOR
 * when a Parcel is read back. All three paths end in the constructor's null checks on the string
 * properties, and the numeric properties are primitives. writeToParcel and the Parcel constructor
 * must list the properties in the same order and with matching types, because the values carry no
 * names inside the parcel.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

// Value class for SearchNewsParcelable: what AutoValue generates for it, written out.
final class AutoValue_SearchNewsParcelable extends SearchNewsParcelable {

  /**
   * Because the field names repeat the accessor names, the NullPointerException messages and the
   * Builder's missing-property list show names such as getRubricsTitle rather than rubricsTitle.
   */
  private final String getRubricsTitle;
  private final String getSourceUrl;
  private final String getTitle;
  private final String getUrl;
  private final String getTextPreview;
  private final String getSource;
  private final long getDate;
  private final int getMain;
  private final long getRubricsId;
  private final String getSnippet;
  private final long getId;
  private final int getPriority;
  private final String getImageFull;
  private final String getImageA;
  private final String getImageB;
  private final String getImageC;
  private final String getImageD;
  private final String getcType;

  /**
   * The Parcel constructor and build() both pass arguments positionally in this order. Most
   * parameters are Strings, so swapping two string arguments would still compile but would put the
   * values in the wrong properties.
   */
  AutoValue_SearchNewsParcelable(String getRubricsTitle, String getSourceUrl, String getTitle, String getUrl, String getTextPreview, String getSource, long getDate, int getMain, long getRubricsId, String getSnippet, long getId, int getPriority, String getImageFull, String getImageA, String getImageB, String getImageC, String getImageD, String getcType) {
    // Null checks run in parameter order, so the exception names the first null string reached;
    // getRubricsTitle is checked before getSourceUrl, and so on.
    if (getRubricsTitle == null) {
      throw new NullPointerException("Null getRubricsTitle");
    }
    this.getRubricsTitle = getRubricsTitle;
    if (getSourceUrl == null) {
      throw new NullPointerException("Null getSourceUrl");
    }
    this.getSourceUrl = getSourceUrl;
    if (getTitle == null) {
      throw new NullPointerException("Null getTitle");
    }
    this.getTitle = getTitle;
    if (getUrl == null) {
      throw new NullPointerException("Null getUrl");
    }
    this.getUrl = getUrl;
    if (getTextPreview == null) {
      throw new NullPointerException("Null getTextPreview");
    }
    this.getTextPreview = getTextPreview;
    if (getSource == null) {
      throw new NullPointerException("Null getSource");
    }
    this.getSource = getSource;
    // The three long and two int properties are primitives and need no null check; zero and
    // negative values are stored unchanged.
    this.getDate = getDate;
    this.getMain = getMain;
    this.getRubricsId = getRubricsId;
    if (getSnippet == null) {
      throw new NullPointerException("Null getSnippet");
    }
    this.getSnippet = getSnippet;
    this.getId = getId;
    this.getPriority = getPriority;
    if (getImageFull == null) {
      throw new NullPointerException("Null getImageFull");
    }
    this.getImageFull = getImageFull;
    if (getImageA == null) {
      throw new NullPointerException("Null getImageA");
    }
    this.getImageA = getImageA;
    if (getImageB == null) {
      throw new NullPointerException("Null getImageB");
    }
    this.getImageB = getImageB;
    if (getImageC == null) {
      throw new NullPointerException("Null getImageC");
    }
    this.getImageC = getImageC;
    if (getImageD == null) {
      throw new NullPointerException("Null getImageD");
    }
    this.getImageD = getImageD;
    if (getcType == null) {
      throw new NullPointerException("Null getcType");
    }
    this.getcType = getcType;
  }

  @Override
  public String getRubricsTitle() {
    return getRubricsTitle;
  }

  @Override
  public String getSourceUrl() {
    return getSourceUrl;
  }

  @Override
  public String getTitle() {
    return getTitle;
  }

  @Override
  public String getUrl() {
    return getUrl;
  }

  @Override
  public String getTextPreview() {
    return getTextPreview;
  }

  @Override
  public String getSource() {
    return getSource;
  }

  @Override
  public long getDate() {
    return getDate;
  }

  @Override
  public int getMain() {
    return getMain;
  }

  @Override
  public long getRubricsId() {
    return getRubricsId;
  }

  @Override
  public String getSnippet() {
    return getSnippet;
  }

  @Override
  public long getId() {
    return getId;
  }

  @Override
  public int getPriority() {
    return getPriority;
  }

  @Override
  public String getImageFull() {
    return getImageFull;
  }

  @Override
  public String getImageA() {
    return getImageA;
  }

  @Override
  public String getImageB() {
    return getImageB;
  }

  @Override
  public String getImageC() {
    return getImageC;
  }

  @Override
  public String getImageD() {
    return getImageD;
  }

  @Override
  public String getcType() {
    return getcType;
  }

  @Override
  public String toString() {
    return "SearchNewsParcelable{"
        + "getRubricsTitle=" + getRubricsTitle + ", "
        + "getSourceUrl=" + getSourceUrl + ", "
        + "getTitle=" + getTitle + ", "
        + "getUrl=" + getUrl + ", "
        + "getTextPreview=" + getTextPreview + ", "
        + "getSource=" + getSource + ", "
        + "getDate=" + getDate + ", "
        + "getMain=" + getMain + ", "
        + "getRubricsId=" + getRubricsId + ", "
        + "getSnippet=" + getSnippet + ", "
        + "getId=" + getId + ", "
        + "getPriority=" + getPriority + ", "
        + "getImageFull=" + getImageFull + ", "
        + "getImageA=" + getImageA + ", "
        + "getImageB=" + getImageB + ", "
        + "getImageC=" + getImageC + ", "
        + "getImageD=" + getImageD + ", "
        + "getcType=" + getcType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchNewsParcelable) {
      SearchNewsParcelable that = (SearchNewsParcelable) o;
      // Strings are compared with equals and numbers with ==, and the constructor's checks mean no
      // string field is null. Any SearchNewsParcelable implementation can match, since the other
      // side is read through its accessors.
      return this.getRubricsTitle.equals(that.getRubricsTitle())
          && this.getSourceUrl.equals(that.getSourceUrl())
          && this.getTitle.equals(that.getTitle())
          && this.getUrl.equals(that.getUrl())
          && this.getTextPreview.equals(that.getTextPreview())
          && this.getSource.equals(that.getSource())
          && this.getDate == that.getDate()
          && this.getMain == that.getMain()
          && this.getRubricsId == that.getRubricsId()
          && this.getSnippet.equals(that.getSnippet())
          && this.getId == that.getId()
          && this.getPriority == that.getPriority()
          && this.getImageFull.equals(that.getImageFull())
          && this.getImageA.equals(that.getImageA())
          && this.getImageB.equals(that.getImageB())
          && this.getImageC.equals(that.getImageC())
          && this.getImageD.equals(that.getImageD())
          && this.getcType.equals(that.getcType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= getRubricsTitle.hashCode();
    h *= 1000003;
    h ^= getSourceUrl.hashCode();
    h *= 1000003;
    h ^= getTitle.hashCode();
    h *= 1000003;
    h ^= getUrl.hashCode();
    h *= 1000003;
    h ^= getTextPreview.hashCode();
    h *= 1000003;
    h ^= getSource.hashCode();
    h *= 1000003;
    // Folds the 64-bit date by XORing its high and low 32 bits, as Long.hashCode does; a date of
    // 0x200000005 gives 2 ^ 5 = 7.
    h ^= (int) ((getDate >>> 32) ^ getDate);
    h *= 1000003;
    // An int is XORed in as it is, so a getMain of 0 leaves h unchanged apart from the preceding
    // multiply.
    h ^= getMain;
    h *= 1000003;
    h ^= (int) ((getRubricsId >>> 32) ^ getRubricsId);
    h *= 1000003;
    h ^= getSnippet.hashCode();
    h *= 1000003;
    h ^= (int) ((getId >>> 32) ^ getId);
    h *= 1000003;
    h ^= getPriority;
    h *= 1000003;
    h ^= getImageFull.hashCode();
    h *= 1000003;
    h ^= getImageA.hashCode();
    h *= 1000003;
    h ^= getImageB.hashCode();
    h *= 1000003;
    h ^= getImageC.hashCode();
    h *= 1000003;
    h ^= getImageD.hashCode();
    h *= 1000003;
    h ^= getcType.hashCode();
    return h;
  }

  /**
   * Passed to each readValue call. Only Strings, Longs and Integers are written, so those are the
   * only types read back here. It is declared above CREATOR, so it is initialised first.
   */
  private static final ClassLoader CL = AutoValue_SearchNewsParcelable.class.getClassLoader();

  /**
   * Android unparcels this class through this public static field. createFromParcel delegates to
   * the private Parcel constructor, and newArray only allocates an array of nulls.
   */
  public static final Parcelable.Creator<AutoValue_SearchNewsParcelable> CREATOR
      = new Parcelable.Creator<AutoValue_SearchNewsParcelable>() {
    @Override
    public AutoValue_SearchNewsParcelable createFromParcel(Parcel in) {
      return new AutoValue_SearchNewsParcelable(in);
    }

    @Override
    public AutoValue_SearchNewsParcelable[] newArray(int size) {
      return new AutoValue_SearchNewsParcelable[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero means the parcel contains no file descriptors, which holds because only strings and
    // numbers are written.
    return 0;
  }

  // Written in declaration order; the reads below take them back in the same order.
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getRubricsTitle());
    dest.writeValue(getSourceUrl());
    dest.writeValue(getTitle());
    dest.writeValue(getUrl());
    dest.writeValue(getTextPreview());
    dest.writeValue(getSource());
    // getDate() returns a long, which writeValue boxes to Long; the read side relies on getting a
    // Long back so that the (long) cast can unbox it.
    dest.writeValue(getDate());
    // getMain() is boxed to Integer and must be read back with the (int) cast; if an int position
    // and a long position were mixed up, unparceling would throw ClassCastException.
    dest.writeValue(getMain());
    dest.writeValue(getRubricsId());
    dest.writeValue(getSnippet());
    dest.writeValue(getId());
    dest.writeValue(getPriority());
    dest.writeValue(getImageFull());
    dest.writeValue(getImageA());
    dest.writeValue(getImageB());
    dest.writeValue(getImageC());
    dest.writeValue(getImageD());
    // This is the last value written, so the Parcel constructor's final read must take it.
    dest.writeValue(getcType());
  }

  /**
   * Reads eighteen values in exactly the order writeToParcel wrote them and passes them
   * positionally to the main constructor, so its null checks also run on parcelled data.
   */
  private AutoValue_SearchNewsParcelable(Parcel in) {
    // Casting the Object from readValue to long or int first casts it to Long or Integer and then
    // unboxes it, so a null in one of those positions would throw NullPointerException before the
    // constructor runs.
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (long) in.readValue(CL),
        (int) in.readValue(CL),
        (long) in.readValue(CL),
        (String) in.readValue(CL),
        (long) in.readValue(CL),
        (int) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL));
  }

  /**
   * Keeps the numeric properties boxed so that build() can tell an unset value from zero. The
   * setter names drop the "get" prefix, while the error messages keep the field names.
   */
  static final class Builder implements SearchNewsParcelable.Builder {
    private String getRubricsTitle;
    private String getSourceUrl;
    private String getTitle;
    private String getUrl;
    private String getTextPreview;
    private String getSource;
    private Long getDate;
    private Integer getMain;
    private Long getRubricsId;
    private String getSnippet;
    private Long getId;
    private Integer getPriority;
    private String getImageFull;
    private String getImageA;
    private String getImageB;
    private String getImageC;
    private String getImageD;
    private String getcType;

    /**
     * Every slot starts null, so calling build() on an unused builder lists all eighteen
     * properties as missing.
     */
    Builder() {
    }

    /**
     * Copies all eighteen properties from an existing item, boxing the numbers, so an unchanged
     * build() gives an item equal to source.
     */
    private Builder(SearchNewsParcelable source) {
      this.getRubricsTitle = source.getRubricsTitle();
      this.getSourceUrl = source.getSourceUrl();
      this.getTitle = source.getTitle();
      this.getUrl = source.getUrl();
      this.getTextPreview = source.getTextPreview();
      this.getSource = source.getSource();
      this.getDate = source.getDate();
      this.getMain = source.getMain();
      this.getRubricsId = source.getRubricsId();
      this.getSnippet = source.getSnippet();
      this.getId = source.getId();
      this.getPriority = source.getPriority();
      this.getImageFull = source.getImageFull();
      this.getImageA = source.getImageA();
      this.getImageB = source.getImageB();
      this.getImageC = source.getImageC();
      this.getImageD = source.getImageD();
      this.getcType = source.getcType();
    }

    @Override
    public SearchNewsParcelable.Builder rubricsTitle(String s) {
      // Fails at once on null and names the field getRubricsTitle, even though the setter is
      // called rubricsTitle.
      if (s == null) {
        throw new NullPointerException("Null getRubricsTitle");
      }
      this.getRubricsTitle = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder sourceUrl(String s) {
      if (s == null) {
        throw new NullPointerException("Null getSourceUrl");
      }
      this.getSourceUrl = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder title(String s) {
      if (s == null) {
        throw new NullPointerException("Null getTitle");
      }
      this.getTitle = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder url(String s) {
      if (s == null) {
        throw new NullPointerException("Null getUrl");
      }
      this.getUrl = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder textPreview(String s) {
      if (s == null) {
        throw new NullPointerException("Null getTextPreview");
      }
      this.getTextPreview = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder source(String s) {
      if (s == null) {
        throw new NullPointerException("Null getSource");
      }
      this.getSource = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder date(long l) {
      // Boxes the long; after this call build() no longer counts date as missing, even when the
      // value is 0.
      this.getDate = l;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder main(int i) {
      this.getMain = i;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder rubricsId(long l) {
      this.getRubricsId = l;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder snippet(String s) {
      if (s == null) {
        throw new NullPointerException("Null getSnippet");
      }
      this.getSnippet = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder id(long l) {
      // id arrives as a primitive long and cannot be null; the last call wins.
      this.getId = l;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder priority(int i) {
      // Any int is taken, with no range check at this point.
      this.getPriority = i;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder imageFull(String s) {
      if (s == null) {
        throw new NullPointerException("Null getImageFull");
      }
      this.getImageFull = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder imageA(String s) {
      if (s == null) {
        throw new NullPointerException("Null getImageA");
      }
      this.getImageA = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder imageB(String s) {
      if (s == null) {
        throw new NullPointerException("Null getImageB");
      }
      this.getImageB = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder imageC(String s) {
      if (s == null) {
        throw new NullPointerException("Null getImageC");
      }
      this.getImageC = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder imageD(String s) {
      if (s == null) {
        throw new NullPointerException("Null getImageD");
      }
      this.getImageD = s;
      return this;
    }

    @Override
    public SearchNewsParcelable.Builder cType(String s) {
      // cType stores into getcType and, like the other string setters, rejects null immediately.
      if (s == null) {
        throw new NullPointerException("Null getcType");
      }
      this.getcType = s;
      return this;
    }

    @Override
    public SearchNewsParcelable build() {
      // Builds one space-separated list of all unset properties before throwing. A fresh builder
      // given only title and url fails with a message naming the other sixteen fields, starting
      // "Missing required properties: getRubricsTitle getSourceUrl getTextPreview".
      String missing = "";
      if (this.getRubricsTitle == null) {
        missing += " getRubricsTitle";
      }
      if (this.getSourceUrl == null) {
        missing += " getSourceUrl";
      }
      if (this.getTitle == null) {
        missing += " getTitle";
      }
      if (this.getUrl == null) {
        missing += " getUrl";
      }
      if (this.getTextPreview == null) {
        missing += " getTextPreview";
      }
      if (this.getSource == null) {
        missing += " getSource";
      }
      // Only the boxed Builder slot can be null, and it stays null exactly when date() was never
      // called.
      if (this.getDate == null) {
        missing += " getDate";
      }
      if (this.getMain == null) {
        missing += " getMain";
      }
      if (this.getRubricsId == null) {
        missing += " getRubricsId";
      }
      if (this.getSnippet == null) {
        missing += " getSnippet";
      }
      if (this.getId == null) {
        missing += " getId";
      }
      if (this.getPriority == null) {
        missing += " getPriority";
      }
      if (this.getImageFull == null) {
        missing += " getImageFull";
      }
      if (this.getImageA == null) {
        missing += " getImageA";
      }
      if (this.getImageB == null) {
        missing += " getImageB";
      }
      if (this.getImageC == null) {
        missing += " getImageC";
      }
      if (this.getImageD == null) {
        missing += " getImageD";
      }
      if (this.getcType == null) {
        missing += " getcType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the numeric slots, which cannot fail because the checks above reject any null, and
      // hands everything to the constructor, which repeats the string null checks.
      return new AutoValue_SearchNewsParcelable(this.getRubricsTitle, this.getSourceUrl, this.getTitle, this.getUrl, this.getTextPreview, this.getSource, this.getDate, this.getMain, this.getRubricsId, this.getSnippet, this.getId, this.getPriority, this.getImageFull, this.getImageA, this.getImageB, this.getImageC, this.getImageD, this.getcType);
    }
  }
}
