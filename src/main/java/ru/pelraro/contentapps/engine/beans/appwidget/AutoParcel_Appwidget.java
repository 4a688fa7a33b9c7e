/*
 * Holds an immutable widget payload of hot news and main categories. The getter annotations map it
 * to and from JSON, and it is passed between Android components as a Parcelable. Instances come
 * from the nested builder, which insists that hotNews was set, or from CREATOR, which reads the
 * two lists back from a Parcel in the order writeToParcel wrote them. hotNews must be non-null
 * while categoriesMain may be null, and equals and hashCode treat the two fields to match.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_Appwidget extends Appwidget
{
    /**
     * Class loader passed to Parcel.readValue so the News and AppwidgetRubric elements inside the
     * lists can be resolved when the object is read back.
     */
    private static final ClassLoader CL = AutoParcel_Appwidget.class.getClassLoader();

    private final java.util.List<News> hotNews;
    private final java.util.List<AppwidgetRubric> categoriesMain;

    private AutoParcel_Appwidget(
        java.util.List<News> hotNews,
        java.util.List<AppwidgetRubric> categoriesMain)
    {
        // Only hotNews is null-checked; categoriesMain may stay null, which is why equals and
        // hashCode guard it separately.
        if (hotNews == null)
        {
            throw new NullPointerException("Null hotNews");
        }
        this.hotNews = hotNews;
        this.categoriesMain = categoriesMain;
    }

    @JsonProperty("hot_news")
    @Override
    public java.util.List<News> getHotNews()
    {
        return hotNews;
    }

    @JsonProperty("categories_main")
    @Override
    public java.util.List<AppwidgetRubric> getCategoriesMain()
    {
        return categoriesMain;
    }

    @Override
    public String toString()
    {
        return "Appwidget{"
            + "hotNews=" + hotNews + ", "
            + "categoriesMain=" + categoriesMain
            + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Compares against any Appwidget through its getters, not only this class, so objects of
        // different implementations are equal when their lists are equal.
        if (o instanceof Appwidget)
        {
            Appwidget that = (Appwidget) o;
            return (this.hotNews.equals(that.getHotNews()))
                && ((this.categoriesMain == null)
                    ? (that.getCategoriesMain() == null)
                    : this.categoriesMain.equals(that.getCategoriesMain()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, and a null
        // categoriesMain contributes 0; with a hotNews hash of 5 and no categories, h is ((1 *
        // 1000003) ^ 5) * 1000003 ^ 0.
        int h = 1;
        h *= 1000003;
        h ^= this.hotNews.hashCode();
        h *= 1000003;
        h ^= (this.categoriesMain == null) ? 0 : this.categoriesMain.hashCode();
        return h;
    }

    public static final android.os.Parcelable.Creator<AutoParcel_Appwidget> CREATOR = new android.os.Parcelable.Creator<AutoParcel_Appwidget>()
    {
        @Override
        public AutoParcel_Appwidget createFromParcel(android.os.Parcel in)
        {
            return new AutoParcel_Appwidget(in);
        }

        @Override
        public AutoParcel_Appwidget[] newArray(int size)
        {
            return new AutoParcel_Appwidget[size];
        }
    };

    /**
     * Reads hotNews first, then categoriesMain, the same order writeToParcel writes them; changing
     * one order without the other would swap the lists.
     */
    private AutoParcel_Appwidget(android.os.Parcel in)
    {
        this(
            (java.util.List<News>) in.readValue(CL),
            (java.util.List<AppwidgetRubric>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        dest.writeValue(hotNews);
        dest.writeValue(categoriesMain);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    static final class AppwidgetBuilder implements Appwidget.Builder
    {
        /**
         * Bit 0 records that hotNews was set, even if it was set to null; categoriesMain has no
         * bit because it is optional.
         */
        private final java.util.BitSet set$ = new java.util.BitSet();

        private java.util.List<News> hotNews;
        private java.util.List<AppwidgetRubric> categoriesMain;

        AppwidgetBuilder() {
        }

        /**
         * Copies both values from an existing Appwidget and marks hotNews as set, so a changed
         * copy can be built from it.
         */
        AppwidgetBuilder(Appwidget source) {
            this.hotNews(source.getHotNews());
            this.categoriesMain(source.getCategoriesMain());
        }

        @Override
        public Appwidget.Builder hotNews(java.util.List<News> hotNews)
        {
            this.hotNews = hotNews;
            set$.set(0);
            return this;
        }
        
        @Override
        public Appwidget.Builder categoriesMain(java.util.List<AppwidgetRubric> categoriesMain)
        {
            this.categoriesMain = categoriesMain;
            return this;
        }

        @Override
        public Appwidget build() {
            // If hotNews was never set, the message names it, as in "Missing required properties:
            // hotNews". A hotNews set to null passes this check but then fails the constructor's
            // null check.
            if (set$.cardinality() < 1) {
                String[] fields = {"hotNews"};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_Appwidget(
                this.hotNews,
                this.categoriesMain);
        }
    }

}
