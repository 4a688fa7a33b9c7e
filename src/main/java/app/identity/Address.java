package app.identity;

import java.util.Objects;

/**
 * An address card: the full address, postal code and the part the user typed, under its label;
 * rangeStart/rangeEnd are the country and city ids it lies in.
 */
public final class Address extends WebIdentityCard {
    public final String fullAddress;
    public final String postalCode;
    public final String specifiedAddress;
    public final int rangeStart;
    public final int rangeEnd;

    public Address(CardFieldValue label, String fullAddress, String postalCode, String specifiedAddress, int id, int rangeStart, int rangeEnd) {
        super(label, id);
        this.fullAddress = fullAddress;
        this.postalCode = postalCode;
        this.specifiedAddress = specifiedAddress;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Address)) return false;
        Address a = (Address) other;
        return id == a.id && rangeStart == a.rangeStart && rangeEnd == a.rangeEnd && Objects.equals(label, a.label)
                && Objects.equals(fullAddress, a.fullAddress) && Objects.equals(postalCode, a.postalCode)
                && Objects.equals(specifiedAddress, a.specifiedAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, fullAddress, postalCode, specifiedAddress, id, rangeStart, rangeEnd);
    }
}
