package alrora;

import android.content.Context;
import android.os.Bundle;

import app.auth.flow.BaseAuthPresenter;
import auth.verification.BaseCheckFragment;
import auth.verification.ValidationInfo;
import rs.Function2;

/**
 * Presenter of the passport verification screen: it keeps the screen's context, saved state, the
 * sign-in settings and router, and the fragment's startActivityForResult (intent, request code)
 * the screen hands it; the view comes once its views exist. The code typed there is sent for what
 * the screen checks (ApiText.submitCheckCode): a sign-in's second step with its request, or the
 * phone typed before with the check's session.
 */
public final class AlroRaPresenter extends BaseAuthPresenter<AlroRaView> implements AlroRaContract {
    public final Bundle savedState;
    public final com.vk.auth.main.a_2 flowSettings;
    public final com.vk.auth.main.b_2 router;
    public final Function2 startActivityForResult;

    public AlroRaPresenter(Context context, Bundle savedState, com.vk.auth.main.a_2 flowSettings, com.vk.auth.main.b_2 router,
                           Function2 startActivityForResult) {
        this.savedState = savedState;
        this.flowSettings = flowSettings;
        this.router = router;
        this.startActivityForResult = startActivityForResult;
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        return com.vk.auth.main.b_2.c_2.PHONE;
    }

    @Override
    public void submitCode(String code) {
        BaseCheckFragment screen = (BaseCheckFragment) this.view;
        ValidationInfo info = screen.validationInfo;
        if (info instanceof ValidationInfo.SecondAuthState) {
            submitCheckCode(((ValidationInfo.SecondAuthState) info).authState, null, code);
            return;
        }
        String phone = ((ValidationInfo.ValidationState) info).prePhone;
        submitCheckCode(null, new app.auth.data.AuthData.ByPhone(phone, phone, screen.validationSid, true, 0, null,
                false, false, false, 0), code);
    }
}
