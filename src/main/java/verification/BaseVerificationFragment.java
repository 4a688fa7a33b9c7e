package verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.auth.flow.AuthBaseFragment;
import com.vk.auth.ui.VkLoadingButton;
import auth.verification.CodeState;

/**
 * The base of a code verification screen (LibverifyFragment): reads the phone, the check's session
 * id, whether it signs in and the code state from its arguments (made with Companion.createArgs)
 * before its presenter is created, shows the code field, whose typed code continue hands to the
 * presenter's submitCode, and hands itself to the presenter once its views are set up.
 */
public abstract class BaseVerificationFragment<P extends BaseVerificationActions> extends AuthBaseFragment<P>
        implements BaseVerificationView {
    public static final Companion ARGS_DEFAULTS = new Companion();
    /** Hides AuthBaseFragment's Companion, so BaseVerificationFragment.Companion names this one. */
    public static final Companion Companion = ARGS_DEFAULTS;

    private static final String KEY_PHONE = "phoneWithCode";
    private static final String KEY_SID = "sid";
    private static final String KEY_IS_AUTH = "isAuth";
    private static final String KEY_CODE_STATE = "codeState";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_FLAGS = "flags";
    private static final String KEY_FLAG = "flag";

    public String phoneWithCode;
    public String sid;
    public boolean isAuth;
    private CodeState codeState;
    public auth.confirm.CodeViewHolder codeView;

    /** Hands this screen to its presenter. */
    public abstract void attachPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readScreenData();
        super.onCreate(savedInstanceState);
    }

    /** The shared shell of the auth screens (toolbar, continue button) holding the code screen's content. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateContentView(inflater, container, ru.pelraro.mailnews.R.layout.vk_auth_code_fragment);
    }

    /** A sign-up's check asks to confirm the number, a sign-in's to enter the code. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        auth.verification.AuthState state = isAuth ? new auth.verification.AuthState.LoginState(null)
                : new auth.verification.AuthState.SignUpState(null);
        codeView = auth.confirm.CodeViewHolder.show(this, view, phoneWithCode == null ? "" : phoneWithCode, state, true,
                code -> getPresenter().submitCode(code));
        attachPresenter();
    }

    /** Reads what the screen checks from its arguments. */
    public void readScreenData() {
        Bundle args = v4();
        this.phoneWithCode = args.getString(KEY_PHONE);
        this.sid = args.getString(KEY_SID);
        this.isAuth = args.getBoolean(KEY_IS_AUTH);
        this.codeState = args.getParcelable(KEY_CODE_STATE);
    }

    /** While a request runs the continue button is off. */
    @Override
    public void setContentEnabled(boolean enabled) {
        VkLoadingButton button = getContinueButton();
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    /** The code state the screen starts with (null: none given). */
    public final CodeState getCodeState() {
        return this.codeState;
    }

    /** The screen's arguments (requireArguments). */
    public final Bundle v4() {
        return requireArguments();
    }

    /** The screen's activity (requireActivity). */
    public final FragmentActivity u4() {
        return requireActivity();
    }

    public static final class Companion {
        private Companion() {
        }

        /** The arguments of a verification screen; writer adds the subclass's own. */
        public final Bundle createArgs(String phoneWithCode, String sid, boolean isAuth, CodeState codeState, String login,
                int flags, boolean flag, rs.l_2<? super Bundle, ?> writer) {
            Bundle args = new Bundle();
            args.putString(KEY_PHONE, phoneWithCode);
            args.putString(KEY_SID, sid);
            args.putBoolean(KEY_IS_AUTH, isAuth);
            args.putParcelable(KEY_CODE_STATE, codeState);
            args.putString(KEY_LOGIN, login);
            args.putInt(KEY_FLAGS, flags);
            args.putBoolean(KEY_FLAG, flag);
            if (writer != null) {
                writer.invoke(args);
            }
            return args;
        }

        /** createArgs with defaults: mask bit 8 no code state, 16 no login, 64 flag false, 128 no writer. */
        public static Bundle createArgs$default(Companion companion, String phoneWithCode, String sid, boolean isAuth,
                CodeState codeState, String login, int flags, boolean flag, rs.l_2 writer, int mask) {
            return companion.createArgs(phoneWithCode, sid, isAuth, (mask & 8) != 0 ? null : codeState,
                    (mask & 16) != 0 ? null : login, flags, (mask & 64) != 0 ? false : flag,
                    (mask & 128) != 0 ? null : writer);
        }
    }
}
