/*
 * Keeps a raw JSON string as an immutable value that can travel in an Android Parcel. It is made
 * either by the nested builder, which requires json to be set, or by CREATOR, which reads the
 * string back. Both routes end in the private constructor, which rejects null. equals, hashCode
 * and toString all depend on that one string.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

final class AutoParcel_InformerContainer extends InformerContainer
{
    /**
     * Class loader passed to Parcel.readValue when the json string is read back.
     */
    private static final ClassLoader CL = AutoParcel_InformerContainer.class.getClassLoader();

    /**
     * The getter carries no JSON key annotation, so the text is held as a plain string rather than
     * bound to a JSON key.
     */
    private final String json;

    private AutoParcel_InformerContainer(
        String json)
    {
        if (json == null)
        {
            throw new NullPointerException("Null json");
        }
        this.json = json;
    }

    @Override
    public String getJson()
    {
        return json;
    }

    @Override
    public String toString()
    {
        // The whole json text is embedded, so the result grows with the payload.
        return "InformerContainer{"
            + "json=" + json
            + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof InformerContainer)
        {
            InformerContainer that = (InformerContainer) o;
            return (this.json.equals(that.getJson()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // With one field the hash is (1 * 1000003) ^ json.hashCode(), so equal strings give equal
        // hashes, as equals requires.
        int h = 1;
        h *= 1000003;
        h ^= this.json.hashCode();
        return h;
    }

    public static final android.os.Parcelable.Creator<AutoParcel_InformerContainer> CREATOR = new android.os.Parcelable.Creator<AutoParcel_InformerContainer>()
    {
        @Override
        public AutoParcel_InformerContainer createFromParcel(android.os.Parcel in)
        {
            return new AutoParcel_InformerContainer(in);
        }

        @Override
        public AutoParcel_InformerContainer[] newArray(int size)
        {
            return new AutoParcel_InformerContainer[size];
        }
    };

    /**
     * Restores the string that writeToParcel wrote; a null read back fails the delegated
     * constructor's null check.
     */
    private AutoParcel_InformerContainer(android.os.Parcel in)
    {
        this(
            (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags)
    {
        dest.writeValue(json);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    static final class InformerContainerBuilder implements InformerContainer.Builder
    {
        /**
         * Bit 0 marks json as set, even when it was set to null.
         */
        private final java.util.BitSet set$ = new java.util.BitSet();

        private String json;

        InformerContainerBuilder() {
        }

        InformerContainerBuilder(InformerContainer source) {
            this.json(source.getJson());
        }

        @Override
        public InformerContainer.Builder json(String json)
        {
            this.json = json;
            set$.set(0);
            return this;
        }

        @Override
        public InformerContainer build() {
            // Throws with "Missing required properties: json" when json() was never called; a json
            // set to null instead fails in the constructor.
            if (set$.cardinality() < 1) {
                String[] fields = {"json"};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcel_InformerContainer(
                this.json);
        }
    }

}
