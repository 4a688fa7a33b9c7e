/*
 * Defines the rows of the rubric selection list: section headers, a single hint row and rubrics.
 * Headers and rubrics compare their fields in equals and hashCode, and the list code depends on
 * this. indexOf finds a rubric only when its id, title and both flags match, and removing a header
 * drops any header with the same title resource. The hint has one shared instance and compares by
 * identity.
 */
package belbenor;

import androidx.recyclerview.widget.u_2;

import app.search.ui2.ResultItem;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController;

public abstract class BelbeNorItem implements ResultItem {
    public BelbeNorItem(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
    }

    public BelbeNorItem() {
    }

    public static final class Header extends BelbeNorItem {
        public static final HeaderCompanion Companion = new HeaderCompanion(null);
        /**
         * Shared header instances. Because equals compares only titleRes, any Header with the same
         * resource counts as equal to these.
         */
        public static final Header ADDED_HEADER = new Header(R.string.rubric_select_added);
        public static final Header MORE_HEADER = new Header(R.string.rubric_select_more);
        /**
         * String resource id shown as the header text. It is also the header's whole identity for
         * equality and hashing.
         */
        public final int titleRes;

        public Header(int titleRes) {
            super(null);
            this.titleRes = titleRes;
        }

        public static final class HeaderCompanion {
            public HeaderCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Header) && this.titleRes == ((Header) obj).titleRes;
        }

        @Override
        public int hashCode() {
            return this.titleRes;
        }

        @Override
        public String toString() {
            return f0.b_2.a(a.f_2.a("Header(titleRes="), this.titleRes, ')');
        }
    }

    public static final class Hint extends BelbeNorItem {
        /**
         * The only instance in use. Hint does not override equals, so every comparison against it
         * is an identity check.
         */
        public static final Hint INSTANCE = new Hint();

        public Hint() {
            super(null);
        }
    }

    public static final class Rubric extends BelbeNorItem implements FilterRubricsFeatureController.Rubric {
        /**
         * True for rubrics in the added group. It selects the action icon, decides whether the
         * rubric can be dragged, and decides which group the action handler moves it into.
         */
        public final boolean isAdded;
        /**
         * A locked rubric shows the lock icon and can be neither dragged nor dropped on.
         */
        public final boolean isLocked;
        public final long rubricId;
        public final String title;

        public Rubric(long rubricId, String title, boolean isAdded, boolean isLocked) {
            super(null);
            Intrinsics.checkNotNullParameter(title, "title");
            this.rubricId = rubricId;
            this.title = title;
            this.isAdded = isAdded;
            this.isLocked = isLocked;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Rubric)) {
                return false;
            }
            Rubric rubric = (Rubric) obj;
            if (this.rubricId != rubric.rubricId || !Intrinsics.areEqual(this.title, rubric.title) || this.isAdded != rubric.isAdded || this.isLocked != rubric.isLocked) {
                return false;
            }
            return true;
        }

        @Override // ru.pelraro.mailnews.featurecontrollers.FilterRubricsFeatureController.Rubric
        public long getId() {
            return this.rubricId;
        }

        @Override
        public int hashCode() {
            long id = this.rubricId;
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves (id 5 gives 5,
            // times 31 gives 155). It then passes the title and that value to a.a_2.a, and isAdded
            // and isLocked each add 1 or 0 after a further multiply by 31.
            int hash = a.a_2.a(this.title, ((int) (id ^ (id >>> 32))) * 31, 31);
            int withAdded = (hash + (this.isAdded ? 1 : 0)) * 31;
            return withAdded + (this.isLocked ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = a.f_2.a("Rubric(id=");
            builder.append(this.rubricId);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", isAdded=");
            builder.append(this.isAdded);
            builder.append(", isLocked=");
            return u_2.a(builder, this.isLocked, ')');
        }

        // Bits of mask select which values come from the source rubric; the title always does.
        public static Rubric copy$default(Rubric rubric, long rubricId, String title, boolean isAdded, boolean isLocked, int mask) {
            if ((mask & 1) != 0) {
                rubricId = rubric.rubricId;
            }
            // When bit 2 is clear, newTitle is null and the check below throws, so every caller
            // must set bit 2. For example, mask 11 = 1 + 2 + 8 keeps the id, title and lock from
            // the source and takes isAdded from the argument.
            String newTitle = (mask & 2) != 0 ? rubric.title : null;
            if ((mask & 4) != 0) {
                isAdded = rubric.isAdded;
            }
            if ((mask & 8) != 0) {
                isLocked = rubric.isLocked;
            }
            Intrinsics.checkNotNullParameter(newTitle, "title");
            return new Rubric(rubricId, newTitle, isAdded, isLocked);
        }
    }
}
