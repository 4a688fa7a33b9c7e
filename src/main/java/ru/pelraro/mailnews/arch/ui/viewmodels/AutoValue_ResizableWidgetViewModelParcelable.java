package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.CurrencyParcelable;
import ru.pelraro.mailnews.arch.models.WeatherParcelable;

/**
 * Parcelable form of the resizable widget's display state: three currency lists, a weather list, a
 * column count, an alpha value and three display flags. writeToParcel writes the nine values in a
 * fixed order, and the private Parcel constructor reads them back in that same order, so any added
 * field must go into both places at the same position. CREATOR routes through readInstance.
 */
final class AutoValue_ResizableWidgetViewModelParcelable extends $AutoValue_ResizableWidgetViewModelParcelable {

    /**
     * Used by readValue to find CurrencyParcelable and WeatherParcelable for the list elements.
     */
    private static final ClassLoader classLoader =
        AutoValue_ResizableWidgetViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_ResizableWidgetViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_ResizableWidgetViewModelParcelable>() {
            @Override
            public AutoValue_ResizableWidgetViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_ResizableWidgetViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_ResizableWidgetViewModelParcelable(final List<CurrencyParcelable> currencies, final List<CurrencyParcelable> currencyRates, final List<CurrencyParcelable> currencyTrends, final List<WeatherParcelable> weather, final int columns, final Float alpha, final Boolean showTitle, final Boolean showDate, final Boolean showIcon) {
        super(currencies, currencyRates, currencyTrends, weather, columns, alpha, showTitle, showDate, showIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getCurrencies());
        out.writeValue(getCurrencyRates());
        out.writeValue(getCurrencyTrends());
        out.writeValue(getWeather());
        // The int columns value is boxed to Integer here, so on read it comes back as a non-null
        // Integer.
        out.writeValue(getColumns());
        // alpha and the three flags are boxed, so a null in any of them round-trips as null.
        out.writeValue(getAlpha());
        out.writeValue(isShowTitle());
        out.writeValue(isShowDate());
        out.writeValue(isShowIcon());
    }

    private AutoValue_ResizableWidgetViewModelParcelable(Parcel in) {
        this(
            (List<CurrencyParcelable>) in.readValue(classLoader),
            (List<CurrencyParcelable>) in.readValue(classLoader),
            (List<CurrencyParcelable>) in.readValue(classLoader),
            (List<WeatherParcelable>) in.readValue(classLoader),
            (Integer) in.readValue(classLoader),
            (Float) in.readValue(classLoader),
            (Boolean) in.readValue(classLoader),
            (Boolean) in.readValue(classLoader),
            (Boolean) in.readValue(classLoader));
    }

    static AutoValue_ResizableWidgetViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_ResizableWidgetViewModelParcelable(in);
    }

    static AutoValue_ResizableWidgetViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_ResizableWidgetViewModelParcelable[size];
    }

}
