/*
 * Saves the owning IdentityFragment's current edit through its IdentityRepository when a menu item
 * is clicked. The fragment's type string picks the update call and the fields it sends, always
 * with fieldValue and cardId.
 */
package oo;

import android.view.MenuItem;

import app.identity.CardFieldValue;
import app.identity.City;
import app.identity.Country;

public final class ContactTypeMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final IdentityFragment owner;

    public ContactTypeMenuClickListener(IdentityFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        IdentityFragment owner = this.owner;
        CardFieldValue fieldValue = owner.fieldValue;
        // With no fieldValue nothing is saved, but the click still counts as handled.
        if (fieldValue != null) {
            // Saves the value that matches the card type being edited
            switch (owner.type) {
                case "phone":
                    owner.repository.updatePhone(fieldValue, owner.phone, owner.cardId);
                    break;
                case "email":
                    owner.repository.updateEmail(fieldValue, owner.email, owner.cardId);
                    break;
                // This branch reads country.id and city.id, so both must be set before the click.
                case "address":
                    IdentityRepository repository = owner.repository;
                    String address = owner.address;
                    Country country = owner.country;
                    int countryId = country.id;
                    City city = owner.city;
                    repository.updateAddress(fieldValue, address, countryId, city.id, owner.postalCode, owner.cardId);
                    break;
            }
        }
        // True marks the click as consumed, even when the type matched no case.
        return true;
    }
}
