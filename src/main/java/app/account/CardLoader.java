/*
 * Loads the identity card by sending "identity.getCard" with the identity card parser. The parsed
 * answer is then mapped through CardMapper in its full-card mode.
 */
package app.account;

import api.json.RequestParams;
import app.identity.WebIdentityCardData;
import app.mappers.CardHelper;
import app.requests.ResponseParser;
import app.util.MiscUtilsKt;
import services.ServiceProvider;

public final class CardLoader implements CardRepository {
  public final kotlin.Lazy cardHelper;
  public CardLoader() {
    // The helper is created on the first getValue and reused by later loadCard calls.
    this.cardHelper = kotlin.LazyKt.lazy(CardHelperFactory.INSTANCE);
  }
  @Override
  public jr.q_2<WebIdentityCardData> loadCard() {
    jr.q_2 request = ResponseParser.toSingle(MiscUtilsKt.createRequest(new RequestParams<>("identity.getCard", ServiceProvider.IDENTITY_CARD_PARSER)), null, 1, null);
    CardHelper helper = (CardHelper) this.cardHelper.getValue();
    return new wr.n_2<>(request, new CardMapper(helper, 1));
  }
}
