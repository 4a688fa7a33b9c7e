/*
 * Immutable value holding three lists of InformersCurrency (extra, main, secondary) behind the
 * abstract InformersRate getters, with Jackson keys equal to the property names. Instances come
 * from RateBuilder, which requires all three lists to be set, or from a Parcel through CREATOR.
 * Both paths end in the private constructor, which rejects a null list. writeToParcel and the
 * Parcel constructor handle the lists in the same order: extra, main, secondary.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;
import java.util.List;

final class AutoParcel_InformersRate extends InformersRate {

    /**
     * Passed to readValue so the Parcel can load the element classes it finds while rebuilding
     * each list.
     */
    private static final ClassLoader CL = AutoParcel_InformersRate.class.getClassLoader();

    private final List<InformersCurrency> extra;
    private final List<InformersCurrency> main;
    private final List<InformersCurrency> secondary;

    /**
     * Stores the list references as given, so a later change to a passed-in list shows through the
     * getters and alters equals and hashCode. An empty list is accepted; only null is rejected.
     */
    private AutoParcel_InformersRate(
            List<InformersCurrency> extra,
            List<InformersCurrency> main,
            List<InformersCurrency> secondary) {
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

    @JsonProperty("extra")
    @Override
    public List<InformersCurrency> getExtra() {
        return extra;
    }

    @JsonProperty("main")
    @Override
    public List<InformersCurrency> getMain() {
        return main;
    }

    @JsonProperty("secondary")
    @Override
    public List<InformersCurrency> getSecondary() {
        return secondary;
    }

    @Override
    public String toString() {
        return "InformersRate{"
                + "extra=" + extra + ", "
                + "main=" + main + ", "
                + "secondary=" + secondary
                + "}";
    }

    /**
     * Accepts any InformersRate and relies on List.equals, which compares elements pairwise in
     * order, so the same currencies in a different order are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InformersRate) {
            InformersRate that = (InformersRate) o;
            return (this.extra.equals(that.getExtra())
                    && this.main.equals(that.getMain())
                    && this.secondary.equals(that.getSecondary()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme, fed with each list's hashCode in the
     * order extra, main, secondary.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= extra.hashCode();
        h *= 1000003;
        h ^= main.hashCode();
        h *= 1000003;
        h ^= secondary.hashCode();
        return h;
    }

    /**
     * The casts are unchecked, so whatever readValue returns in each slot is taken as a
     * List<InformersCurrency>. The read order must therefore match writeToParcel exactly.
     */
    private AutoParcel_InformersRate(Parcel in) {
        this(
            (List<InformersCurrency>) in.readValue(CL),
            (List<InformersCurrency>) in.readValue(CL),
            (List<InformersCurrency>) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(extra);
        dest.writeValue(main);
        dest.writeValue(secondary);
    }

    /**
     * Returns 0 because none of the values needs special marshalling, such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcel_InformersRate> CREATOR
            = new Parcelable.Creator<AutoParcel_InformersRate>() {
        @Override
        public AutoParcel_InformersRate createFromParcel(Parcel in) {
            return new AutoParcel_InformersRate(in);
        }

        @Override
        public AutoParcel_InformersRate[] newArray(int size) {
            return new AutoParcel_InformersRate[size];
        }
    };

    /**
     * Bits 0, 1 and 2 of set$ record whether extra, main and secondary were set. If only extra and
     * main were given, build() throws "Missing required properties: secondary".
     */
    static final class RateBuilder implements InformersRate.Builder {
        private List<InformersCurrency> extra;
        private List<InformersCurrency> main;
        private List<InformersCurrency> secondary;
        private final BitSet set$ = new BitSet();
        RateBuilder(){
        }
        /**
         * Copies the three list references from source, not their contents, so the built value
         * shares those lists with source.
         */
        RateBuilder(InformersRate source){
            extra(source.getExtra());
            main(source.getMain());
            secondary(source.getSecondary());
        }
        @Override
        public InformersRate.Builder extra(List<InformersCurrency> extra) {
            this.extra = extra;
            set$.set(0);
            return this;
        }
        @Override
        public InformersRate.Builder main(List<InformersCurrency> main) {
            this.main = main;
            set$.set(1);
            return this;
        }
        @Override
        public InformersRate.Builder secondary(List<InformersCurrency> secondary) {
            this.secondary = secondary;
            set$.set(2);
            return this;
        }
        @Override
        public InformersRate build() {
            if (set$.cardinality() < 3) {
                String[] propertyNames = {"extra","main","secondary",};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder.toString());
            }
            return new AutoParcel_InformersRate(extra, main, secondary);
        }
    }
}
