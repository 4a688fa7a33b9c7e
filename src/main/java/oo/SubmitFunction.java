/*
 * Runs with no arguments to save the owning fragment's card fields and then close the fragment.
 */
package oo;

import kotlin.Unit;
import app.identity.WebIdentityCardData;
import rs.a_2;
import ss.m_2;

public final class SubmitFunction extends m_2 implements a_2 {
    public final IdentityFragment owner;

    public SubmitFunction(IdentityFragment identityFragment) {
        super(0);
        this.owner = identityFragment;
    }

    @Override
    public final Object invoke() {
        IdentityFragment owner = this.owner;
        IdentityRepository repository = owner.repository;
        String str = owner.type;
        WebIdentityCardData data = owner.cardData;
        String str2 = owner.type;
        // owner.type gives both the card type and the field filter, and cardData must be set
        // before this runs.
        repository.saveCard(str, data.getValidFields(str2));
        owner.close();
        return Unit.INSTANCE;
    }
}
