/*
 * Immutable record of one city: a numeric id plus name, country and region strings. Equality and
 * hashing are both built from all four fields, and the text form starts with CityData(id=.
 */
package cities;

import a.HashCodes;
import a.IframeSettings;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

public final class CityData {
    public final int cityId;
    public final String name;
    public final String country;
    public final String region;

    public CityData(int cityId, String name, String country, String region) {
        this.cityId = cityId;
        this.name = name;
        this.country = country;
        this.region = region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CityData)) {
            return false;
        }
        CityData other = (CityData) o;
        if (cityId != other.cityId) {
            return false;
        }
        // The string fields are compared with areEqual, so two cities that both have a null name,
        // country or region still count as equal.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(country, other.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(region, other.region)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: cityId 7 starts the hash at 7*31 = 217, and the name is then folded in by
        // HashCodes.combine.
        int hash = cityId * 31;
        int withName = HashCodes.combine(name, hash, 31);
        String country = this.country;
        // A null country counts as 0, so for a combined value w this step gives (w+0)*31.
        int withCountry = (withName + (country == null ? 0 : country.hashCode())) * 31;
        String region = this.region;
        // A null region also adds 0, which leaves the total equal to withCountry.
        return withCountry + (region != null ? region.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringBuilders.appendClosing(IframeSettings.newBuilder("CityData(id=").append(cityId).append(", name=")
                .append(name).append(", country=").append(country).append(", region="), region, ')');
    }
}
