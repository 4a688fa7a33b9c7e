/*
 * Wraps IdentityFragment's setCountry as a one-argument Kotlin function reference, so a country
 * choice can be passed on as a callback. When it is called with a Country, it first deals with the
 * fragment under the identity_dialog_country tag. It then stores the country, clears the city,
 * refreshes the adapter's card helper and updates the fragment's state.
 */
package oo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m_2;

import kotlin.Unit;
import app.identity.Country;
import rs.l_2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SetCountryFunction extends FunctionReferenceImpl implements l_2 {

    public SetCountryFunction(Object identityFragment) {
        // Arity 1, with the fragment bound as receiver; b casts the receiver back to
        // IdentityFragment.
        super(1, identityFragment, IdentityFragment.class, "setCountry", "setCountry(Lcom/vk/superapp/api/dto/identity/WebCountry;)V", 0);
    }

    @Override
    public final Object b(Object input) {
        Country country = (Country) input;
        IdentityFragment identityFragment = (IdentityFragment) receiver;
        FragmentActivity activity = identityFragment.fragment.W1();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // Closes the country picker dialog if it is shown
                Fragment fragment = supportFragmentManager.G("identity_dialog_country");
                if (fragment instanceof m_2) {
                    ((m_2) fragment).i5();
                }
            }
        }
        identityFragment.country = country;
        // Any city picked earlier is dropped, so a new one must be chosen before an address update
        // reads city.id.
        identityFragment.city = null;
        identityFragment.adapter.cardHelper.refresh();
        identityFragment.updateState();
        // Unit stands for the empty result of the referenced function.
        return Unit.INSTANCE;
    }
}
