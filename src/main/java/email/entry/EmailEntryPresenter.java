package email.entry;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import api.json.RequestParams;
import app.auth.data.EmailRequiredData;
import app.auth.flow.BaseAuthPresenter;
import app.email.EmailCreationResponse;
import app.requests.ResponseParser;
import app.users.ProfileMapper;
import app.util.MiscUtilsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import services.ServiceProvider;

/**
 * Drives the mail-creation screen (EmailEntryFragment): the username typed is checked with the
 * server, the answer's error and suggestions are shown, and continue creates the mailbox with the
 * ads offer answer. The consumers (EmailCreateConsumer, UsernameCheckConsumer) apply the answers.
 */
public final class EmailEntryPresenter extends BaseAuthPresenter<EmailEntryView> implements EmailEntryPresenterContract {
    /** API methods the screen calls; both answer a GeneratedProfile (status, reason, suggestions). */
    static final String METHOD_CHECK_USERNAME = "account.checkEmailUsername";
    static final String METHOD_CREATE_EMAIL = "account.createEmail";

    /** Thrown by the creation consumers to end the chain when the mailbox was not created. */
    public static final class AbortException extends Exception {
    }

    /** The username in the field, its error (null: none) and whether the server checked it. */
    public static final class UsernameState {
        public final String username;
        public final String error;
        public final boolean checked;

        public UsernameState(String username, String error, boolean checked) {
            this.username = username;
            this.error = error;
            this.checked = checked;
        }
    }

    public final EmailRequiredData requiredData;
    public boolean emailCreated;
    public AdsSlots inputStatus = new AdsSlots(false, null, false);
    public UsernameState usernameState = new UsernameState("", null, false);
    public EmailRequiredData.AcceptanceState acceptanceState = EmailRequiredData.AcceptanceState.NOT_ACCEPTED;
    public Disposable checkSubscription;
    public final List<String> suggests = new ArrayList<>();
    private final ProfileMapper profileMapper = new ProfileMapper();

    public EmailEntryPresenter(Bundle bundle, EmailRequiredData requiredData) {
        this.requiredData = requiredData;
        if (bundle != null) {
            String username = bundle.getString("username");
            if (username != null) {
                usernameState = new UsernameState(username, null, false);
            }
            emailCreated = bundle.getBoolean("emailCreated", false);
        }
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        // The stat sender names no mail-creation screen.
        return com.vk.auth.main.b_2.c_2.UNKNOWN;
    }

    @Override
    public void attachView(EmailEntryView view) {
        super.attachView(view);
        view.setUsername(usernameState.username);
        view.setAdsVisible(true);
        view.setAdsChecked(acceptanceState == EmailRequiredData.AcceptanceState.ACCEPTED);
        inputStatus = AdsSlots.copy(inputStatus, false, usernameState.error, emailCreated, 1);
        view.renderInputStatus(inputStatus);
        addDisposable(view.getUsernameChanges().subscribe(new EmailCreateConsumer(this, 2)));
        addDisposable(view.getAdsCheckedChanges().subscribe(new EmailCreateConsumer(this, 4)));
        updateView();
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        outState.putString("username", usernameState.username);
        outState.putBoolean("emailCreated", emailCreated);
    }

    @Override
    public void onUsernameFocusChanged(boolean focused) {
        inputStatus = AdsSlots.copy(inputStatus, focused, null, false, 6);
        EmailEntryView view = getView();
        if (view != null) {
            view.renderInputStatus(inputStatus);
        }
        // Leaving the field sends the name for checking.
        if (!focused) {
            onUsernameEntered();
        }
    }

    /** Sends the current username for checking, dropping a check still under way. */
    public void onUsernameEntered() {
        String username = usernameState.username;
        if (username.isEmpty() || usernameState.checked || emailCreated) {
            return;
        }
        if (checkSubscription != null) {
            checkSubscription.dispose();
        }
        checkSubscription = request(METHOD_CHECK_USERNAME, username)
                .subscribe(new UsernameCheckConsumer(this, username, 0), new UsernameCheckConsumer(this, username, 1));
        addDisposable(checkSubscription);
    }

    @Override
    public void onContinueClick() {
        if (emailCreated) {
            return;
        }
        EmailEntryView view = getView();
        if (view != null) {
            view.hideKeyboard();
        }
        inputStatus = AdsSlots.copy(inputStatus, false, null, true, 3);
        if (view != null) {
            view.renderInputStatus(inputStatus);
        }
        RequestParams<Object> params = newRequest(METHOD_CREATE_EMAIL, usernameState.username);
        params.putBoolean("ads_accepted", acceptanceState == EmailRequiredData.AcceptanceState.ACCEPTED);
        // The consumers end the chain with AbortException when no mailbox was made; the failure
        // is already shown then, so the subscriber ignores it. A made mailbox closes continue.
        addDisposable(send(params).doOnError(new EmailCreateConsumer(this, 0)).doOnNext(new EmailCreateConsumer(this, 1))
                .subscribe(created -> updateView(), error -> { }));
    }

    /** Replaces the suggestions shown; null clears them. */
    public void updateSuggests(List<String> newSuggests) {
        suggests.clear();
        if (newSuggests != null && !emailCreated) {
            suggests.addAll(newSuggests);
        }
        EmailEntryView view = getView();
        if (view != null) {
            view.refreshSuggests();
        }
    }

    /** Continue is open for a username with no error shown, until the mailbox is created. */
    public void updateView() {
        EmailEntryView view = getView();
        if (view != null) {
            view.setContinueButtonEnabled(!emailCreated && !usernameState.username.isEmpty() && usernameState.error == null);
        }
    }

    @Override
    public int getSuggestsCount() {
        return suggests.size();
    }

    @Override
    public String getSuggest(int position) {
        return suggests.get(position);
    }

    @Override
    public void onSuggestClick(int position) {
        String username = suggests.get(position);
        EmailEntryView view = getView();
        if (view != null) {
            // The text change reaches EmailCreateConsumer, which stores the new name.
            view.setUsername(username);
        }
        onUsernameEntered();
    }

    private io.reactivex.Observable<EmailCreationResponse> request(String method, String username) {
        return send(newRequest(method, username));
    }

    @SuppressWarnings("unchecked")
    private RequestParams<Object> newRequest(String method, String username) {
        RequestParams<Object> params = new RequestParams<>(method, (api.request.ResponseParser<Object>) ServiceProvider.GENERATED_PROFILE_PARSER);
        RequestParams.putString$default(params, "username", username, 0, 0, 12);
        return params;
    }

    @SuppressWarnings("unchecked")
    private io.reactivex.Observable<EmailCreationResponse> send(RequestParams<Object> params) {
        ResponseParser<Object> parser = MiscUtilsKt.createRequest(params);
        MiscUtilsKt.applyHeaders(parser);
        io.reactivex.Observable<Object> answers = ResponseParser.fetch$default(parser, null, 1, null);
        return answers.map(generated -> profileMapper.mapProfile((app.generated.GeneratedProfile) generated))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
