/*
 * Immutable value holding nine informer properties: five strings, three ints and one long
 * timestamp, served through the abstract InformersJamUp getters, each tagged with a Jackson key.
 * Instances come either from JamUpBuilder, whose build() checks that every property was set, or
 * from a Parcel through CREATOR. Both paths end in the private field constructor, which rejects
 * null strings. writeToParcel and the Parcel constructor must handle the nine values in the same
 * order, because Parcel values carry no names.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_InformersJamUp extends InformersJamUp {

    /**
     * Handed to every readValue call so the Parcel can resolve any class it has to load for a
     * value.
     */
    private static final ClassLoader CL = AutoParcel_InformersJamUp.class.getClassLoader();

    private final String comment;
    private final String city;
    private final String color;
    private final String url;
    private final int cityId;
    private final long timestamp;
    private final int trend;
    private final String image;
    private final int grade;

    /**
     * Every creation path ends here. The five String properties (comment, city, color, url, image)
     * are null-checked, and a null throws a NullPointerException that names the property; the int
     * and long values are stored as given.
     */
    private AutoParcel_InformersJamUp(
            String comment,
            String city,
            String color,
            String url,
            int cityId,
            long timestamp,
            int trend,
            String image,
            int grade) {
        if (comment == null) {
            throw new NullPointerException("Null comment");
        }
        this.comment = comment;
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
        if (color == null) {
            throw new NullPointerException("Null color");
        }
        this.color = color;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.cityId = cityId;
        this.timestamp = timestamp;
        this.trend = trend;
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        this.grade = grade;
    }

    @JsonProperty("comment")
    @Override
    public String getComment() {
        return comment;
    }

    @JsonProperty("city")
    @Override
    public String getCity() {
        return city;
    }

    @JsonProperty("color")
    @Override
    public String getColor() {
        return color;
    }

    @JsonProperty("url")
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Jackson uses the snake-case key city_id for this getter, while the other keys match the Java
     * property names.
     */
    @JsonProperty("city_id")
    @Override
    public int getCityId() {
        return cityId;
    }

    @JsonProperty("timestamp")
    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @JsonProperty("trend")
    @Override
    public int getTrend() {
        return trend;
    }

    @JsonProperty("image")
    @Override
    public String getImage() {
        return image;
    }

    @JsonProperty("grade")
    @Override
    public int getGrade() {
        return grade;
    }

    @Override
    public String toString() {
        return "InformersJamUp{"
                + "comment=" + comment + ", "
                + "city=" + city + ", "
                + "color=" + color + ", "
                + "url=" + url + ", "
                + "cityId=" + cityId + ", "
                + "timestamp=" + timestamp + ", "
                + "trend=" + trend + ", "
                + "image=" + image + ", "
                + "grade=" + grade
                + "}";
    }

    /**
     * Accepts any InformersJamUp, not only this class, and compares through its getters: strings
     * with equals, numbers with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InformersJamUp) {
            InformersJamUp that = (InformersJamUp) o;
            return (this.comment.equals(that.getComment())
                    && this.city.equals(that.getCity())
                    && this.color.equals(that.getColor())
                    && this.url.equals(that.getUrl())
                    && this.cityId == that.getCityId()
                    && this.timestamp == that.getTimestamp()
                    && this.trend == that.getTrend()
                    && this.image.equals(that.getImage())
                    && this.grade == that.getGrade());
        }
        return false;
    }

    /**
     * Multiplies h by 1000003 and XORs in each property in declaration order, with int overflow
     * simply wrapping. Reordering the steps changes every hash, but equal objects still hash
     * equally because the same values feed the same steps.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= comment.hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= color.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= cityId;
        h *= 1000003;
        // Folds the long into 32 bits. For timestamp 0x0000000100000002, (timestamp >>> 32) is 1,
        // the XOR gives 0x0000000100000003, and the compound ^= keeps only the low int bits, 3.
        h ^= (timestamp >>> 32) ^ timestamp;
        h *= 1000003;
        h ^= trend;
        h *= 1000003;
        h ^= image.hashCode();
        h *= 1000003;
        h ^= grade;
        return h;
    }

    /**
     * Reads the nine values in exactly writeToParcel's order. The Integer and Long results are
     * unboxed into the primitive parameters, so a mismatch in order fails a cast or assigns a
     * value to the wrong property.
     */
    private AutoParcel_InformersJamUp(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Long) in.readValue(CL),
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL)
        );
    }

    /**
     * writeValue records each value's type with it, which lets readValue return a String, Integer
     * or Long to cast back; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(comment);
        dest.writeValue(city);
        dest.writeValue(color);
        dest.writeValue(url);
        dest.writeValue(cityId);
        dest.writeValue(timestamp);
        dest.writeValue(trend);
        dest.writeValue(image);
        dest.writeValue(grade);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances, and createFromParcel
     * delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<AutoParcel_InformersJamUp> CREATOR
            = new Parcelable.Creator<AutoParcel_InformersJamUp>() {
        @Override
        public AutoParcel_InformersJamUp createFromParcel(Parcel in) {
            return new AutoParcel_InformersJamUp(in);
        }

        @Override
        public AutoParcel_InformersJamUp[] newArray(int size) {
            return new AutoParcel_InformersJamUp[size];
        }
    };

    static final class JamUpBuilder implements InformersJamUp.Builder {
        private String comment;
        private String city;
        private String color;
        private String url;
        private int cityId;
        private long timestamp;
        private int trend;
        private String image;
        private int grade;
        /**
         * Bit i is set once the i-th setter runs (0 comment through 8 grade), in the same order as
         * propertyNames in build(). This lets build() tell an unset int from one set to 0.
         */
        private final BitSet set$ = new BitSet();
        JamUpBuilder(){
        }
        /**
         * Copies all nine properties through the setters, so every bit is set and an immediate
         * build() returns a value equal to source.
         */
        JamUpBuilder(InformersJamUp source){
            comment(source.getComment());
            city(source.getCity());
            color(source.getColor());
            url(source.getUrl());
            cityId(source.getCityId());
            timestamp(source.getTimestamp());
            trend(source.getTrend());
            image(source.getImage());
            grade(source.getGrade());
        }
        @Override
        public InformersJamUp.Builder comment(String comment) {
            this.comment = comment;
            set$.set(0);
            return this;
        }
        @Override
        public InformersJamUp.Builder city(String city) {
            this.city = city;
            set$.set(1);
            return this;
        }
        @Override
        public InformersJamUp.Builder color(String color) {
            this.color = color;
            set$.set(2);
            return this;
        }
        @Override
        public InformersJamUp.Builder url(String url) {
            this.url = url;
            set$.set(3);
            return this;
        }
        @Override
        public InformersJamUp.Builder cityId(int cityId) {
            this.cityId = cityId;
            set$.set(4);
            return this;
        }
        @Override
        public InformersJamUp.Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            set$.set(5);
            return this;
        }
        @Override
        public InformersJamUp.Builder trend(int trend) {
            this.trend = trend;
            set$.set(6);
            return this;
        }
        @Override
        public InformersJamUp.Builder image(String image) {
            this.image = image;
            set$.set(7);
            return this;
        }
        @Override
        public InformersJamUp.Builder grade(int grade) {
            this.grade = grade;
            set$.set(8);
            return this;
        }
        @Override
        public InformersJamUp build() {
            // Fewer than nine bits set means some setter never ran. After setting only comment and
            // city, the message is "Missing required properties: color url cityId timestamp trend
            // image grade".
            if (set$.cardinality() < 9) {
                String[] propertyNames = {"comment","city","color","url","cityId","timestamp","trend","image","grade",};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 9; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder.toString());
            }
            return new AutoParcel_InformersJamUp(comment, city, color, url, cityId, timestamp, trend, image, grade);
        }
    }
}
