package oo;

import java.util.List;

import app.identity.CardFieldValue;
import app.identity.WebIdentityCard;

/**
 * Where the identity card screen (IdentityFragment) sends its choices: the card picked for the
 * mini app, a whole card of one type, or one labelled phone, email or address card (cardId 0 for
 * a new one).
 */
public interface IdentityRepository {

    /** The card picked; null when the screen has no card data. */
    void select(WebIdentityCard card);

    void saveCard(String type, List<CardFieldValue> fields);

    void updatePhone(CardFieldValue label, String phone, int cardId);

    void updateEmail(CardFieldValue label, String email, int cardId);

    void updateAddress(CardFieldValue label, String address, int countryId, int cityId, String postalCode, int cardId);
}
