package auth.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the code check screens; its companion builds their arguments: the phone mask, the
 * validation sid, what is validated, the first code state, the login, the attempts and the
 * auto-submit flag. The screen makes its presenter when it is created and hands itself to it
 * (bindToView) once its views exist.
 */
public abstract class BaseCheckFragment extends Fragment {

    public static final Companion Companion = new Companion();

    private BasePresenter<?> presenter;

    public abstract BasePresenter createPresenter(Bundle bundle);

    /** Hands this screen to its presenter. */
    public abstract void bindToView();

    public BasePresenter getPresenter() {
        return presenter;
    }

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
        super.onCreate(savedInstanceState);
        presenter = createPresenter(savedInstanceState);
    }

    /** The shared shell of the auth screens. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ru.pelraro.mailnews.R.layout.vk_auth_base_scrollable_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindToView();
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
