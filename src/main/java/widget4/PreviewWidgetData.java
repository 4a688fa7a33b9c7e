/*
 * Holds the text and drawable resource ids for the search widget's weather and currency preview,
 * with equals, hashCode and toString over all twelve fields. copy builds a changed instance: a bit
 * mask picks which fields keep this object's values, then the string fields are null-checked and a
 * new object is built. DEFAULT is a ready sample made from fixed strings and drawables.
 */
package widget4;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class PreviewWidgetData {
    public static final PreviewWidgetData NONE = null;
    /**
     * Arguments follow constructor order, so the down arrow goes to eurArrow and the up arrow to
     * usdArrow, since eurArrow comes before usdArrow there.
     */
    public static final PreviewWidgetData DEFAULT = new PreviewWidgetData("15˚", "Облачно, возможны осадки в виде фрикаделек", "Москва", "USD", "EUR", "24,73", "35,56", R.drawable.ic_weather_5, R.drawable.searchwidget_ic_widget_arrow_down, R.drawable.searchwidget_ic_widget_arrow_up, R.drawable.searchwidget_background_widget_top_blue, R.drawable.searchwidget_background_widget_top_blue_full_rounded);
    /**
     * The int fields hold Android drawable resource ids, as DEFAULT shows.
     */
    public final int background;
    public final int backgroundFullRounded;
    public final String eurTitle;
    public final int eurArrow;
    public final String eurValue;
    public final int usdArrow;
    public final String usdTitle;
    public final int weatherIcon;
    public final String weatherTemperature;
    public final String weatherDescription;
    public final String weatherCity;
    public final String usdValue;

    /**
     * Each mask bit, in parameter order from 1 for weatherTemperature up to 2048 for
     * backgroundFullRounded, makes the result keep this object's field and ignore the passed
     * value. Example: mask 4095 minus 32, that is 4063, keeps every field but usdValue, which
     * takes the passed string; mask 0 takes every passed value.
     */
    public static PreviewWidgetData copy(PreviewWidgetData previewWidgetData, String weatherTemperature, String weatherDescription, String weatherCity, String usdTitle, String eurTitle, String usdValue, String eurValue, int weatherIcon, int eurArrow, int usdArrow, int background, int backgroundFullRounded, int mask) {
        if ((mask & 1) != 0) {
            weatherTemperature = previewWidgetData.weatherTemperature;
        }
        if ((mask & 2) != 0) {
            weatherDescription = previewWidgetData.weatherDescription;
        }
        if ((mask & 4) != 0) {
            weatherCity = previewWidgetData.weatherCity;
        }
        // Masked titles keep the current value; unmasked titles take the passed ones
        usdTitle = (mask & 8) != 0 ? previewWidgetData.usdTitle : usdTitle;
        eurTitle = (mask & 16) != 0 ? previewWidgetData.eurTitle : eurTitle;
        if ((mask & 32) != 0) {
            usdValue = previewWidgetData.usdValue;
        }
        if ((mask & 64) != 0) {
            eurValue = previewWidgetData.eurValue;
        }
        if ((mask & 128) != 0) {
            weatherIcon = previewWidgetData.weatherIcon;
        }
        if ((mask & 256) != 0) {
            eurArrow = previewWidgetData.eurArrow;
        }
        if ((mask & 512) != 0) {
            usdArrow = previewWidgetData.usdArrow;
        }
        if ((mask & 1024) != 0) {
            background = previewWidgetData.background;
        }
        if ((mask & 2048) != 0) {
            backgroundFullRounded = previewWidgetData.backgroundFullRounded;
        }
        // These checks run after the mask merge, so a null passed for a kept field does no harm,
        // but a null string in any field taken from the arguments throws here before anything is
        // built.
        Intrinsics.checkNotNullParameter(weatherTemperature, "weatherTemperature");
        Intrinsics.checkNotNullParameter(weatherDescription, "weatherDescription");
        Intrinsics.checkNotNullParameter(weatherCity, "weatherCity");
        Intrinsics.checkNotNullParameter(usdTitle, "usdTitle");
        Intrinsics.checkNotNullParameter(eurTitle, "eurTitle");
        Intrinsics.checkNotNullParameter(usdValue, "usdValue");
        Intrinsics.checkNotNullParameter(eurValue, "eurValue");
        // Constructor order differs from the field declarations; eurArrow precedes usdArrow and
        // both are ints, so swapping them still compiles.
        return new PreviewWidgetData(weatherTemperature, weatherDescription, weatherCity, usdTitle, eurTitle, usdValue, eurValue, weatherIcon, eurArrow, usdArrow, background, backgroundFullRounded);
    }

    @Override
    public java.lang.String toString() {
        // Lists all twelve fields in constructor order; the ints print as raw resource ids.
        StringBuilder builder = a.f_2.a("PreviewWidgetData(weatherTemperature=");
        builder.append(this.weatherTemperature);
        builder.append(", weatherDescription=");
        builder.append(this.weatherDescription);
        builder.append(", weatherCity=");
        builder.append(this.weatherCity);
        builder.append(", usdTitle=");
        builder.append(this.usdTitle);
        builder.append(", eurTitle=");
        builder.append(this.eurTitle);
        builder.append(", usdValue=");
        builder.append(this.usdValue);
        builder.append(", eurValue=");
        builder.append(this.eurValue);
        builder.append(", weatherIcon=");
        builder.append(this.weatherIcon);
        builder.append(", eurArrow=");
        builder.append(this.eurArrow);
        builder.append(", usdArrow=");
        builder.append(this.usdArrow);
        builder.append(", background=");
        builder.append(this.background);
        builder.append(", backgroundFullRounded=");
        builder.append(this.backgroundFullRounded);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The seven strings are folded in constructor order through a.a_2.a, starting from
        // weatherTemperature's hash times 31.
        int hash = a.a_2.a(this.eurValue, a.a_2.a(this.usdValue, a.a_2.a(this.eurTitle, a.a_2.a(this.usdTitle, a.a_2.a(this.weatherCity, a.a_2.a(this.weatherDescription, this.weatherTemperature.hashCode() * 31, 31), 31), 31), 31), 31), 31);
        // Each int is then added and the sum multiplied by 31, except after the last; a field
        // added to the class must be added here and in equals, toString, copy and the constructor
        // together.
        return ((((hash + this.weatherIcon) * 31 + this.eurArrow) * 31 + this.usdArrow) * 31 + this.background) * 31 + this.backgroundFullRounded;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        // Compares field by field and stops at the first difference; strings use
        // Intrinsics.areEqual, which also treats two nulls as equal, and ints use ==.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewWidgetData)) {
            return false;
        }
        PreviewWidgetData previewWidgetData = (PreviewWidgetData) obj;
        if (!Intrinsics.areEqual(this.weatherTemperature, previewWidgetData.weatherTemperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherDescription, previewWidgetData.weatherDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weatherCity, previewWidgetData.weatherCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usdTitle, previewWidgetData.usdTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eurTitle, previewWidgetData.eurTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usdValue, previewWidgetData.usdValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eurValue, previewWidgetData.eurValue)) {
            return false;
        }
        if (this.weatherIcon != previewWidgetData.weatherIcon) {
            return false;
        }
        if (this.eurArrow != previewWidgetData.eurArrow) {
            return false;
        }
        if (this.usdArrow != previewWidgetData.usdArrow) {
            return false;
        }
        if (this.background != previewWidgetData.background) {
            return false;
        }
        return this.backgroundFullRounded == previewWidgetData.backgroundFullRounded;
    }

    /**
     * Stores the arguments without null checks; copy is where non-null strings are enforced.
     */
    public PreviewWidgetData(String weatherTemperature, String weatherDescription, String weatherCity, String usdTitle, String eurTitle, String usdValue, String eurValue, int weatherIcon, int eurArrow, int usdArrow, int background, int backgroundFullRounded) {
        this.weatherTemperature = weatherTemperature;
        this.weatherDescription = weatherDescription;
        this.weatherCity = weatherCity;
        this.usdTitle = usdTitle;
        this.eurTitle = eurTitle;
        this.usdValue = usdValue;
        this.eurValue = eurValue;
        this.weatherIcon = weatherIcon;
        this.eurArrow = eurArrow;
        this.usdArrow = usdArrow;
        this.background = background;
        this.backgroundFullRounded = backgroundFullRounded;
    }
}
