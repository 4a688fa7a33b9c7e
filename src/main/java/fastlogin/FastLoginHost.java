package fastlogin;

import androidx.fragment.app.FragmentActivity;

import app.auth.session.AuthRouter;
import app.ui4.ContextUtilsKt;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

/**
 * The sign-in host a fast-login view's steps go on in: its validationRouter is the sign-in screens' router over the
 * view's activity, so a phone's code check opens over the view.
 */
public final class FastLoginHost {
    public final AuthRouter validationRouter;

    public FastLoginHost(VkFastLoginView view) {
        FragmentActivity activity = (FragmentActivity) ContextUtilsKt.findActivity(view.getContext());
        this.validationRouter = new AuthRouter(activity, activity.getSupportFragmentManager(), android.R.id.content);
    }
}
