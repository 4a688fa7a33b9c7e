/*
 * Holds an immutable rubric made of a list of news items, a name and a numeric id. These map to
 * the JSON keys result, name and id, and the rubric travels between Android components as a
 * Parcelable. The nested builder tracks which of the three required values were set and refuses to
 * build until all are. CREATOR rebuilds an instance from a Parcel in the order writeToParcel wrote
 * it. Both routes end in the private constructor, which rejects a null newses or name.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_AppwidgetRubric extends AppwidgetRubric
{
    /**
     * Class loader passed to Parcel.readValue so News elements in the list can be resolved when
     * the object is read back.
     */
    private static final ClassLoader CL = AutoParcel_AppwidgetRubric.class.getClassLoader();

    private final java.util.List<News> newses;
    private final String name;
    private final long id;

    private AutoParcel_AppwidgetRubric(
        java.util.List<News> newses,
        String name,
        long id)
    {
        if (newses == null)
        {
            throw new NullPointerException("Null newses");
        }
        this.newses = newses;
        if (name == null)
        {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.id = id;
    }

    /**
     * The news list is bound to the JSON key result, not to a key named after the getter.
     */
    @JsonProperty("result")
    @Override
    public java.util.List<News> getNewses()
    {
        return newses;
    }

    @JsonProperty("name")
    @Override
    public String getName()
    {
        return name;
    }

    @JsonProperty("id")
    @Override
    public long getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        return "AppwidgetRubric{"
            + "newses=" + newses + ", "
            + "name=" + name + ", "
            + "id=" + id
            + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof AppwidgetRubric)
        {
            AppwidgetRubric that = (AppwidgetRubric) o;
            // All three fields must match; id is compared with == because it is a primitive long.
            return (this.newses.equals(that.getNewses()))
                && (this.name.equals(that.getName()))
                && (this.id == that.getId());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        int h = 1;
        h *= 1000003;
        h ^= this.newses.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // Folds the 64-bit id into the hash by XOR-ing its high half onto its low half, and the
        // compound assignment keeps only the low 32 bits. For id 0x100000002, (id >>> 32) ^ id is
        // 0x100000003, which contributes 3.
        h ^= (this.id >>> 32) ^ this.id;
        return h;
    }

    public static final android.os.Parcelable.Creator<AutoParcel_AppwidgetRubric> CREATOR = new android.os.Parcelable.Creator<AutoParcel_AppwidgetRubric>()
    {
        @Override
        public AutoParcel_AppwidgetRubric createFromParcel(android.os.Parcel in)
        {
            return new AutoParcel_AppwidgetRubric(in);
        }

        @Override
        public AutoParcel_AppwidgetRubric[] newArray(int size)
        {
            return new AutoParcel_AppwidgetRubric[size];
        }
    };

    /**
     * Reads newses, name, then id, matching writeToParcel. The id comes back as a boxed Long and
     * is unboxed into the long parameter.
     */
    private AutoParcel_AppwidgetRubric(android.os.Parcel in)
    {
        this(
            (java.util.List<News>) in.readValue(CL),
            (String) in.readValue(CL),
            (Long) in.readValue(CL));
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        dest.writeValue(newses);
        dest.writeValue(name);
        // writeValue boxes the long id and tags it with its type, which is why the reading
        // constructor casts it to Long.
        dest.writeValue(id);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    static final class AppwidgetRubricBuilder implements AppwidgetRubric.Builder
    {
        /**
         * Bits 0, 1 and 2 mark newses, name and id as set. id needs its own bit because its
         * default of 0 cannot show whether it was given.
         */
        private final java.util.BitSet set$ = new java.util.BitSet();

        private java.util.List<News> newses;
        private String name;
        private long id;

        AppwidgetRubricBuilder() {
        }

        AppwidgetRubricBuilder(AppwidgetRubric source) {
            this.newses(source.getNewses());
            this.name(source.getName());
            this.id(source.getId());
        }

        @Override
        public AppwidgetRubric.Builder newses(java.util.List<News> newses)
        {
            this.newses = newses;
            set$.set(0);
            return this;
        }
        
        @Override
        public AppwidgetRubric.Builder name(String name)
        {
            this.name = name;
            set$.set(1);
            return this;
        }

        @Override
        public AppwidgetRubric.Builder id(long id)
        {
            this.id = id;
            set$.set(2);
            return this;
        }

        @Override
        public AppwidgetRubric build() {
            // Lists each unset property by name. With only name set, for example, the message is
            // "Missing required properties: newses id".
            if (set$.cardinality() < 3) {
                String[] fields = {"newses", "name", "id"};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_AppwidgetRubric(
                this.newses,
                this.name,
                this.id);
        }
    }

}
