package app.auth.session;

import app.log.ErrorLogger;
import app.ui.settings.AccountsSettings;
import com.vk.dto.common.id.UserId;
import reactive.Consumer;

/**
 * Error side of one saved account's profile request (login ResultDispatcher case 4): the failure is
 * logged and the account stays listed without a token.
 */
public final class TokenErrorHandler implements Consumer<Throwable> {
    public final AccountsSettings settings;
    public final UserId userId;

    public TokenErrorHandler(AccountsSettings settings, UserId userId) {
        this.settings = settings;
        this.userId = userId;
    }

    @Override
    public void accept(Throwable error) {
        ErrorLogger.INSTANCE.log(error);
    }
}
