/*
 * Row models for the action menu, each subclass fixing a view type and a list id. View types are
 * Header 0, Recommendations 1, HorizontalActions 2 and OtherActions 3. Header, Recommendations and
 * HorizontalActions use constant ids 1, 2 and 3, while OtherActions takes its action's id, so its
 * id varies with the action. Each subclass defines equality over its fields with matching hashCode
 * and toString, so rows built from equal data compare equal.
 */
package app.browser.menu;

import com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;

import java.util.List;
import java.util.Objects;

import app.fonts.ListItem;

public abstract class MenuItem2 extends ListItem {
    /**
     * Set by each subclass constructor: 0, 1, 2 or 3.
     */
    public final int viewType;

    public MenuItem2(int viewType, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(7);
        this.viewType = viewType;
    }

    /**
     * Row of horizontal action buttons, kept in the order the caller gives.
     */
    public static final class HorizontalActions extends MenuItem2 {
        public final List<HorizontalAction> actions;

        public HorizontalActions(List<? extends HorizontalAction> list) {
            super(2, null);
            // The list is stored as given, not copied, so later changes to it show in equals and
            // hashCode.
            this.actions = (List<HorizontalAction>) list;
        }

        @Override
        public long getId() {
            return 3L;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HorizontalActions)) {
                return false;
            }
            // Equality depends only on the action list, compared element by element with
            // List.equals.
            return Objects.equals(this.actions, ((HorizontalActions) obj).actions);
        }

        @Override
        public int hashCode() {
            return this.actions.hashCode();
        }

        @Override
        public String toString() {
            return "HorizontalActions(actions=" + this.actions + ")";
        }
    }

    /**
     * One action row with a flag for showing its hint.
     */
    public static final class OtherActions extends MenuItem2 {
        public final OtherAction action;
        public final boolean showHint;

        public OtherActions(OtherAction action, boolean showHint) {
            super(3, null);
            this.action = action;
            this.showHint = showHint;
        }

        // Bit 2 of defaults marks showHint as not given, which then falls back to false.
        public OtherActions(OtherAction action, boolean showHint, int defaults) {
            // For example OtherActions(COPY, true, 2) has showHint false, while defaults 0 keeps
            // true.
            this(action, (defaults & 2) != 0 ? false : showHint);
        }

        @Override
        public long getId() {
            // Two rows for the same action share an id even when their hints differ, though equals
            // tells them apart.
            return (long) this.action.getId();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof OtherActions)) {
                return false;
            }
            OtherActions other = (OtherActions) obj;
            if (this.action != other.action) {
                return false;
            }
            return this.showHint == other.showHint;
        }

        @Override
        public int hashCode() {
            // Multiplier 31, then plus 1 for a hint: an action hash of 10 gives 311 with the hint
            // and 310 without.
            int hash = this.action.hashCode() * 31;
            boolean showHint = this.showHint;
            return hash + (showHint ? 1 : 0);
        }

        @Override
        public String toString() {
            OtherAction action = this.action;
            boolean showHint = this.showHint;
            return "OtherActions(action=" + action + ", showHint=" + showHint + ")";
        }
    }

    /**
     * Titled row holding the recommendation list.
     */
    public static final class Recommendations extends MenuItem2 {
        public final List<Recommendation> items;
        public final String title;

        public Recommendations(String str, List<? extends Recommendation> list) {
            super(1, null);
            this.title = str;
            this.items = (List<Recommendation>) list;
        }

        @Override
        public long getId() {
            return 2L;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Recommendations)) {
                return false;
            }
            Recommendations recommendations = (Recommendations) obj;
            if (!Objects.equals(this.title, recommendations.title)) {
                return false;
            }
            return Objects.equals(this.items, recommendations.items);
        }

        @Override
        public int hashCode() {
            int i;
            String str = this.title;
            // A null title hashes as 0, consistent with equals, which compares titles with
            // Objects.equals.
            if (str == null) {
                i = 0;
            } else {
                i = str.hashCode();
            }
            return (i * 31) + this.items.hashCode();
        }

        @Override
        public String toString() {
            String str = this.title;
            List<Recommendation> list = this.items;
            // The items field is printed under the label data.
            return "Recommendations(title=" + str + ", data=" + list + ")";
        }
    }

    /**
     * Header row data: title, icon URL and the canShowMore flag, which CollapsedHeaderMapper sets
     * to false.
     */
    public static final class Header extends MenuItem2 {
        public final boolean canShowMore;
        public final String iconUrl;
        public final String title;

        public Header(String title, String iconUrl, boolean canShowMore) {
            super(0, null);
            this.title = title;
            this.iconUrl = iconUrl;
            this.canShowMore = canShowMore;
        }

        @Override
        public long getId() {
            return 1L;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Header)) {
                return false;
            }
            Header header = (Header) obj;
            if (!Objects.equals(this.title, header.title)) {
                return false;
            }
            if (!Objects.equals(this.iconUrl, header.iconUrl)) {
                return false;
            }
            return this.canShowMore == header.canShowMore;
        }

        @Override
        public int hashCode() {
            // Combines title, then icon URL, then the flag, each step multiplying by 31; for
            // example hashes 1 and 2 with the flag set give (1*31+2)*31+1 = 1024.
            int hash = ((this.title.hashCode() * 31) + this.iconUrl.hashCode()) * 31;
            boolean canShowMore = this.canShowMore;
            return hash + (canShowMore ? 1 : 0);
        }

        @Override
        public String toString() {
            String title = this.title;
            String iconUrl = this.iconUrl;
            boolean canShowMore = this.canShowMore;
            return "Header(title=" + title + ", iconUrl=" + iconUrl + ", canShowMore=" + canShowMore + ")";
        }
    }
}
