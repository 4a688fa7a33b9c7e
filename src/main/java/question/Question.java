/*
 * Models six kinds of poll question as immutable value objects that arrive as JSON and travel
 * between Android components as parcels. Adapter reads the JSON "type" member and asks the Gson
 * context to deserialize the same element as the matching subclass, throwing IllegalStateException
 * when the type is absent or unknown. Each subclass writes id, statement and its type enum's
 * constant name to a Parcel first, then its own fields, and its Creator reads them back in exactly
 * that order, so the write and read sides must always change together. Nullable Integers and lists
 * are preceded by an int marker where 0 means null.
 */
package question;

import account.ViewBindings;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.SerializedName;

import app.font.Intrinsics;

import common.HashCombiner;
import common.ParcelListWriter;
import common.StringConcat;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;

import parcelhelpers.IntParcelHelper;

import parcellists.ParcelListReader;

/**
 * Every subclass carries an int id, a non-null statement and a single-constant type enum. The enum
 * mirrors the JSON "type" member that Question.Adapter uses to pick the subclass.
 */
@Parcelize
public abstract class Question implements Parcelable {

    /**
     * Every subclass in this file calls this constructor with a null marker; the marker carries no
     * data and only gives it a signature separate from the no-argument constructor.
     */
    public Question(DefaultConstructorMarker marker) {}

    /**
     * No subclass here calls this constructor; Question holds no state, so neither constructor has
     * anything to initialise.
     */
    public Question() {}

    /**
     * Free-text question; besides the shared fields it carries an optional placeholder string that
     * may be null in the constructor and stays null after a parcel round trip.
     */
    @Parcelize
    public static final class OpenQuestion extends Question {

        /**
         * Android looks up a static field named CREATOR to rebuild an OpenQuestion from a parcel,
         * so this field must keep that name.
         */
        public static final Parcelable.Creator<OpenQuestion> CREATOR = new OpenCreator();

        @SerializedName("id")
        private final int id;

        @SerializedName("statement")
        private final String statement;

