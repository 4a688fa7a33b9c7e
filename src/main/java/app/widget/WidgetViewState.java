/*
 * Immutable value types for the widget's content: optional weather and currency parts plus a flag
 * for the home-screen search field. Each nested type holds values ready for display, compares
 * every field in equals, builds hashCode by combining its fields and lists them in toString, so a
 * state rebuilt from the same values equals the old one.
 */
package app.widget;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetViewState {
    /**
     * weather and currencies are not null-checked; equals and hashCode treat a null part as a
     * valid value distinct from any non-null one.
     */
    public final WeatherViewState weather;
    public final CurrenciesViewState currencies;
    public final boolean isHomescreenSearchFieldViewShown;

    public WidgetViewState(WeatherViewState weather, CurrenciesViewState currencies, boolean isHomescreenSearchFieldViewShown) {
        this.weather = weather;
        this.currencies = currencies;
        this.isHomescreenSearchFieldViewShown = isHomescreenSearchFieldViewShown;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WidgetViewState)) return false;
        final WidgetViewState that = (WidgetViewState) other;
        if (!Intrinsics.areEqual(this.weather, that.weather)) return false;
        if (!Intrinsics.areEqual(this.currencies, that.currencies)) return false;
        if (this.isHomescreenSearchFieldViewShown != that.isHomescreenSearchFieldViewShown) return false;
        return true;
    }

    public int hashCode() {
        int result = this.weather == null ? 0 : this.weather.hashCode();
        result = result * 31 + (this.currencies != null ? this.currencies.hashCode() : 0);
        // The flag adds 1 or 0, e.g. weather and currencies null with the flag set gives (0 * 31 +
        // 0) * 31 + 1 = 1.
        result = result * 31 + (this.isHomescreenSearchFieldViewShown ? 1 : 0);
        return result;
    }

    public String toString() {
        return "WidgetViewState(weather=" + this.weather + ", currencies=" + this.currencies + ", isHomescreenSearchFieldViewShown=" + this.isHomescreenSearchFieldViewShown + ')';
    }

    public static final class WeatherViewState {
        public final String temperature;
        public final Bitmap icon;
        public final String city;

        /**
         * temperature and city must be non-null and are used directly by hashCode; icon may be
         * null.
         */
        public WeatherViewState(String temperature, Bitmap icon, String city) {
            Intrinsics.checkNotNullParameter(temperature, "temperature");
            Intrinsics.checkNotNullParameter(city, "city");
            this.temperature = temperature;
            this.icon = icon;
            this.city = city;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof WeatherViewState)) return false;
            final WeatherViewState that = (WeatherViewState) other;
            if (!Intrinsics.areEqual(this.temperature, that.temperature)) return false;
            // A null icon equals only another null icon.
            if (!Intrinsics.areEqual(this.icon, that.icon)) return false;
            if (!Intrinsics.areEqual(this.city, that.city)) return false;
            return true;
        }

        public int hashCode() {
            int result = this.temperature.hashCode();
            // A null icon contributes 0, e.g. temperature hash 3, no icon and city hash 4 give (3
            // * 31 + 0) * 31 + 4 = 2887.
            result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
            result = result * 31 + this.city.hashCode();
            return result;
        }

        public String toString() {
            return "WeatherViewState(temperature=" + this.temperature + ", icon=" + this.icon + ", city=" + this.city + ')';
        }
    }

    public static final class CurrenciesViewState {
        public final CurrencyViewState usd;
        public final CurrencyViewState eur;

        /**
         * The constructor rejects a null usd or eur, so a built instance always holds both, and
         * equals and hashCode rely on that.
         */
        public CurrenciesViewState(CurrencyViewState usd, CurrencyViewState eur) {
            Intrinsics.checkNotNullParameter(usd, "usd");
            Intrinsics.checkNotNullParameter(eur, "eur");
            this.usd = usd;
            this.eur = eur;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CurrenciesViewState)) return false;
            final CurrenciesViewState that = (CurrenciesViewState) other;
            if (!Intrinsics.areEqual(this.usd, that.usd)) return false;
            if (!Intrinsics.areEqual(this.eur, that.eur)) return false;
            return true;
        }

        public int hashCode() {
            int result = this.usd.hashCode();
            // E.g. usd hashing to 10 and eur to 7 gives 10 * 31 + 7 = 317.
            result = result * 31 + this.eur.hashCode();
            return result;
        }

        public String toString() {
            return "CurrenciesViewState(usd=" + this.usd + ", eur=" + this.eur + ')';
        }

        /**
         * One currency row: a title, a rate text, an int icon and a url; title and url are checked
         * non-null, while rate may be null.
         */
        public static final class CurrencyViewState {
            public final String title;
            public final String rate;
            public final int icon;
            public final String url;

            public CurrencyViewState(String title, String rate, int icon, String url) {
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(url, "url");
                this.title = title;
                this.rate = rate;
                this.icon = icon;
                this.url = url;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof CurrencyViewState)) return false;
                final CurrencyViewState that = (CurrencyViewState) other;
                if (!Intrinsics.areEqual(this.title, that.title)) return false;
                // rate may be null, and areEqual treats two nulls as equal.
                if (!Intrinsics.areEqual(this.rate, that.rate)) return false;
                if (this.icon != that.icon) return false;
                if (!Intrinsics.areEqual(this.url, that.url)) return false;
                return true;
            }

            public int hashCode() {
                int result = this.title.hashCode();
                // The rate step passes rate, the running hash times 31 and 31 to a.a_2.a, then
                // adds the icon int before url is mixed in.
                result = a.a_2.a(this.rate, result * 31, 31) + this.icon;
                result = result * 31 + this.url.hashCode();
                return result;
            }

            public String toString() {
                return "CurrencyViewState(title=" + this.title + ", rate=" + this.rate + ", icon=" + this.icon + ", url=" + this.url + ')';
            }
        }
    }

}
