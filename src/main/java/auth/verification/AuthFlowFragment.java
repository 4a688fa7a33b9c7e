package auth.verification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.auth.flow.AuthBaseFragment;
import app.auth.flow.AuthPresenter;
import com.vk.auth.ui.VkLoadingButton;

/**
 * Base of a code-entry auth screen (AuthConfirmFragment, CheckAccessActivity): reads the code state,
 * the session id and the auth state that led here from its arguments before its presenter is
 * created, shows the code field, whose typed code continue hands to the presenter's submitCode,
 * and hands itself to the presenter once its views exist.
 */
public abstract class AuthFlowFragment<P extends AuthPresenter<?>> extends AuthBaseFragment<P> {

    public static final String KEY_CODE_STATE = "codeState";
    public static final String KEY_SID = "sid";
    public static final String KEY_AUTH_STATE = "authState";

    private CodeState codeState;
    private String sid;
    private AuthState authState;
    public auth.confirm.CodeViewHolder codeView;

    /** Hands this screen to its presenter. */
    public abstract void attachPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        this.codeState = args.getParcelable(KEY_CODE_STATE);
        this.sid = args.getString(KEY_SID);
        this.authState = args.getParcelable(KEY_AUTH_STATE);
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
        codeView = auth.confirm.CodeViewHolder.show(this, view, "", this.authState, false,
                code -> ((AuthFlowPresenter<?>) getPresenter()).submitCode(code));
        attachPresenter();
    }

    /** While a request runs the continue button is off. */
    @Override
    public void setContentEnabled(boolean enabled) {
        VkLoadingButton button = getContinueButton();
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    public final CodeState getCodeState() {
        return this.codeState;
    }

    public final String getSid() {
        return this.sid;
    }

    public final AuthState getAuthState() {
        return this.authState;
    }
}