        /**
         * Writes four values in a fixed order: the id int, the statement string, the type's
         * constant name and the placeholder string, which Parcel writes as null when absent.
         * OpenCreator reads the same four in the same order, so adding a field means changing
         * both.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.id);
            out.writeString(this.statement);
            // The enum writes itself as a string, so the type takes one string slot that the
            // reader turns back into the constant with valueOf.
            this.type.writeToParcel(out, flags);
            out.writeString(this.openAnswerPlaceholder);
        }

        @SerializedName("type")
        private final OpenType type;

        @SerializedName("open_answer_placeholder")
        private final String openAnswerPlaceholder;

        /**
         * Statement and type are checked before any field is assigned, so a failed check leaves no
         * partly built object; id may be any int and the placeholder may be null.
         */
        public OpenQuestion(int id, String statement, OpenType type, String openAnswerPlaceholder) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.statement = statement;
            this.type = type;
            this.openAnswerPlaceholder = openAnswerPlaceholder;
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only content kind
         * describeContents reports.
         */
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are compared in declaration order and the first difference returns false. The
         * type is compared by reference, which is enough because each enum constant has a single
         * instance. Questions of different kinds never compare equal, since the instanceof check
         * names this subclass only.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OpenQuestion)) {
                return false;
            } else {
                OpenQuestion that = (OpenQuestion)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statement, that.statement)) {
                    return false;
                } else if (this.type != that.type) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.openAnswerPlaceholder, that.openAnswerPlaceholder);
                }
            }
        }

        /**
         * Fields enter the hash in the same order equals checks them, and the running value is
         * multiplied by 31 between fields. With a null placeholder the last term is 0, giving
         * (type hash + first step) * 31. An enum's hashCode is its identity hash, so the result
         * can differ between processes and should not be persisted.
         */
        public int hashCode() {
            int result = HashCombiner.combine(this.statement, this.id * 31, 31);
            result = (this.type.hashCode() + result) * 31;
            String placeholder = this.openAnswerPlaceholder;
            return result + (placeholder == null ? 0 : placeholder.hashCode());
        }

        /**
         * The printed label is the literal text in the builder, not the Java class name, so log
         * output shows that label rather than OpenQuestion.
         */
        public String toString() {
            int id = this.id;
            String statement = this.statement;
            OpenType type = this.type;
            String openAnswerPlaceholder = this.openAnswerPlaceholder;
            StringBuilder builder = new StringBuilder();
            return builder.append("UxpollsQuestionTypeOpenDto(id=").append(id).append(", statement=").append(statement).append(", type=").append(type).append(", openAnswerPlaceholder=").append(openAnswerPlaceholder).append(")").toString();
        }

        /**
         * The enum is Parcelable itself, so the question hands it the parcel to write its name and
         * reads it back through OpenType.CREATOR.
         */
        @Parcelize
        public static enum OpenType implements Parcelable {
            /**
             * This JSON value must match the case label in Question.Adapter. The parcel
             * instead stores name(), which is "OPEN".
             */
            @SerializedName("open")
            OPEN;

            /**
             * Holds the same text as the SerializedName label and the Adapter's case label; the
             * parcel format does not use it.
             */
            private final String apiValue;

            /**
             * Rebuilds the constant from the name written by writeToParcel.
             */
            public static final Parcelable.Creator<OpenQuestion.OpenType> CREATOR = new EnumCreator();

            /**
             * Enum constructors are private by language rule; this one sets apiValue once for the
             * single constant.
             */
            private OpenType() {
                this.apiValue = "open";
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes name(), so renaming the constant changes what goes into the parcel, and a
             * name written under one constant name fails valueOf under another.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.name());
            }

            public static final class EnumCreator implements Parcelable.Creator {

                /**
                 * valueOf throws IllegalArgumentException for a name that matches no constant and
                 * NullPointerException when readString returns null, so a misaligned or null slot
                 * fails here instead of yielding a question without a type.
                 */
                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return OpenType.valueOf(parcel.readString());
                }

                /**
                 * Android calls this to get a typed array of the requested size; every element
                 * starts null.
                 */
                @Override
                public Object[] newArray(int size) {
                    return new OpenType[size];
                }
            }
        }

        /**
         * Reads the layout written by OpenQuestion.writeToParcel and passes the values straight to
         * the constructor.
         */
        public static final class OpenCreator implements Parcelable.Creator {

            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the four reads happen in written
                // order; moving an argument would shift every later read. A null statement read
                // here fails the constructor's non-null check.
                return new OpenQuestion(parcel.readInt(), parcel.readString(), (Question.OpenQuestion.OpenType)OpenType.CREATOR.createFromParcel(parcel), parcel.readString());
            }

            /**
             * Returns an empty OpenQuestion array of the given size for Android's typed-array
             * reads.
             */
            public Object[] newArray(int size) {
                return (Object[])(new OpenQuestion[size]);
            }
        }
    }

    /**
     * Question whose answers are picked from a list of variants; the list is nullable, and null
     * and empty stay distinct through a parcel.
     */
    @Parcelize
    public static final class CheckboxesQuestion extends Question {

        /**
         * Android finds this CREATOR by name when unparcelling a CheckboxesQuestion.
         */
        public static final Parcelable.Creator<CheckboxesQuestion> CREATOR = new CheckboxesCreator();

        @SerializedName("id")
        private final int id;

        @SerializedName("statement")
        private final String statement;

        @SerializedName("type")
        private final CheckboxesType type;

        /**
         * May be null; equals and hashCode treat null as its own value.
         */
        @SerializedName("variants")
        private final List<Variant> variants;

        /**
         * Layout: id, statement, the type name, then either a single 0 int for a null list or a
         * nonzero marker, a count and each variant in list order. Example: two variants give id,
         * statement, "CHECKBOXES", marker, 2, first variant, second variant. CheckboxesCreator
         * expects exactly this layout.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.id);
            out.writeString(this.statement);
            this.type.writeToParcel(out, flags);
            List<Variant> variants = this.variants;
            Iterator iterator;
            // A null list writes only the 0 marker with no count, which is what makes the reader
            // produce null rather than an empty list.
            if (variants == null) {
                out.writeInt(0);
            } else {
                // writes the presence marker and the size, then each variant follows
                for(iterator = ParcelListWriter.writeList(out, 1, variants); iterator.hasNext(); ((Variant) iterator.next()).writeToParcel(out, flags)) {
                }
            }

        }

        /**
         * Only statement and type are checked; the list reference is stored as given, so later
         * changes the caller makes to that list show through this question.
         */
        public CheckboxesQuestion(int id, String statement, CheckboxesType type, List<Variant> variants) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.statement = statement;
            this.type = type;
            this.variants = variants;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Compares id, statement, type and variants in that order and stops at the first
         * difference; the type compares by reference.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CheckboxesQuestion)) {
                return false;
            } else {
                CheckboxesQuestion that = (CheckboxesQuestion)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statement, that.statement)) {
                    return false;
                } else if (this.type != that.type) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.variants, that.variants);
                }
            }
        }

        /**
         * A null list adds 0 while an empty list adds its List hash of 1, so null and empty
         * variants give different hashes, matching equals, which also tells them apart.
         */
        public int hashCode() {
            int result = HashCombiner.combine(this.statement, this.id * 31, 31);
            result = (this.type.hashCode() + result) * 31;
            List<Variant> variants = this.variants;
            return result + (variants == null ? 0 : variants.hashCode());
        }

        /**
         * Prints the literal label in the builder and the list through its own toString.
         */
        public String toString() {
            int id = this.id;
            String statement = this.statement;
            CheckboxesType type = this.type;
            List<Variant> variants = this.variants;
            StringBuilder builder = new StringBuilder();
            return builder.append("UxpollsQuestionTypeCheckboxesDto(id=").append(id).append(", statement=").append(statement).append(", type=").append(type).append(", variants=").append(variants).append(")").toString();
        }

        /**
         * The type tag for this kind; its parcel form is the constant name "CHECKBOXES".
         */
        @Parcelize
        public static enum CheckboxesType implements Parcelable {
            @SerializedName("checkboxes")
            CHECKBOXES;

            /**
             * Same text as the SerializedName label and the Adapter case; not written to the
             * parcel.
             */
            private final String apiValue;

            /**
             * Reads the constant back from the written name.
             */
            public static final Parcelable.Creator<CheckboxesType> CREATOR = new EnumCreator();

            /**
             * Sets apiValue for the single constant.
             */
            private CheckboxesType() {
                this.apiValue = "checkboxes";
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes name(), which the creator reads back with valueOf.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.name());
            }

            public static final class EnumCreator implements Parcelable.Creator {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // An unknown or null name throws from valueOf instead of yielding a null type.
                    return CheckboxesType.valueOf(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    // Typed array of the given size with null elements.
                    return new CheckboxesType[size];
                }
            }
        }

        /**
         * Reverses CheckboxesQuestion.writeToParcel field by field.
         */
        public static final class CheckboxesCreator implements Parcelable.Creator {

            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads are in write order: id, then statement, then the type name, then the list
                // marker.
                int id = parcel.readInt();
                String statement = parcel.readString();
                CheckboxesType type = (CheckboxesType) CheckboxesType.CREATOR.createFromParcel(parcel);
                ArrayList<Variant> variants;
                // A 0 marker means the writer had a null list and no count follows; any other
                // value means a count and that many variants follow.
                if (parcel.readInt() == 0) {
                    variants = null;
                } else {
                    int count = parcel.readInt();
                    // Example: marker 1, count 2 makes a list of capacity 2 and readItem runs for
                    // index 0 and 1, stopping at 2. A count of 0 skips the loop and gives an
                    // empty, non-null list.
                    variants = new ArrayList<>(count);
                    // readItem adds one variant to the list and returns the next index
                    for (int index = 0; index != count; index = ParcelListReader.readItem(Variant.CREATOR, parcel, variants, index, 1)) {
                    }
                }

                // A null statement read from the parcel fails the constructor's non-null check
                // here.
                return new CheckboxesQuestion(id, statement, type, variants);
            }

            public Object[] newArray(int size) {
                // Typed array of the given size for Android's array reads.
                return (Object[])(new CheckboxesQuestion[size]);
            }
        }
    }

    /**
     * Grade question with an optional lower and upper bound, each with an optional description
     * string.
     */
    @Parcelize
    public static final class GradeQuestion extends Question {

        /**
         * Android finds this CREATOR by name when unparcelling a GradeQuestion.
         */
        public static final Parcelable.Creator<GradeQuestion> CREATOR = new GradeCreator();

        @SerializedName("id")
        private final int id;

        @SerializedName("statement")
        private final String statement;

        /**
         * Layout: id, statement, type name, the min bound, the min description, the max bound, the
         * max description. Example: gradeMin 3 and gradeMax null write id, statement, "GRADE", 1,
         * 3, min description, 0, max description.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.id);
            out.writeString(this.statement);
            this.type.writeToParcel(out, flags);
            Integer gradeMin = this.gradeMin;
            // A null bound writes a single 0; GradeCreator reads a flag and reads a second int
            // only when the flag is nonzero, so the non-null branch must write a nonzero flag
            // followed by the value.
            if (gradeMin == null) {
                out.writeInt(0);
            } else {
                IntParcelHelper.writeWithFlag(out, 1, gradeMin);
            }

            // Each description sits right after its bound, so the min pair precedes the max pair
            // in the parcel.
            out.writeString(this.gradeMinDescription);
            Integer gradeMax = this.gradeMax;
            if (gradeMax == null) {
                out.writeInt(0);
            } else {
                IntParcelHelper.writeWithFlag(out, 1, gradeMax);
            }

            // The last value written; GradeCreator reads it as the last constructor argument.
            out.writeString(this.gradeMaxDescription);
        }

        @SerializedName("type")
        private final GradeType type;

        /**
         * Integer rather than int so an absent bound stays null through the constructor, equals,
         * hashCode and the parcel.
         */
        @SerializedName("grade_min")
        private final Integer gradeMin;

        @SerializedName("grade_min_description")
        private final String gradeMinDescription;

        /**
         * Nullable like gradeMin and written with the same flag scheme.
         */
        @SerializedName("grade_max")
        private final Integer gradeMax;

        @SerializedName("grade_max_description")
        private final String gradeMaxDescription;

        /**
         * Statement and type are checked before assignment; the bounds and descriptions are stored
         * as given, with no relation enforced between gradeMin and gradeMax.
         */
        public GradeQuestion(int id, String statement, GradeType type, Integer gradeMin, String gradeMinDescription, Integer gradeMax, String gradeMaxDescription) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.statement = statement;
            this.type = type;
            this.gradeMin = gradeMin;
            this.gradeMinDescription = gradeMinDescription;
            this.gradeMax = gradeMax;
            this.gradeMaxDescription = gradeMaxDescription;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Seven fields compared in declaration order, stopping at the first difference.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GradeQuestion)) {
                return false;
            } else {
                GradeQuestion that = (GradeQuestion)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statement, that.statement)) {
                    return false;
                } else if (this.type != that.type) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gradeMin, that.gradeMin)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gradeMinDescription, that.gradeMinDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gradeMax, that.gradeMax)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.gradeMaxDescription, that.gradeMaxDescription);
                }
            }
        }

        /**
         * A null field adds 0, and the value is multiplied by 31 before each following field. With
         * all four optional fields null the result is (type hash + first step) * 31^4, wrapping on
         * int overflow.
         */
        public int hashCode() {
            int result = HashCombiner.combine(this.statement, this.id * 31, 31);
            result = (this.type.hashCode() + result) * 31;
            Integer gradeMin = this.gradeMin;
            result = (result + (gradeMin == null ? 0 : gradeMin.hashCode())) * 31;
            String gradeMinDescription = this.gradeMinDescription;
            result = (result + (gradeMinDescription == null ? 0 : gradeMinDescription.hashCode())) * 31;
            Integer gradeMax = this.gradeMax;
            result = (result + (gradeMax == null ? 0 : gradeMax.hashCode())) * 31;
            String gradeMaxDescription = this.gradeMaxDescription;
            return result + (gradeMaxDescription != null ? gradeMaxDescription.hashCode() : 0);
        }

        /**
         * Prints every field, including nulls, under the literal label.
         */
        public String toString() {
            int id = this.id;
            String statement = this.statement;
            GradeType type = this.type;
            Integer gradeMin = this.gradeMin;
            String gradeMinDescription = this.gradeMinDescription;
            Integer gradeMax = this.gradeMax;
            String gradeMaxDescription = this.gradeMaxDescription;
            StringBuilder builder = new StringBuilder();
            return builder.append("UxpollsQuestionTypeGradeDto(id=").append(id).append(", statement=").append(statement).append(", type=").append(type).append(", gradeMin=").append(gradeMin).append(", gradeMinDescription=").append(gradeMinDescription).append(", gradeMax=").append(gradeMax).append(", gradeMaxDescription=").append(gradeMaxDescription).append(")").toString();
        }

        /**
         * The type tag for grade questions; its parcel form is the constant name "GRADE".
         */
        @Parcelize
        public static enum GradeType implements Parcelable {
            @SerializedName("grade")
            GRADE;

            /**
             * Same text as the SerializedName label and the Adapter case.
             */
            private final String apiValue;

            public static final Parcelable.Creator<GradeType> CREATOR = new EnumCreator();

            /**
             * Sets apiValue for the single constant.
             */
            private GradeType() {
                this.apiValue = "grade";
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes name(), which the creator reads back with valueOf.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.name());
            }

            public static final class EnumCreator implements Parcelable.Creator {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // An unknown or null name throws from valueOf.
                    return GradeType.valueOf(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    return new GradeType[size];
                }
            }
        }

        /**
         * Reverses GradeQuestion.writeToParcel.
         */
        public static final class GradeCreator implements Parcelable.Creator {

            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each ternary reads the flag first and the value only when the flag is nonzero.
                // Example: ints 1, 5 give gradeMin 5, while a lone 0 gives null and the next read
                // is the min description. Left-to-right argument evaluation keeps the reads in
                // written order.
                GradeQuestion question = new GradeQuestion(parcel.readInt(), parcel.readString(), (Question.GradeQuestion.GradeType)GradeType.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? (Integer)null : parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? (Integer)null : parcel.readInt(), parcel.readString());
                return question;
            }

            public Object[] newArray(int size) {
                // Typed array of the given size.
                return (Object[])(new GradeQuestion[size]);
            }
        }
    }

    /**
     * Faces-rating question carrying only the shared id, statement and type.
     */
    @Parcelize
    public static final class FacesRatingQuestion extends Question {

        /**
         * Android finds this CREATOR by name when unparcelling a FacesRatingQuestion.
         */
        public static final Parcelable.Creator<FacesRatingQuestion> CREATOR = new FacesRatingCreator();

        @SerializedName("id")
        private final int id;

        @SerializedName("statement")
        private final String statement;

        /**
         * Writes three values: id, statement and the type name, which FacesRatingCreator reads in
         * that order.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.id);
            out.writeString(this.statement);
            this.type.writeToParcel(out, flags);
        }

        @SerializedName("type")
        private final FacesRatingType type;

        /**
         * Statement and type are checked before assignment; id may be any int.
         */
        public FacesRatingQuestion(int id, String statement, FacesRatingType type) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.statement = statement;
            this.type = type;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The type is the last field and compares by reference.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FacesRatingQuestion)) {
                return false;
            } else {
                FacesRatingQuestion that = (FacesRatingQuestion)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statement, that.statement)) {
                    return false;
                } else {
                    return this.type == that.type;
                }
            }
        }

        /**
         * Because type is the last field, no trailing multiply by 31 follows: the result is the
         * first step plus the type's identity hash.
         */
        public int hashCode() {
            int result = HashCombiner.combine(this.statement, this.id * 31, 31);
            return this.type.hashCode() + result;
        }

        /**
         * Prints the three fields under the literal label.
         */
        public String toString() {
            int id = this.id;
            String statement = this.statement;
            FacesRatingType type = this.type;
            StringBuilder builder = new StringBuilder();
            return builder.append("UxpollsQuestionTypeFacesRatingDto(id=").append(id).append(", statement=").append(statement).append(", type=").append(type).append(")").toString();
        }

        /**
         * The type tag for this kind; its parcel form is "FACES_RATING".
         */
        @Parcelize
        public static enum FacesRatingType implements Parcelable {
            @SerializedName("faces_rating")
            FACES_RATING;

            /**
             * Same text as the SerializedName label and the Adapter case.
             */
            private final String apiValue;

            public static final Parcelable.Creator<FacesRatingType> CREATOR = new EnumCreator();

            /**
             * Sets apiValue for the single constant.
             */
            private FacesRatingType() {
                this.apiValue = "faces_rating";
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes name(), which the creator reads back with valueOf.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.name());
            }

            public static final class EnumCreator implements Parcelable.Creator {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // An unknown or null name throws from valueOf.
                    return FacesRatingType.valueOf(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    return new FacesRatingType[size];
                }
            }
        }

        /**
         * Reverses FacesRatingQuestion.writeToParcel.
         */
        public static final class FacesRatingCreator implements Parcelable.Creator {

            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are read left to right in the order they were written: id, statement,
                // type.
                return new FacesRatingQuestion(parcel.readInt(), parcel.readString(), (Question.FacesRatingQuestion.FacesRatingType)FacesRatingType.CREATOR.createFromParcel(parcel));
            }

            public Object[] newArray(int size) {
                // Typed array of the given size.
                return (Object[])(new FacesRatingQuestion[size]);
            }
        }
    }

    /**
     * Star-rating question with an optional upper rating.
     */
    @Parcelize
    public static final class StarRatingQuestion extends Question {

        /**
         * Android finds this CREATOR by name when unparcelling a StarRatingQuestion.
         */
        public static final Parcelable.Creator<StarRatingQuestion> CREATOR = new StarRatingCreator();

        @SerializedName("id")
        private final int id;

        @SerializedName("statement")
        private final String statement;

        /**
         * Layout: id, statement, type name, then ratingMax with the same flag scheme as the grade
         * bounds: a single 0 for null, otherwise a nonzero flag and the value.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.id);
            out.writeString(this.statement);
            this.type.writeToParcel(out, flags);
            Integer ratingMax = this.ratingMax;
            if (ratingMax == null) {
                out.writeInt(0);
            } else {
                IntParcelHelper.writeWithFlag(out, 1, ratingMax);
            }

        }

        @SerializedName("type")
        private final StarRatingType type;

        /**
         * Integer so an absent maximum stays null.
         */
        @SerializedName("rating_max")
        private final Integer ratingMax;

        /**
         * Statement and type are checked; ratingMax may be null and is stored without a range
         * check.
         */
        public StarRatingQuestion(int id, String statement, StarRatingType type, Integer ratingMax) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.statement = statement;
            this.type = type;
            this.ratingMax = ratingMax;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Fields compared in declaration order, stopping at the first difference.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof StarRatingQuestion)) {
                return false;
            } else {
                StarRatingQuestion that = (StarRatingQuestion)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statement, that.statement)) {
                    return false;
                } else if (this.type != that.type) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.ratingMax, that.ratingMax);
                }
            }
        }

        /**
         * A null ratingMax adds 0, so the result is (type hash + first step) * 31.
         */
        public int hashCode() {
            int result = HashCombiner.combine(this.statement, this.id * 31, 31);
            result = (this.type.hashCode() + result) * 31;
            Integer ratingMax = this.ratingMax;
            return result + (ratingMax == null ? 0 : ratingMax.hashCode());
        }

        /**
         * Prints the fields under the literal label.
         */
        public String toString() {
            int id = this.id;
            String statement = this.statement;
            StarRatingType type = this.type;
            Integer ratingMax = this.ratingMax;
            StringBuilder builder = new StringBuilder();
            return builder.append("UxpollsQuestionTypeStarRatingDto(id=").append(id).append(", statement=").append(statement).append(", type=").append(type).append(", ratingMax=").append(ratingMax).append(")").toString();
        }

        /**
         * The type tag for this kind; its parcel form is "STAR_RATING".
         */
        @Parcelize
        public static enum StarRatingType implements Parcelable {
            @SerializedName("star_rating")
            STAR_RATING;

            /**
             * Same text as the SerializedName label and the Adapter case.
             */
            private final String apiValue;

            public static final Parcelable.Creator<StarRatingType> CREATOR = new EnumCreator();

            /**
             * Sets apiValue for the single constant.
             */
            private StarRatingType() {
                this.apiValue = "star_rating";
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes name(), which the creator reads back with valueOf.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.name());
            }

            public static final class EnumCreator implements Parcelable.Creator {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // An unknown or null name throws from valueOf.
                    return StarRatingType.valueOf(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    return new StarRatingType[size];
                }
            }
        }

        /**
         * Reverses StarRatingQuestion.writeToParcel.
         */
        public static final class StarRatingCreator implements Parcelable.Creator {

            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads id, statement and type, then a flag; the rating value is read only when
                // the flag is nonzero, otherwise ratingMax is null.
                StarRatingQuestion question = new StarRatingQuestion(parcel.readInt(), parcel.readString(), (Question.StarRatingQuestion.StarRatingType)StarRatingType.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? (Integer)null : parcel.readInt());
                return question;
            }

            public Object[] newArray(int size) {
                // Typed array of the given size.
                return (Object[])(new StarRatingQuestion[size]);
            }
        }
    }

    /**
     * Shares the layout of CheckboxesQuestion, but its type writes "SELECTION", so a parcel
     * written by one kind fails valueOf when read as the other.
     */
    @Parcelize
    public static final class SelectionQuestion extends Question {

        /**
         * Android finds this CREATOR by name when unparcelling a SelectionQuestion.
         */
        public static final Parcelable.Creator<SelectionQuestion> CREATOR = new SelectionCreator();

        @SerializedName("id")
        private final int id;

        @SerializedName("statement")
        private final String statement;

        /**
         * Layout: id, statement, type name, then a single 0 for a null list or a marker, a count
         * and each variant.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.id);
            out.writeString(this.statement);
            this.type.writeToParcel(out, flags);
            List<Variant> variants = this.variants;
            Iterator iterator;
            // A null list writes only the 0 marker, so the reader restores null and not an empty
            // list.
            if (variants == null) {
                out.writeInt(0);
            } else {
                // writes the presence marker and the size, then each variant follows
                for(iterator = ParcelListWriter.writeList(out, 1, variants); iterator.hasNext(); ((Variant) iterator.next()).writeToParcel(out, flags)) {
                }
            }

        }

        @SerializedName("type")
        private final SelectionType type;

        @SerializedName("variants")
        private final List<Variant> variants;

        /**
         * Statement and type are checked; the list reference is stored as given, without a copy.
         */
        public SelectionQuestion(int id, String statement, SelectionType type, List<Variant> variants) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(type, "type");
            this.id = id;
            this.statement = statement;
            this.type = type;
            this.variants = variants;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Compares id, statement, type and variants in that order.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SelectionQuestion)) {
                return false;
            } else {
                SelectionQuestion that = (SelectionQuestion)other;
                if (this.id != that.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.statement, that.statement)) {
                    return false;
                } else if (this.type != that.type) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.variants, that.variants);
                }
            }
        }

        /**
         * A null list adds 0 and an empty one adds 1, keeping them apart as equals does.
         */
        public int hashCode() {
            int result = HashCombiner.combine(this.statement, this.id * 31, 31);
            result = (this.type.hashCode() + result) * 31;
            List<Variant> variants = this.variants;
            return result + (variants == null ? 0 : variants.hashCode());
        }

        /**
         * Prints the fields under the literal label.
         */
        public String toString() {
            int id = this.id;
            String statement = this.statement;
            SelectionType type = this.type;
            List<Variant> variants = this.variants;
            StringBuilder builder = new StringBuilder();
            return builder.append("UxpollsQuestionTypeSelectionDto(id=").append(id).append(", statement=").append(statement).append(", type=").append(type).append(", variants=").append(variants).append(")").toString();
        }

        /**
         * The type tag for this kind; its parcel form is "SELECTION".
         */
        @Parcelize
        public static enum SelectionType implements Parcelable {
            @SerializedName("selection")
            SELECTION;

            /**
             * Same text as the SerializedName label and the Adapter case.
             */
            private final String apiValue;

            public static final Parcelable.Creator<SelectionType> CREATOR = new EnumCreator();

            /**
             * Sets apiValue for the single constant.
             */
            private SelectionType() {
                this.apiValue = "selection";
            }

            public int describeContents() {
                return 0;
            }

            /**
             * Writes name(), which the creator reads back with valueOf.
             */
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this.name());
            }

            public static final class EnumCreator implements Parcelable.Creator {

                @Override
                public Object createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // An unknown or null name throws from valueOf.
                    return SelectionType.valueOf(parcel.readString());
                }

                @Override
                public Object[] newArray(int size) {
                    return new SelectionType[size];
                }
            }
        }

        /**
         * Reverses SelectionQuestion.writeToParcel.
         */
        public static final class SelectionCreator implements Parcelable.Creator {

            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int id = parcel.readInt();
                String statement = parcel.readString();
                SelectionType type = (SelectionType) SelectionType.CREATOR.createFromParcel(parcel);
                ArrayList<Variant> variants;
                // A 0 marker gives a null list; any other value is followed by the count.
                if (parcel.readInt() == 0) {
                    variants = null;
                } else {
                    int count = parcel.readInt();
                    // Example: count 3 sizes the list at 3 and readItem runs for index 0, 1 and 2;
                    // a count of 0 yields an empty list.
                    variants = new ArrayList<>(count);
                    // readItem adds one variant to the list and returns the next index
                    for (int index = 0; index != count; index = ParcelListReader.readItem(Variant.CREATOR, parcel, variants, index, 1)) {
                    }
                }

                // A null statement fails the constructor's check here.
                return new SelectionQuestion(id, statement, type, variants);
            }

            public Object[] newArray(int size) {
                // Typed array of the given size.
                return (Object[])(new SelectionQuestion[size]);
            }
        }
    }

    /**
     * Gson deserializer that picks the concrete question class from the JSON "type" member; the
     * returned object is always one of the six subclasses.
     */
    public static final class Adapter implements JsonDeserializer {

        /**
         * Reads the type name, then deserializes the same element again as the matching subclass
         * so that subclass's own fields are filled. Every path either returns a non-null Question
         * or throws IllegalStateException.
         */
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // checks json and context for null and reads the "type" member
            String typeName = ViewBindings.readTypeName(json, "json", context, "context", "type");
            // question holds the context's result; message holds the description of the call that
            // produced it, passed with it to the null check.
            Object question;
            String message;
            // A missing type name skips the switch and goes to the else branch, which throws.
            if (typeName != null) {
                // A string switch matches exactly and is case-sensitive, so "Open" or "open "
                // reaches the default branch.
                switch (typeName) {
                    case "checkboxes":
                        question = context.deserialize(json, CheckboxesQuestion.class);
                        message = "context.deserialize(json\u2026heckboxesDto::class.java)";
                        break;
                    case "faces_rating":
                        question = context.deserialize(json, FacesRatingQuestion.class);
                        message = "context.deserialize(json\u2026cesRatingDto::class.java)";
                        break;
                    case "grade":
                        question = context.deserialize(json, GradeQuestion.class);
                        message = "context.deserialize(json\u2026TypeGradeDto::class.java)";
                        break;
                    case "open":
                        question = context.deserialize(json, OpenQuestion.class);
                        message = "context.deserialize(json\u2026nTypeOpenDto::class.java)";
                        break;
                    case "selection":
                        question = context.deserialize(json, SelectionQuestion.class);
                        message = "context.deserialize(json\u2026SelectionDto::class.java)";
                        break;
                    case "star_rating":
                        question = context.deserialize(json, StarRatingQuestion.class);
                        message = "context.deserialize(json\u2026tarRatingDto::class.java)";
                        break;
                    // Any name without a case throws, with the name in the message, instead of
                    // returning null.
                    default:
                        throw new IllegalStateException(StringConcat.concat("no mapping for the type:", typeName));
                }

                // Applies the null check to whichever case ran, so a null result from the context
                // does not pass through unchecked.
                Intrinsics.checkNotNullExpressionValue(question, message);
            } else {
                // The message is built with a null type name here.
                throw new IllegalStateException(StringConcat.concat("no mapping for the type:", typeName));
            }

            // The cast holds because every case deserializes into a Question subclass.
            return (Question)question;
        }
    }
}
