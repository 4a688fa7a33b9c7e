/*
 * Receives the result of one card-data load for an IdentityDataPresenter. The kind given to the
 * constructor decides how accept reads its input: 0 means loaded card data, and any other value
 * means an error. Both paths clear the presenter's loadDisposable, so a later loadCardData call
 * can start a new request.
 */
package oo;

import gf.ApiExecutionException;
import io.reactivex.functions.Consumer;
import app.identity.WebIdentityCardData;

public final class CardDataCallback implements Consumer {

    public final int kind;

    public final IdentityDataPresenter owner;

    public CardDataCallback(IdentityDataPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind 0 handles the loaded card data, any other kind handles the error
    @Override
    public final void accept(Object input) {
        switch (kind) {
            case 0:
                IdentityDataPresenter owner1 = this.owner;
                WebIdentityCardData response = (WebIdentityCardData) input;
                // The cache is replaced even by a null response, and a null cache makes
                // showCardData load again.
                owner1.cardData = response;
                if (response != null) {
                    owner1.view.onCardDataLoaded(response);
                }
                owner1.loadDisposable = null;
                return;
            default:
                IdentityDataPresenter owner2 = this.owner;
                Throwable throwable = (Throwable) input;
                // Errors of any other type reach no view callback.
                if (throwable instanceof ApiExecutionException) {
                    owner2.view.onError((ApiExecutionException) throwable);
                }
                owner2.loadDisposable = null;
                return;
        }
    }
}
