/*
 * States the city-select screen can be in: a result list with the selected city and a scroll flag,
 * an error with title and subtitle ints, or the Loading, Idle and NotFound markers. Result and
 * Error compare by value, so two states built from equal data are equal. The three markers do not
 * override equals, so they compare by identity and should be used through INSTANCE.
 */
package app.cityselect2;

import app.font.Intrinsics;
import cities.CityData;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class CitySelectState {

    public static final class Result extends CitySelectState {
        public final List<CityItem> cities;
        public final CityData selectedCity;
        public final boolean shouldScrollToTop;

        @SuppressWarnings("unchecked")
        public Result(List<? extends CityItem> cities, CityData selectedCity, boolean shouldScrollToTop) {
            super(null);
            // The cast stores the caller's list itself, not a copy, so later changes to that list
            // show through this state.
            this.cities = (List<CityItem>) cities;
            this.selectedCity = selectedCity;
            this.shouldScrollToTop = shouldScrollToTop;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            if(!(object instanceof Result)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.cities, ((Result)object).cities)) {
                return false;
            }
            // Equal only when cities, selectedCity and shouldScrollToTop all match.
            return Intrinsics.areEqual(this.selectedCity, ((Result)object).selectedCity) ? this.shouldScrollToTop == ((Result)object).shouldScrollToTop : false;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31 multiplier, and a null selectedCity contributes 0; with a null
            // city and the flag true, the hash is cities.hashCode() * 961 + 1.
            int result = this.cities.hashCode() * 0x1F;
            CityData city = this.selectedCity;
            result = (result + (city == null ? 0 : city.hashCode())) * 0x1F;
            return result + (this.shouldScrollToTop ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Result(cities=" + this.cities + ", selectedCity=" + this.selectedCity + ", shouldScrollToTop=" + this.shouldScrollToTop + ')';
        }
    }

    public static final class Error extends CitySelectState {
        public final int title;
        public final int subtitle;

        public Error(int title, int subtitle) {
            super(null);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            if(!(object instanceof Error)) {
                return false;
            }
            return this.title != ((Error)object).title ? false : this.subtitle == ((Error)object).subtitle;
        }

        @Override
        public int hashCode() {
            // For example, Error(2, 5) hashes to 2 * 31 + 5 = 67.
            return this.title * 0x1F + this.subtitle;
        }

        @Override
        public String toString() {
            return "Error(title=" + this.title + ", subtitle=" + this.subtitle + ')';
        }
    }

    public static final class Loading extends CitySelectState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    /**
     * Before the first load: the screen shows its initial progress.
     */
    public static final class Idle extends CitySelectState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class NotFound extends CitySelectState {
        public static final NotFound INSTANCE = new NotFound();

        public NotFound() {
            super(null);
        }
    }

    /**
     * Subclasses pass null here; the marker argument is ignored.
     */
    public CitySelectState(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public CitySelectState() {
    }
}
