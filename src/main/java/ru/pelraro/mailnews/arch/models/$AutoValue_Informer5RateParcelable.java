/*
 * Groups three required lists of CurrencyParcelable, named main, secondary and extra, none of them
 * null. Values arrive either directly through the constructor or through the nested Builder. The
 * Builder's build() checks that all three were set before handing them to
 * AutoValue_Informer5RateParcelable. equals and hashCode compare and mix the lists in the order
 * main, secondary, extra.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for Informer5RateParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_Informer5RateParcelable extends Informer5RateParcelable {

  private final List<CurrencyParcelable> extra;
  private final List<CurrencyParcelable> main;
  private final List<CurrencyParcelable> secondary;

  /**
   * Parameters run extra, main, secondary, which differs from the getter and builder order. All
   * three share one type, so the compiler cannot catch callers who mix up the order. A null in any
   * position throws NullPointerException naming that list.
   */
  $AutoValue_Informer5RateParcelable(List<CurrencyParcelable> extra, List<CurrencyParcelable> main, List<CurrencyParcelable> secondary) {
    if (extra == null) {
      throw new NullPointerException("Null extra");
    }
    this.extra = extra;
    if (main == null) {
      throw new NullPointerException("Null main");
    }
    this.main = main;
    if (secondary == null) {
      throw new NullPointerException("Null secondary");
    }
    this.secondary = secondary;
  }

  @Override
  public List<CurrencyParcelable> getMain() {
    return main;
  }

  @Override
  public List<CurrencyParcelable> getSecondary() {
    return secondary;
  }

  @Override
  public List<CurrencyParcelable> getExtra() {
    return extra;
  }

  @Override
  public String toString() {
    return "Informer5RateParcelable{"
        + "main=" + main + ", "
        + "secondary=" + secondary + ", "
        + "extra=" + extra
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Informer5RateParcelable) {
      Informer5RateParcelable that = (Informer5RateParcelable) o;
      // Lists compare with List.equals, element by element and in order. The same currencies in a
      // different order make two objects unequal.
      return this.main.equals(that.getMain())
          && this.secondary.equals(that.getSecondary())
          && this.extra.equals(that.getExtra());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next list's hash. List.hashCode of an
    // empty list is 1, so three empty lists still give a nonzero mix rather than cancelling out.
    int h = 1;
    h *= 1000003;
    h ^= main.hashCode();
    h *= 1000003;
    h ^= secondary.hashCode();
    h *= 1000003;
    h ^= extra.hashCode();
    return h;
  }

  /**
   * Every list starts as null. Each setter rejects null, so null here only ever means the property
   * was never set.
   */
  static final class Builder implements Informer5RateParcelable.Builder {
    private List<CurrencyParcelable> main;
    private List<CurrencyParcelable> secondary;
    private List<CurrencyParcelable> extra;

    Builder() {
    }

    private Builder(Informer5RateParcelable source) {
      this.main = source.getMain();
      this.secondary = source.getSecondary();
      this.extra = source.getExtra();
    }

    @Override
    public Informer5RateParcelable.Builder main(List<CurrencyParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null main");
      }
      this.main = value;
      return this;
    }

    @Override
    public Informer5RateParcelable.Builder secondary(List<CurrencyParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null secondary");
      }
      this.secondary = value;
      return this;
    }

    @Override
    public Informer5RateParcelable.Builder extra(List<CurrencyParcelable> value) {
      if (value == null) {
        throw new NullPointerException("Null extra");
      }
      this.extra = value;
      return this;
    }

    @Override
    public Informer5RateParcelable build() {
      // Each unset name is appended with a leading space. With nothing set, the message reads
      // 'Missing required properties: main secondary extra'.
      String missing = "";
      if (this.main == null) {
        missing += " main";
      }
      if (this.secondary == null) {
        missing += " secondary";
      }
      if (this.extra == null) {
        missing += " extra";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three same-typed lists must be passed as extra, main, secondary to match the
      // constructor. A swap here would compile and silently exchange the lists.
      return new AutoValue_Informer5RateParcelable(this.extra, this.main, this.secondary);
    }
  }
}
