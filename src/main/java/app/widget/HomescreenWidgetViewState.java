/*
 * Immutable value types for what a home-screen widget shows: the shared WidgetViewState plus a
 * weather description and background. Both classes compare field by field, so two states built
 * from the same values are equal, and toString lists every field.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;

public final class HomescreenWidgetViewState {
    public final WidgetViewState widgetViewState;
    public final HomescreenWeatherViewState homescreenWeather;

    public HomescreenWidgetViewState(WidgetViewState widgetViewState, HomescreenWeatherViewState homescreenWeather) {
        this.widgetViewState = widgetViewState;
        this.homescreenWeather = homescreenWeather;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomescreenWidgetViewState)) return false;
        final HomescreenWidgetViewState that = (HomescreenWidgetViewState) other;
        // Intrinsics.areEqual is null-safe, so either part may be null; two states with both parts
        // null are equal.
        if (!Intrinsics.areEqual(this.widgetViewState, that.widgetViewState)) return false;
        if (!Intrinsics.areEqual(this.homescreenWeather, that.homescreenWeather)) return false;
        return true;
    }

    public int hashCode() {
        // A null part counts as 0, e.g. both parts null give 0 * 31 + 0 = 0.
        int result = this.widgetViewState == null ? 0 : this.widgetViewState.hashCode();
        result = result * 31 + (this.homescreenWeather != null ? this.homescreenWeather.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "HomescreenWidgetViewState(widgetViewState=" + this.widgetViewState + ", homescreenWeather=" + this.homescreenWeather + ')';
    }

    public static final class HomescreenWeatherViewState {
        public final String description;
        public final int background;


        /**
         * description must be non-null, which lets equals and hashCode use it without null checks;
         * background is a plain int compared by value.
         */
        public HomescreenWeatherViewState(String description, int background) {
            Intrinsics.checkNotNullParameter(description, "description");
            this.description = description;
            this.background = background;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof HomescreenWeatherViewState)) return false;
            final HomescreenWeatherViewState that = (HomescreenWeatherViewState) other;
            if (!Intrinsics.areEqual(this.description, that.description)) return false;
            if (this.background != that.background) return false;
            return true;
        }

        public int hashCode() {
            int result = this.description.hashCode();
            // E.g. a description hashing to 2 with background 5 gives 2 * 31 + 5 = 67.
            result = result * 31 + this.background;
            return result;
        }

        public String toString() {
            return "HomescreenWeatherViewState(description=" + this.description + ", background=" + this.background + ')';
        }
    }

}
