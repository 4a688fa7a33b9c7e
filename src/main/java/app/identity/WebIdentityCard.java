package app.identity;

/**
 * One card of the user's identity data (a phone, an email or an address): its id and label.
 */
public abstract class WebIdentityCard {
    public final CardFieldValue label;
    public final int id;

    protected WebIdentityCard(CardFieldValue label, int id) {
        this.label = label;
        this.id = id;
    }

    public CardFieldValue fieldValue() {
        return label;
    }

    public int getId() {
        return id;
    }
}
