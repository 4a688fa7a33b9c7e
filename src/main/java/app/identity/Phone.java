/*
 * Phone card of the identity data, compared by value.
 */
package app.identity;

import java.util.Objects;

/** A phone card: the number under its label. */
public final class Phone extends WebIdentityCard {
    public final String phoneNumber;

    public Phone(CardFieldValue label, String phoneNumber, int id) {
        super(label, id);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another Phone with the same id, label (label id and name) and number.
        // hashCode hashes those same fields, so equal cards hash alike.
        return other instanceof Phone && id == ((Phone) other).id && Objects.equals(label, ((Phone) other).label)
                && Objects.equals(phoneNumber, ((Phone) other).phoneNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, phoneNumber, id);
    }
}
