package app.auth.password;

import android.net.Uri;

import app.auth.flow.BaseAuthPresenter;
import app.feature.FeatureRegistry;
import app.wrap.TaggedHolder;

import com.vk.auth.main.b_2$a_2$a;

import app.font.Intrinsics;

import kr.Disposable;

import or.Functions;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the password screen. It keeps the saved and current password (savedLogin,
 * currentLogin), a validator built from the sign-up data, and the shortest password the sign-up's password rules allow.
 */
public class PasswordPresenter extends BaseAuthPresenter<AuthView> {
    public Disposable subscription;
    public boolean passwordChecked;
    public String savedLogin;
    public String currentLogin;
    public final TaggedHolder passwordValidator;
    public final int minPasswordLength;

    public PasswordPresenter() {
        // A null password becomes an empty string, so savedLogin and currentLogin are never null and
        // both start equal.
        String s = getSignUpData().getPassword();
        if (s == null) {
            s = "";
        }
        savedLogin = s;
        currentLogin = s;
        passwordValidator = new TaggedHolder(getSignUpData());
        minPasswordLength = getPasswordPolicy().getMinLength();
    }

    @Override
    public void attachView(AuthView view) {
        Intrinsics.g(view, "view");
        super.attachView(view);

        AuthView authView = getView();
        if (authView != null) {
            authView.showCredentials(savedLogin, currentLogin);
        }

        if (getSignUpData().getAvatarUri() != null) {
            com.vk.auth.main.b_2 main = getAuthModel();
            Uri uri = getSignUpData().getAvatarUri();
            // Only verifies that the auth model has the expected type.
            Objects.requireNonNull((b_2$a_2$a) main);
        }

        // The users stream is subscribed only while the strong password flag is on. It is added to
        // the presenter disposables, so it ends with them.
        if (isStrongPasswordEnabled()) {
            getDisposables().add(view.observePasswordChanges().i(300L, TimeUnit.MILLISECONDS).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .B(new PasswordResultConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        }
        // The button starts disabled on every attach, whatever was shown before.
        view.setButtonEnabled(false);
    }

    /** The sign-up's password rules (the sign-up model's): the shortest password allowed. */
    public final app.signup.SignUpParams getPasswordPolicy() {
        return getAuthSession().getPasswordPolicy();
    }

    /**
     * The flag is read on every call, so a change takes effect at the next attach.
     */
    public final boolean isStrongPasswordEnabled() {
        return FeatureRegistry.FeatureFlag.FEATURE_STRONG_PASSWORD.isEnabled();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This subscription is held apart from getDisposables and is disposed here. It is null if
        // it was never set.
        Disposable disposable = subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        return com.vk.auth.main.b_2.c_2.PASSWORD;
    }

    public static final class PasswordRetryError extends IllegalStateException {}

    public static final class PasswordFlowError extends IllegalStateException {}
}
