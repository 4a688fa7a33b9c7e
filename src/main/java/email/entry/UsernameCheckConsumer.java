/*
 * Handles the outcome of an availability check for one username typed on the email screen: type 0
 * handles a server response and any other type handles a failure. The username captured at
 * construction lets a response that arrives after the user has typed something else be recognised
 * as stale; its verdict is then dropped, though its suggestions are still applied. Results update
 * the presenter's usernameState and inputStatus and ask the attached view, if there is one, to
 * redraw.
 */
package email.entry;

import app.email.EmailCreationResponse;
import logging.Logger2;
import app.phone.ErrorMapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;

import ru.pelraro.mailnews.R;

public final class UsernameCheckConsumer implements Consumer {
    public final int type;
    public final EmailEntryPresenter presenter;
    /**
     * The text that was sent for checking, compared later with the presenter's current username.
     */
    public final String usernameToCheck;

    @Override
    public final void accept(Object obj) {
        int i = 1;
        switch (type) {
            case 0: {
                EmailEntryPresenter presenter = this.presenter;
                String usernameToCheck = this.usernameToCheck;
                EmailCreationResponse data = (EmailCreationResponse) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(usernameToCheck, "$usernameToCheck");
                Intrinsics.checkNotNullExpressionValue(data, "it");
                // The check has finished, so the presenter's reference to its subscription is
                // cleared before anything else.
                presenter.checkSubscription = null;
                // For example, a response for "ab" while the field now holds "abc" skips this
                // block entirely.
                if (Intrinsics.areEqual(presenter.usernameState.username, usernameToCheck)) {
                    EmailEntryPresenter.UsernameState usernameState;
                    if (!data.status) {
                        String reason = data.reason;
                        // A null or blank reason falls back to the generic busy message.
                        String error = reason == null || StringsKt.isBlank(reason)
                                ? presenter.getString(R.string.vk_auth_enter_email_error_email_busy) : reason;
                        String username = presenter.usernameState.username;
                        Intrinsics.checkNotNullParameter(username, "username");
                        // A taken username keeps its text, gets the error and the third argument
                        // true; an available one gets a null error with the same true flag.
                        usernameState = new EmailEntryPresenter.UsernameState(username, error, true);
                    } else {
                        String username = presenter.usernameState.username;
                        Intrinsics.checkNotNullParameter(username, "username");
                        usernameState = new EmailEntryPresenter.UsernameState(username, null, true);
                    }
                    presenter.usernameState = usernameState;
                    presenter.inputStatus = AdsSlots.copy(presenter.inputStatus, false, usernameState.error, false, 5);
                    EmailEntryView emailEntryView = (EmailEntryView) presenter.getView();
                    if (emailEntryView != null) {
                        emailEntryView.renderInputStatus(presenter.inputStatus);
                    }
                    presenter.updateView();
                }
                // Suggestions are applied even when the response is stale.
                presenter.updateSuggests(data.suggestions);
                return;
            }
            default: {
                EmailEntryPresenter presenter = this.presenter;
                String usernameToCheck = this.usernameToCheck;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(usernameToCheck, "$usernameToCheck");
                Intrinsics.checkNotNullExpressionValue(th, "it");
                // Failures for usernames of 0 or 1 characters are only logged and leave the input
                // status unchanged.
                if (usernameToCheck.length() > 1) {
                    ErrorMapper.VkError vkError = ErrorMapper.toVkError(presenter.getContext(), th);
                    String str2 = vkError.text;
                    if (str2 != null && !StringsKt.isBlank(str2)) {
                        // i stays 1 unless the mapped error carries visible text; a value of 1
                        // means the busy message is used, e.g. for text that is null or "  ".
                        i = 0;
                    }
                    if (i != 0) {
                        str2 = presenter.getString(R.string.vk_auth_enter_email_error_email_busy);
                    }
                    presenter.inputStatus = AdsSlots.copy(presenter.inputStatus, false, str2, false, 5);
                    EmailEntryView emailEntryView = (EmailEntryView) presenter.getView();
                    if (emailEntryView != null) {
                        emailEntryView.renderInputStatus(presenter.inputStatus);
                    }
                }
                // The failure is logged in every case, whatever the username length.
                Logger2.log(new Logger2.Failure(th));
                return;
            }
        }
    }

    public UsernameCheckConsumer(EmailEntryPresenter emailEntryPresenter, String str, int i) {
        this.type = i;
        this.presenter = emailEntryPresenter;
        this.usernameToCheck = str;
    }
}
