/*
 * Holds one currency quote for display: a link, the current rate, a title, the currency, the
 * change in rate, its sign and the icon that shows that sign. The constructor can choose the icon
 * from a bit mask. equals, hashCode and toString cover all seven fields in declaration order.
 */
package app.currency;

import a.f_2;

import app.font.e_2;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class CurrencyData {
    public final String url;
    public final float rate;
    public final String currencyTitle;
    public final Currency currencyType;
    public final float rateDiff;
    public final boolean diffIsMinus;
    public final int diffIcon;

    public CurrencyData(String url, float rate, String currencyTitle, Currency currencyType, float rateDiff, boolean diffIsMinus, int diffIcon, int mask) {
        // When bit 64 of mask is set, the passed diffIcon is ignored and the icon follows
        // diffIsMinus. For example, mask 64 with diffIsMinus true stores ic_currency_decrement,
        // and with false stores ic_currency_increment; mask 0 keeps diffIcon as given.
        int icon = (mask & 64) != 0 ? diffIsMinus ? R.drawable.ic_currency_decrement : R.drawable.ic_currency_increment : diffIcon;
        // The Kotlin intrinsic throws before any field is assigned if url or currencyType is null.
        // currencyTitle is not checked and may be null.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(currencyType, "currencyType");
        this.url = url;
        this.rate = rate;
        this.currencyTitle = currencyTitle;
        this.currencyType = currencyType;
        this.rateDiff = rateDiff;
        this.diffIsMinus = diffIsMinus;
        this.diffIcon = icon;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CurrencyData)) {
            return false;
        }
        CurrencyData currencyData = (CurrencyData) object;
        if (!Intrinsics.areEqual(this.url, currencyData.url)) {
            return false;
        }
        // Both rate and rateDiff are boxed and passed to a helper rather than compared with ==.
        if (!e_2.b(Float.valueOf(this.rate), Float.valueOf(currencyData.rate))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currencyTitle, currencyData.currencyTitle)) {
            return false;
        }
        if (this.currencyType != currencyData.currencyType) {
            return false;
        }
        if (!e_2.b(Float.valueOf(this.rateDiff), Float.valueOf(currencyData.rateDiff))) {
            return false;
        }
        if (this.diffIsMinus != currencyData.diffIsMinus) {
            return false;
        }
        return this.diffIcon == currencyData.diffIcon;
    }

    @Override
    public int hashCode() {
        int i = this.url.hashCode() * 31;
        // url and currencyType are used without null checks because the constructor rejects null
        // for both. The inner helper calls take the running value and 31, in the order url, rate,
        // currencyTitle, currencyType, rateDiff. The outer step adds 1 when diffIsMinus is true,
        // multiplies by 31 and adds diffIcon.
        return (n1.a_2.a(this.rateDiff, (this.currencyType.hashCode() + a.a_2.a(this.currencyTitle, n1.a_2.a(this.rate, i, 31), 31)) * 31, 31) + (this.diffIsMinus ? 1 : 0)) * 31 + this.diffIcon;
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("CurrencyData(url=");
        builder.append(this.url);
        builder.append(", rate=");
        builder.append(this.rate);
        builder.append(", currencyTitle=");
        builder.append(this.currencyTitle);
        builder.append(", currencyType=");
        builder.append(this.currencyType);
        builder.append(", rateDiff=");
        builder.append(this.rateDiff);
        builder.append(", diffIsMinus=");
        builder.append(this.diffIsMinus);
        builder.append(", diffIcon=");
        return f0.b_2.a(builder, this.diffIcon, ')');
    }
}
