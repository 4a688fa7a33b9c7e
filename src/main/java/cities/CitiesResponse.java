/*
 * Value holder for one page of city results: the page number, the total page count and that page's
 * cities. Equality, hashing and text all use these three fields.
 */
package cities;

import a.IframeSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import k1.AppRight;

public final class CitiesResponse {
    public final int currentPage;
    public final int pagesTotal;
    public final List<CityData> result;

    public CitiesResponse(int currentPage, int pagesTotal, List<CityData> result) {
        this.currentPage = currentPage;
        this.pagesTotal = pagesTotal;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CitiesResponse)) {
            return false;
        }
        CitiesResponse other = (CitiesResponse) o;
        if (currentPage != other.currentPage) {
            return false;
        }
        if (pagesTotal != other.pagesTotal) {
            return false;
        }
        // Intrinsics.areEqual tolerates null and otherwise uses List.equals, so two responses
        // match only when their lists hold equal cities in the same order.
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: currentPage 2 and pagesTotal 5 give (2*31+5)*31 = 2077, and
        // the list's hash is then added to that.
        int hash = (currentPage * 31 + pagesTotal) * 31;
        // Unlike equals, this needs a non-null result list.
        return result.hashCode() + hash;
    }

    @Override
    public String toString() {
        return AppRight.appendClosing(IframeSettings.newBuilder("CitiesResponseData(currentPage=").append(currentPage)
                .append(", pagesTotal=").append(pagesTotal).append(", result="), result, ')');
    }
}
