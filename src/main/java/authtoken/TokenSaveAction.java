/*
 * Callback that takes auth details and stores their exchange token in the repository. The user id
 * is the one the repository reports as current at that moment, not one taken from the details.
 */
package authtoken;

import auth4.AuthDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TokenSaveAction extends Lambda implements Function1<AuthDetails, Unit> {
    public final ExchangeTokenRepository repository;

    public TokenSaveAction(ExchangeTokenRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Unit invoke(AuthDetails authDetails) {
        ExchangeTokenRepository exchangeTokenRepository = this.repository;
        // The user id is read before the save, through the repository's auth data provider.
        exchangeTokenRepository.saveExchangeToken(exchangeTokenRepository.currentUserId(), authDetails.exchangeToken);
        return Unit.INSTANCE;
    }
}
