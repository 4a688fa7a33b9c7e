/*
 * Value type for one location fix: time, accuracy, coordinates and a non-null extra text; equals,
 * hashCode and toString each cover all five fields.
 */
package app.geolocation;

import app.font.Intrinsics;
import app.format.StringFinisher;
import app.hashing.HashMixer;
import app.text.StringBuilders;

import java.util.Date;

public final class LocationInfo {
    public final Date date;
    public final float accuracy;
    public final double latitude;
    public final double longitude;
    public final String extra;

    public LocationInfo(Date date, float accuracy, double latitude, double longitude, String extra) {
        // Only extra is checked for null here.
        Intrinsics.checkNotNullParameter(extra, "extra");
        this.date = date;
        this.accuracy = accuracy;
        this.latitude = latitude;
        this.longitude = longitude;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationInfo)) {
            return false;
        }
        LocationInfo other = (LocationInfo) o;
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(accuracy, other.accuracy)) {
            return false;
        }
        if (!Intrinsics.areEqual(latitude, other.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(longitude, other.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(extra, other.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = date.hashCode() * 31;
        int withAccuracy = HashMixer.mixFloat(accuracy, hash, 31);
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);
        // Each double folds to an int by XORing its high and low 32 bits, as Double.hashCode does:
        // 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000 = 1072693248. The result is ((mixed +
        // latitude hash) * 31 + longitude hash) * 31 + extra hash.
        return extra.hashCode() + ((withAccuracy + (int) (latitudeBits ^ latitudeBits >>> 32)) * 31
                + (int) (longitudeBits ^ longitudeBits >>> 32)) * 31;
    }

    @Override
    public String toString() {
        // Lists every field in the form Location(date=..., accuracy=..., latitude=...,
        // longitude=..., extra=...), with extra and the closing ')' handed to
        // StringFinisher.finish.
        return StringFinisher.finish(StringBuilders.of("Location(date=").append(date).append(", accuracy=")
                .append(accuracy).append(", latitude=").append(latitude).append(", longitude=").append(longitude)
                .append(", extra="), extra, ')');
    }
}
