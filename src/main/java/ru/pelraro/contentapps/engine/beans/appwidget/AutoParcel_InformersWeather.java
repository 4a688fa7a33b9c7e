/*
 * Immutable value holding fifteen weather informer properties behind the abstract InformersWeather
 * getters: ten strings, four ints (cityId, pressure, humidity, windSpeed) and a long date.
 * Instances come either from WeatherBuilder, whose build() requires all fifteen setters to have
 * run, or from a Parcel through CREATOR. Both paths end in the private field constructor, which
 * rejects any null string. Writing to and reading from the Parcel follow one fixed order, the
 * field declaration order, and the two sides must stay in step.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_InformersWeather extends InformersWeather {

    /**
     * Handed to every readValue call so the Parcel can resolve any class it has to load for a
     * value.
     */
    private static final ClassLoader CL = AutoParcel_InformersWeather.class.getClassLoader();

    private final String description;
    private final String degree;
    private final int cityId;
    private final String photo;
    private final String image;
    private final int pressure;
    private final long date;
    private final int humidity;
    private final String sunrise;
    private final int windSpeed;
    private final String city;
    private final String url;
    private final String label;
    private final String sunset;
    private final String windDir;

    /**
     * The null checks run in parameter order, so when several strings are null the exception names
     * the first one, for example "Null description" before "Null degree". The four ints and the
     * long date are stored as given, with no range check.
     */
    private AutoParcel_InformersWeather(
            String description,
            String degree,
            int cityId,
            String photo,
            String image,
            int pressure,
            long date,
            int humidity,
            String sunrise,
            int windSpeed,
            String city,
            String url,
            String label,
            String sunset,
            String windDir) {
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (degree == null) {
            throw new NullPointerException("Null degree");
        }
        this.degree = degree;
        this.cityId = cityId;
        if (photo == null) {
            throw new NullPointerException("Null photo");
        }
        this.photo = photo;
        if (image == null) {
            throw new NullPointerException("Null image");
        }
        this.image = image;
        this.pressure = pressure;
        this.date = date;
        this.humidity = humidity;
        if (sunrise == null) {
            throw new NullPointerException("Null sunrise");
        }
        this.sunrise = sunrise;
        this.windSpeed = windSpeed;
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        if (sunset == null) {
            throw new NullPointerException("Null sunset");
        }
        this.sunset = sunset;
        if (windDir == null) {
            throw new NullPointerException("Null windDir");
        }
        this.windDir = windDir;
    }

    @JsonProperty("description")
    @Override
    public String getDescription() {
        return description;
    }

    @JsonProperty("degree")
    @Override
    public String getDegree() {
        return degree;
    }

    /**
     * Jackson keys are snake case for city_id, wind_speed and wind_dir; every other key matches
     * its Java name.
     */
    @JsonProperty("city_id")
    @Override
    public int getCityId() {
        return cityId;
    }

    @JsonProperty("photo")
    @Override
    public String getPhoto() {
        return photo;
    }

    @JsonProperty("image")
    @Override
    public String getImage() {
        return image;
    }

    @JsonProperty("pressure")
    @Override
    public int getPressure() {
        return pressure;
    }

    @JsonProperty("date")
    @Override
    public long getDate() {
        return date;
    }

    @JsonProperty("humidity")
    @Override
    public int getHumidity() {
        return humidity;
    }

    @JsonProperty("sunrise")
    @Override
    public String getSunrise() {
        return sunrise;
    }

    @JsonProperty("wind_speed")
    @Override
    public int getWindSpeed() {
        return windSpeed;
    }

    @JsonProperty("city")
    @Override
    public String getCity() {
        return city;
    }

    @JsonProperty("url")
    @Override
    public String getUrl() {
        return url;
    }

    @JsonProperty("label")
    @Override
    public String getLabel() {
        return label;
    }

    @JsonProperty("sunset")
    @Override
    public String getSunset() {
        return sunset;
    }

    @JsonProperty("wind_dir")
    @Override
    public String getWindDir() {
        return windDir;
    }

    @Override
    public String toString() {
        return "InformersWeather{"
                + "description=" + description + ", "
                + "degree=" + degree + ", "
                + "cityId=" + cityId + ", "
                + "photo=" + photo + ", "
                + "image=" + image + ", "
                + "pressure=" + pressure + ", "
                + "date=" + date + ", "
                + "humidity=" + humidity + ", "
                + "sunrise=" + sunrise + ", "
                + "windSpeed=" + windSpeed + ", "
                + "city=" + city + ", "
                + "url=" + url + ", "
                + "label=" + label + ", "
                + "sunset=" + sunset + ", "
                + "windDir=" + windDir
                + "}";
    }

    /**
     * Accepts any InformersWeather and compares all fifteen values through its getters, strings
     * with equals and numbers with ==. The && chain stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InformersWeather) {
            InformersWeather that = (InformersWeather) o;
            return (this.description.equals(that.getDescription())
                    && this.degree.equals(that.getDegree())
                    && this.cityId == that.getCityId()
                    && this.photo.equals(that.getPhoto())
                    && this.image.equals(that.getImage())
                    && this.pressure == that.getPressure()
                    && this.date == that.getDate()
                    && this.humidity == that.getHumidity()
                    && this.sunrise.equals(that.getSunrise())
                    && this.windSpeed == that.getWindSpeed()
                    && this.city.equals(that.getCity())
                    && this.url.equals(that.getUrl())
                    && this.label.equals(that.getLabel())
                    && this.sunset.equals(that.getSunset())
                    && this.windDir.equals(that.getWindDir()));
        }
        return false;
    }

    /**
     * Each step multiplies h by 1000003 and XORs in the next property in declaration order, with
     * ints entering directly and strings through hashCode. Overflow wraps, and equal objects
     * produce equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= degree.hashCode();
        h *= 1000003;
        h ^= cityId;
        h *= 1000003;
        h ^= photo.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        h *= 1000003;
        h ^= pressure;
        h *= 1000003;
        // Folds date into 32 bits. For date -1 (all 64 bits set), date >>> 32 is 0xFFFFFFFF, the
        // XOR gives 0xFFFFFFFF00000000, and the low int bits kept by ^= are 0, so h is unchanged.
        h ^= (date >>> 32) ^ date;
        h *= 1000003;
        h ^= humidity;
        h *= 1000003;
        h ^= sunrise.hashCode();
        h *= 1000003;
        h ^= windSpeed;
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= label.hashCode();
        h *= 1000003;
        h ^= sunset.hashCode();
        h *= 1000003;
        h ^= windDir.hashCode();
        return h;
    }

    /**
     * Reads fifteen values in writeToParcel's order. Counting from 1, slots 3, 6, 8 and 10 hold
     * Integers and slot 7 holds a Long, all unboxed into primitives. Changing the order on one
     * side only makes a value fail its cast or land in the wrong parameter.
     */
    private AutoParcel_InformersWeather(Parcel in) {
        this(
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Long) in.readValue(CL),
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (Integer) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL),
            (String) in.readValue(CL)
        );
    }

    /**
     * writeValue boxes each int and the long and records its type, which is what lets the Parcel
     * constructor cast back to Integer and Long; flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(description);
        dest.writeValue(degree);
        dest.writeValue(cityId);
        dest.writeValue(photo);
        dest.writeValue(image);
        dest.writeValue(pressure);
        dest.writeValue(date);
        dest.writeValue(humidity);
        dest.writeValue(sunrise);
        dest.writeValue(windSpeed);
        dest.writeValue(city);
        dest.writeValue(url);
        dest.writeValue(label);
        dest.writeValue(sunset);
        dest.writeValue(windDir);
    }

    /**
     * Returns 0 because no value needs special marshalling, such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances; createFromParcel
     * delegates to the private Parcel constructor and newArray only allocates.
     */
    public static final Parcelable.Creator<AutoParcel_InformersWeather> CREATOR
            = new Parcelable.Creator<AutoParcel_InformersWeather>() {
        @Override
        public AutoParcel_InformersWeather createFromParcel(Parcel in) {
            return new AutoParcel_InformersWeather(in);
        }

        @Override
        public AutoParcel_InformersWeather[] newArray(int size) {
            return new AutoParcel_InformersWeather[size];
        }
    };

    /**
     * Holds each property until build(). set$ is the only record of what was set, because 0 is a
     * legal value for cityId, pressure, humidity, windSpeed and date.
     */
    static final class WeatherBuilder implements InformersWeather.Builder {
        private String description;
        private String degree;
        private int cityId;
        private String photo;
        private String image;
        private int pressure;
        private long date;
        private int humidity;
        private String sunrise;
        private int windSpeed;
        private String city;
        private String url;
        private String label;
        private String sunset;
        private String windDir;
        /**
         * Bit indexes follow the field declaration order, from 0 for description to 14 for
         * windDir, and match propertyNames in build(); for example, date is bit 6 and windSpeed is
         * bit 9.
         */
        private final BitSet set$ = new BitSet();
        WeatherBuilder(){
        }
        /**
         * Copies all fifteen properties through the setters, so every bit ends up set and build()
         * succeeds at once with a value equal to source.
         */
        WeatherBuilder(InformersWeather source){
            description(source.getDescription());
            degree(source.getDegree());
            cityId(source.getCityId());
            photo(source.getPhoto());
            image(source.getImage());
            pressure(source.getPressure());
            date(source.getDate());
            humidity(source.getHumidity());
            sunrise(source.getSunrise());
            windSpeed(source.getWindSpeed());
            city(source.getCity());
            url(source.getUrl());
            label(source.getLabel());
            sunset(source.getSunset());
            windDir(source.getWindDir());
        }
        @Override
        public InformersWeather.Builder description(String description) {
            this.description = description;
            set$.set(0);
            return this;
        }
        @Override
        public InformersWeather.Builder degree(String degree) {
            this.degree = degree;
            set$.set(1);
            return this;
        }
        @Override
        public InformersWeather.Builder cityId(int cityId) {
            this.cityId = cityId;
            set$.set(2);
            return this;
        }
        @Override
        public InformersWeather.Builder photo(String photo) {
            this.photo = photo;
            set$.set(3);
            return this;
        }
        @Override
        public InformersWeather.Builder image(String image) {
            this.image = image;
            set$.set(4);
            return this;
        }
        @Override
        public InformersWeather.Builder pressure(int pressure) {
            this.pressure = pressure;
            set$.set(5);
            return this;
        }
        @Override
        public InformersWeather.Builder date(long date) {
            this.date = date;
            set$.set(6);
            return this;
        }
        @Override
        public InformersWeather.Builder humidity(int humidity) {
            this.humidity = humidity;
            set$.set(7);
            return this;
        }
        @Override
        public InformersWeather.Builder sunrise(String sunrise) {
            this.sunrise = sunrise;
            set$.set(8);
            return this;
        }
        @Override
        public InformersWeather.Builder windSpeed(int windSpeed) {
            this.windSpeed = windSpeed;
            set$.set(9);
            return this;
        }
        @Override
        public InformersWeather.Builder city(String city) {
            this.city = city;
            set$.set(10);
            return this;
        }
        @Override
        public InformersWeather.Builder url(String url) {
            this.url = url;
            set$.set(11);
            return this;
        }
        @Override
        public InformersWeather.Builder label(String label) {
            this.label = label;
            set$.set(12);
            return this;
        }
        @Override
        public InformersWeather.Builder sunset(String sunset) {
            this.sunset = sunset;
            set$.set(13);
            return this;
        }
        @Override
        public InformersWeather.Builder windDir(String windDir) {
            this.windDir = windDir;
            set$.set(14);
            return this;
        }
        @Override
        public InformersWeather build() {
            // Throws before any constructor runs if any of the fifteen bits is clear. With
            // everything set except date and sunset, the message is "Missing required properties:
            // date sunset", with names listed in bit order.
            if (set$.cardinality() < 15) {
                String[] propertyNames = {"description","degree","cityId","photo","image","pressure","date","humidity","sunrise","windSpeed","city","url","label","sunset","windDir",};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 15; i++) {
                    if (!set$.get(i)) {
                        builder.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder.toString());
            }
            // Having all fifteen bits set does not guarantee non-null strings, so a setter that
            // received null still leads to the constructor's NullPointerException here.
            return new AutoParcel_InformersWeather(description, degree, cityId, photo, image, pressure, date, humidity, sunrise, windSpeed, city, url, label, sunset, windDir);
        }
    }
}
