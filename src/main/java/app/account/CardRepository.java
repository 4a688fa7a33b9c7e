package app.account;

import app.identity.WebIdentityCardData;

/** Loads the identity card (Dependencies.refreshInterceptor). */
public interface CardRepository {
    jr.q_2<WebIdentityCardData> loadCard();
}
