/*
 * Immutable bundle of an informer, a list of rubric pages and a list of sub-rubric pages, none
 * null; equals and hashCode cover all three, in that order.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import java.util.List;
import ru.pelraro.mailnews.arch.models.Informer5Parcelable;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;

// Value class for MailnewsWidget4x2ViewModelParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_MailnewsWidget4x2ViewModelParcelable extends MailnewsWidget4x2ViewModelParcelable {

  private final Informer5Parcelable informer;
  /**
   * Both lists are stored by reference, not copied, so a caller changing them afterwards changes
   * this object's equality and hash.
   */
  private final List<RubricsPagesNewsParcelable> rubricsPages;
  private final List<SubRubricsPageParcelable> subRubricsPages;

  /**
   * A null argument throws before later arguments are checked, with the message naming that
   * argument.
   */
  $AutoValue_MailnewsWidget4x2ViewModelParcelable(Informer5Parcelable informer, List<RubricsPagesNewsParcelable> rubricsPages, List<SubRubricsPageParcelable> subRubricsPages) {
    if (informer == null) {
      throw new NullPointerException("Null informer");
    }
    this.informer = informer;
    if (rubricsPages == null) {
      throw new NullPointerException("Null rubricsPages");
    }
    this.rubricsPages = rubricsPages;
    if (subRubricsPages == null) {
      throw new NullPointerException("Null subRubricsPages");
    }
    this.subRubricsPages = subRubricsPages;
  }

  @Override
  public Informer5Parcelable getInformer() {
    return informer;
  }

  @Override
  public List<RubricsPagesNewsParcelable> getRubricsPages() {
    return rubricsPages;
  }

  @Override
  public List<SubRubricsPageParcelable> getSubRubricsPages() {
    return subRubricsPages;
  }

  @Override
  public String toString() {
    return "MailnewsWidget4x2ViewModelParcelable{"
        + "informer=" + informer + ", "
        + "rubricsPages=" + rubricsPages + ", "
        + "subRubricsPages=" + subRubricsPages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MailnewsWidget4x2ViewModelParcelable) {
      MailnewsWidget4x2ViewModelParcelable that = (MailnewsWidget4x2ViewModelParcelable) o;
      // List.equals needs equal elements in the same order, so the same pages in another order
      // make the objects unequal; a mismatch in informer skips the list comparisons.
      return this.informer.equals(that.getInformer())
          && this.rubricsPages.equals(that.getRubricsPages())
          && this.subRubricsPages.equals(that.getSubRubricsPages());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three multiply-and-XOR rounds with 1000003 mix informer, rubric pages and sub-rubric pages;
    // the int product may overflow and wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= informer.hashCode();
    h *= 1000003;
    h ^= rubricsPages.hashCode();
    h *= 1000003;
    h ^= subRubricsPages.hashCode();
    return h;
  }
}
