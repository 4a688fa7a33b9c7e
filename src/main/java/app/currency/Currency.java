/*
 * Lists the supported currencies and lets a caller find one by its string code. Each entry pairs
 * an internal index, a string code and the drawable resource for its icon.
 */
package app.currency;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Доступные валюты
 */
public enum Currency {
    /**
     * Доллар
     */
    USD(1, "USD", R.drawable.ic_currency_dollar),

    /**
     * Евро
     */
    EUR(2, "EUR", R.drawable.ic_currency_euro),

    /**
     * Валюта не определена
     */
    UNDEFINED(-1, "", -1);


    private final int internalIndex;
    private final String stringValue;
    private final int iconResId;

    /**
     * UNDEFINED passes -1 as both its index and its icon id. These values sit outside the positive
     * ones used by USD and EUR, so callers can tell it apart from a real currency.
     */
    Currency(int internalIndex, String stringValue, int iconResId) {
        this.internalIndex = internalIndex;
        this.stringValue = stringValue;
        this.iconResId = iconResId;
    }

    public final int getIconResId() {
        return iconResId;
    }

    public final int getInternalIndex() {
        return internalIndex;
    }

    public final String getStringValue() {
        return stringValue;
    }

    public static final CurrencyCompanion Companion = new CurrencyCompanion(null);
    public static final class CurrencyCompanion {
        public CurrencyCompanion(DefaultConstructorMarker $constructor_marker) {
        }

        /**
         * Scans values() in declaration order and returns the first currency whose code equals
         * value, using a null-aware comparison. If no code matches, it returns null, so a null
         * value also gets null because every code is non-null.
         */
        public final Currency fromStringValue(String value) {
            for (Currency currency : Currency.values()) {
                if (Intrinsics.areEqual(currency.getStringValue(), value)) {
                    return currency;
                }
            }
            return null;
        }
    }
}
