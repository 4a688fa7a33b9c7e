/*
 * Handles the results and UI events of the email-creation screen on behalf of EmailEntryPresenter.
 * The type given at construction chooses the behaviour: 0 handles a creation failure that arrives
 * as a Throwable, 1 a creation response, 2 a username text change, 3 a username-entered event, and
 * any other value a Boolean acceptance flag. Every branch works by writing the presenter's shared
 * fields (emailCreated, inputStatus, usernameState, acceptanceState) and then asking the current
 * view, if one is attached, to redraw. Creation failures, whether thrown or reported in the
 * response, end by throwing AbortException out of accept, while successes and input events return
 * normally.
 */
package email.entry;

import android.content.Context;

import analytics4.Analytics;

import app.auth.data.EmailRequiredData;
import app.auth.flow.AuthView;
import app.email.EmailCreationResponse;
import app.phone.ErrorMapper;
import textevents.UserInfo;
import events.AuthEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;

import ru.pelraro.mailnews.R;

public final class EmailCreateConsumer implements Consumer {
    /**
     * Selects the branch that accept runs; it is set once in the constructor and never changes.
     */
    public final int type;
    public final EmailEntryPresenter presenter;

    // The last argument of AdsSlots.copy marks which fields keep their current values.
    @Override
    public final void accept(Object obj) throws EmailEntryPresenter.AbortException {
        switch (type) {
            case 0: {
                EmailEntryPresenter presenter = this.presenter;
                // Failure path: logs the error event, marks the email as not created, rebuilds
                // inputStatus and renders it, then shows the throwable as mapped by ErrorMapper.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Analytics.instance.logEvent(AuthEvent.AuthEventType.ERROR_VK_MAIL_CREATED, null);
                presenter.emailCreated = false;
                presenter.inputStatus = AdsSlots.copy(presenter.inputStatus, false, null, false, 3);
                // getView may be null when no view is attached; the rebuilt status is stored in
                // inputStatus either way.
                EmailEntryView emailEntryView = (EmailEntryView) presenter.getView();
                if (emailEntryView != null) {
                    emailEntryView.renderInputStatus(presenter.inputStatus);
                }
                if (presenter.emailCreated) {
                    presenter.updateSuggests(null);
                }
                AuthView authView = (EmailEntryView) presenter.getView();
                if (authView != null) {
                    Context context = presenter.getContext();
                    Intrinsics.checkNotNullExpressionValue(th, "it");
                    authView.showError(ErrorMapper.toVkError(context, th));
                }
                // accept never returns normally on this path, so whatever invokes the consumer
                // receives the failure as an exception.
                throw new EmailEntryPresenter.AbortException();
            }
            case 1: {
                EmailEntryPresenter presenter = this.presenter;
                EmailCreationResponse emailCreationResponse = (EmailCreationResponse) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Only a response with status true counts as success; it returns normally after
                // clearing suggestions with null.
                if (emailCreationResponse.status) {
                    Analytics.instance.logEvent(AuthEvent.AuthEventType.VK_MAIL_CREATED, null);
                    presenter.emailCreated = true;
                    presenter.inputStatus = AdsSlots.copy(presenter.inputStatus, false, null, true, 3);
                    EmailEntryView createdView = (EmailEntryView) presenter.getView();
                    if (createdView != null) {
                        createdView.renderInputStatus(presenter.inputStatus);
                    }
                    if (presenter.emailCreated) {
                        presenter.updateSuggests(null);
                    }
                    return;
                }
                // A response with status false takes the same steps as the thrown failure first,
                // then adds the server's reason and suggestions.
                Analytics.instance.logEvent(AuthEvent.AuthEventType.ERROR_VK_MAIL_CREATED, null);
                presenter.emailCreated = false;
                presenter.inputStatus = AdsSlots.copy(presenter.inputStatus, false, null, false, 3);
                EmailEntryView failedView = (EmailEntryView) presenter.getView();
                if (failedView != null) {
                    failedView.renderInputStatus(presenter.inputStatus);
                }
                if (presenter.emailCreated) {
                    presenter.updateSuggests(null);
                }
                // A null or blank reason falls back to the generic busy message, e.g. a reason of
                // "  " shows vk_auth_enter_email_error_email_busy, while a non-blank reason is
                // shown as is.
                String reason = emailCreationResponse.reason;
                // inputStatus is rebuilt a second time, now carrying the error text, and is
                // rendered again.
                presenter.inputStatus = AdsSlots.copy(presenter.inputStatus, false,
                        reason == null || StringsKt.isBlank(reason)
                                ? presenter.getString(R.string.vk_auth_enter_email_error_email_busy) : reason,
                        false, 5);
                EmailEntryView errorView = (EmailEntryView) presenter.getView();
                if (errorView != null) {
                    errorView.renderInputStatus(presenter.inputStatus);
                }
                // The success path passes null here instead of server suggestions.
                presenter.updateSuggests(emailCreationResponse.suggestions);
                throw new EmailEntryPresenter.AbortException();
            }
            case 2: {
                EmailEntryPresenter presenter = this.presenter;
                UserInfo data = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                String username = data.getText().toString();
                // Equal text is ignored, so a repeated emission of the same username does not
                // reset an existing check result.
                if (!Intrinsics.areEqual(presenter.usernameState.username, username)) {
                    // A changed username starts with no error and the third argument false, and
                    // that null error is copied into inputStatus so any earlier error is removed
                    // from the status.
                    EmailEntryPresenter.UsernameState usernameState = presenter.usernameState =
                            new EmailEntryPresenter.UsernameState(username, null, false);
                    presenter.inputStatus = AdsSlots.copy(presenter.inputStatus, false, usernameState.error, false, 5);
                    EmailEntryView emailEntryView = (EmailEntryView) presenter.getView();
                    if (emailEntryView != null) {
                        emailEntryView.renderInputStatus(presenter.inputStatus);
                    }
                    presenter.updateView();
                    presenter.updateView();
                }
                return;
            }
            case 3: {
                EmailEntryPresenter presenter = this.presenter;
                UserInfo data = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Every emission triggers onUsernameEntered; the emitted value itself is not read.
                presenter.onUsernameEntered();
                return;
            }
            default: {
                EmailEntryPresenter presenter = this.presenter;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // true maps to ACCEPTED and false to NOT_ACCEPTED; a null Boolean is reported by
                // the check above before unboxing could fail.
                presenter.acceptanceState = bool.booleanValue() ? EmailRequiredData.AcceptanceState.ACCEPTED : EmailRequiredData.AcceptanceState.NOT_ACCEPTED;
                presenter.updateView();
                return;
            }
        }
    }

    /**
     * type picks the branch of accept, and emailEntryPresenter is the presenter that every branch
     * updates.
     */
    public EmailCreateConsumer(EmailEntryPresenter emailEntryPresenter, int i) {
        this.type = i;
        this.presenter = emailEntryPresenter;
    }
}
