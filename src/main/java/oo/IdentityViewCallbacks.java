/*
 * Lets a view receive loaded card data or API errors.
 */
package oo;

import gf.ApiExecutionException;
import app.identity.WebIdentityCardData;

public interface IdentityViewCallbacks {
    void onError(ApiExecutionException exception);

    void onCardDataLoaded(WebIdentityCardData webIdentityCardData);
}
