/*
 * Wraps a single InformersEntity, bound to the JSON key result, as an immutable value that can be
 * passed through an Android Parcel. The nested builder requires entity to be set before build, and
 * CREATOR restores it from a Parcel. Both paths go through the private constructor, which rejects
 * a null entity, so getEntity never returns null.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_Informer extends Informer
{
    /**
     * Class loader passed to Parcel.readValue so the InformersEntity class can be resolved when
     * the value is read back.
     */
    private static final ClassLoader CL = AutoParcel_Informer.class.getClassLoader();

    private final InformersEntity entity;

    private AutoParcel_Informer(
        InformersEntity entity)
    {
        if (entity == null)
        {
            throw new NullPointerException("Null entity");
        }
        this.entity = entity;
    }

    @JsonProperty("result")
    @Override
    public InformersEntity getEntity()
    {
        return entity;
    }

    @Override
    public String toString()
    {
        return "Informer{"
            + "entity=" + entity
            + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Equality depends only on entity and accepts any Informer, read through its getter.
        if (o instanceof Informer)
        {
            Informer that = (Informer) o;
            return (this.entity.equals(that.getEntity()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // With one field the hash is (1 * 1000003) ^ entity.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.entity.hashCode();
        return h;
    }

    public static final android.os.Parcelable.Creator<AutoParcel_Informer> CREATOR = new android.os.Parcelable.Creator<AutoParcel_Informer>()
    {
        @Override
        public AutoParcel_Informer createFromParcel(android.os.Parcel in)
        {
            return new AutoParcel_Informer(in);
        }

        @Override
        public AutoParcel_Informer[] newArray(int size)
        {
            return new AutoParcel_Informer[size];
        }
    };

    /**
     * Restores the single value that writeToParcel wrote; if it comes back null, the delegated
     * constructor throws NullPointerException.
     */
    private AutoParcel_Informer(android.os.Parcel in)
    {
        this(
            (InformersEntity) in.readValue(CL));
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        dest.writeValue(entity);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    static final class InformerBuilder implements Informer.Builder
    {
        /**
         * Bit 0 marks entity as set, even when it was set to null.
         */
        private final java.util.BitSet set$ = new java.util.BitSet();

        private InformersEntity entity;

        InformerBuilder() {
        }

        InformerBuilder(Informer source) {
            this.entity(source.getEntity());
        }

        @Override
        public Informer.Builder entity(InformersEntity entity)
        {
            this.entity = entity;
            set$.set(0);
            return this;
        }

        @Override
        public Informer build() {
            // Throws with "Missing required properties: entity" when entity() was never called on
            // this builder.
            if (set$.cardinality() < 1) {
                String[] fields = {"entity"};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_Informer(
                this.entity);
        }
    }

}
