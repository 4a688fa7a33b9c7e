package oo;

import androidx.fragment.app.Fragment;

import app.identity.CardFieldValue;
import app.identity.City;
import app.identity.Country;
import app.identity.WebIdentityCardData;

/**
 * The identity card screen's state as its click handlers read it: the card type being edited
 * ("phone", "email" or "address"), the card's id, its label and the values typed so far, and the
 * repository they are sent to. The screen itself closes, redraws and handles its button.
 */
public abstract class IdentityFragment {
    public final Fragment fragment;
    public final IdentityRepository repository;
    public WebIdentityCardData cardData;
    public String type;
    public int cardId;
    public CardFieldValue fieldValue;
    public String phone;
    public String email;
    public String address;
    public Country country;
    public City city;
    public String postalCode;

    protected IdentityFragment(Fragment fragment, IdentityRepository repository) {
        this.fragment = fragment;
        this.repository = repository;
    }

    /** Leaves the screen. */
    public abstract void close();

    /** Redraws the fields and the button from the values above. */
    public abstract void updateState();

    /** The screen's main button: saves the card. */
    public abstract void onButtonClick();
}
