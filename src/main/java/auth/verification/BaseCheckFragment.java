package auth.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.auth.flow.AuthBaseFragment;

/**
 * Base of the code check screens; its companion builds their arguments: the phone mask, the
 * validation sid, what is validated, the first code state, the login, the attempts and the
 * auto-submit flag. The screen, an auth screen in the shared shell, reads them, makes its
 * presenter when it is created, shows the code field, whose typed code continue hands to the
 * presenter's submitCode, and hands itself to the presenter (bindToView) once its views exist.
 */
public abstract class BaseCheckFragment extends AuthBaseFragment<BasePresenter<?>> {

    public static final Companion Companion = new Companion();

    public String phoneMask;
    public String validationSid;
    public ValidationInfo validationInfo;
    public auth.confirm.CodeViewHolder codeView;

    /** Hands this screen to its presenter. */
    public abstract void bindToView();

    /** The sign-in settings the host handed the auth config. */
    public com.vk.auth.main.a_2 getFlowSettings() {
        return app.auth.config.AuthConfigHolder.getAuthCallbacks();
    }

    /** The auth config's main router. */
    public com.vk.auth.main.b_2 getRouter() {
        return app.auth.config.AuthConfigHolder.getMainRouter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        this.phoneMask = args.getString("phoneMask");
        this.validationSid = args.getString("validationSid");
        this.validationInfo = args.getParcelable("validationInfo");
        super.onCreate(savedInstanceState);
    }

    /** The shared shell of the auth screens (toolbar, continue button) holding the code screen's content. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateContentView(inflater, container, ru.pelraro.mailnews.R.layout.vk_auth_code_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        codeView = auth.confirm.CodeViewHolder.show(this, view, phoneMask == null ? "" : phoneMask,
                new AuthState.ValidationState(null, false, validationSid), false, code -> getPresenter().submitCode(code));
        bindToView();
    }

    /** While a request runs the continue button is off. */
    @Override
    public void setContentEnabled(boolean enabled) {
        getContinueButton().setEnabled(enabled);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Bundle createArgs(String phoneMask, String validationSid, ValidationInfo validationInfo,
                CodeState initialCodeState, String login, int attempts, boolean autoSubmit, String satToken) {
            Bundle args = new Bundle();
            args.putString("phoneMask", phoneMask);
            args.putString("validationSid", validationSid);
            args.putParcelable("validationInfo", validationInfo);
            args.putParcelable("initialCodeState", initialCodeState);
            args.putString("login", login);
            args.putInt("attempts", attempts);
            args.putBoolean("autoSubmit", autoSubmit);
            args.putString("satToken", satToken);
            return args;
        }

        /** createArgs with defaults: mask bit 16 no login, 32 no attempts, 64 no auto-submit, 128 no token. */
        public static Bundle createArgsWithDefaults(Companion companion, String phoneMask, String validationSid,
                ValidationInfo validationInfo, CodeState initialCodeState, String login, int attempts,
                boolean autoSubmit, String satToken, int mask) {
            return companion.createArgs(phoneMask, validationSid, validationInfo, initialCodeState,
                    (mask & 16) != 0 ? null : login, (mask & 32) != 0 ? 0 : attempts,
                    (mask & 64) != 0 ? false : autoSubmit, (mask & 128) != 0 ? null : satToken);
        }
    }
}
