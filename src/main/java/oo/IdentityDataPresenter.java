/*
 * Loads identity card data once and keeps it for the view. showCardData returns the cached
 * cardData, or calls loadCardData when nothing is cached. loadCardData starts a request through
 * the app's CardLoader, and its two CardDataCallback objects fill cardData, notify the view and
 * clear loadDisposable. Lifecycle hooks other than dispose do nothing.
 */
package oo;

import app.account.CardLoader;
import app.superapp.SuperappServices;
import io.reactivex.disposables.Disposable;
import app.identity.WebIdentityCardData;
import xp.IdentityPresenter;

public final class IdentityDataPresenter implements CardDataLoader, IdentityPresenter {

    public WebIdentityCardData cardData;

    public Disposable loadDisposable;

    public final IdentityViewCallbacks view;

    public IdentityDataPresenter(IdentityView view) {
        this.view = view;
    }

    @Override
    public void showCardData() {
        WebIdentityCardData cardData = this.cardData;
        if (cardData == null) {
            loadCardData();
        } else {
            view.onCardDataLoaded(cardData);
        }
    }

    @Override
    public void loadCardData() {
        // Only one request at a time
        if (loadDisposable == null) {
            // Kind 0 handles success and kind 1 handles errors. The stored Disposable marks a
            // request as in flight until a callback clears it.
            loadDisposable = ((CardLoader) SuperappServices.getSuperappApi().refreshInterceptor).loadCard()
                    .o(new CardDataCallback(this, 0), new CardDataCallback(this, 1));
        }
    }

    @Override
    public void onCreate() {
        // no op
    }

    @Override
    public void onStart() {
        // no op
    }

    @Override
    public void onPause() {
        // no op
    }

    @Override
    public void onStop() {
        // no op
    }

    @Override
    public void dispose() {
        Disposable loadDisposable = this.loadDisposable;
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        // no op
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
