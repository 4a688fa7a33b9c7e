/*
 * Carries one weather reading for display: temperature text, city, image, link and description. It
 * gives value-based equals, hashCode and toString over all five fields in declaration order.
 */
package app.currency;

import a.f_2;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherData {
    public final String degrees;
    public final String city;
    public final String image;
    public final String url;
    public final String description;

    public WeatherData(String degrees, String city, String image, String url, String description) {
        // The Kotlin intrinsic throws if degrees, image or url is null. city and description are
        // not checked and may be null.
        Intrinsics.checkNotNullParameter(degrees, "degrees");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(url, "url");
        this.degrees = degrees;
        this.city = city;
        this.image = image;
        this.url = url;
        this.description = description;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WeatherData)) {
            return false;
        }
        WeatherData weatherData = (WeatherData) object;
        // Compares the fields in declaration order with a null-aware equality and returns false at
        // the first mismatch.
        if (!Intrinsics.areEqual(this.degrees, weatherData.degrees)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, weatherData.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, weatherData.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, weatherData.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, weatherData.description);
    }

    @Override
    public int hashCode() {
        // degrees is dereferenced directly because the constructor guarantees it is non-null. A
        // null description adds 0. city, image and url go through nested helper calls that take
        // the running value and 31, from degrees outward.
        return (this.description == null ? 0 : this.description.hashCode()) + a.a_2.a(this.url, a.a_2.a(this.image, a.a_2.a(this.city, this.degrees.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("WeatherData(degrees=");
        builder.append(this.degrees);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", description=");
        // description may be null, so it is handed to a helper together with the closing
        // parenthesis.
        return xb.a_2.a(builder, this.description, ')');
    }
}
