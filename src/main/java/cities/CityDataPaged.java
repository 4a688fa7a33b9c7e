/*
 * Pairs one loaded list of cities with a flag saying whether another page follows, as a value
 * object with field-wise equality, hash and text.
 */
package cities;

import a.IframeSettings;

import androidx.recyclerview.widget.u_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CityDataPaged {
    public final List<CityData> items;
    public final boolean hasNextPage;

    public CityDataPaged(List<CityData> items, boolean hasNextPage) {
        this.items = items;
        this.hasNextPage = hasNextPage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CityDataPaged)) {
            return false;
        }
        CityDataPaged other = (CityDataPaged) o;
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        return hasNextPage == other.hasNextPage;
    }

    @Override
    public int hashCode() {
        // items must be non-null here. When the flag is true it adds 1, otherwise 0: an items hash
        // of 10 with a next page gives 10*31+1 = 311.
        int hash = items.hashCode() * 31;
        int flag = this.hasNextPage ? 1 : 0;
        return hash + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        return u_2.a(IframeSettings.newBuilder("CityDataPaged(items=").append(items).append(", hasNextPage="),
                hasNextPage, ')');
    }
}
