/*
 * Base screen for signing in to an account that was already found for the user. It reads the
 * screen data from the fragment arguments and builds the presenter from it. It also finds the
 * shared views (avatar placeholder, name, login and not-my-account buttons) and wires both buttons
 * to ExistingProfileClickListener. Subclasses supply the layout, their own views, user binding and
 * listener cleanup through the abstract hooks, which onViewCreated calls in a fixed order once the
 * shared views exist. The view callbacks do nothing here except showProgress, and the password
 * subclass overrides them.
 */
package app.auth.existing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auth.flow.AuthPresenter;
import app.auth.flow.LandingFragment;
import app.font.Intrinsics;
import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;
import app.image2.GlideImageProvider;
import app.superapp.SuperappServices;
import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.ui.themes.VKPlaceholderView;
import ru.pelraro.mailnews.R;
import screens.ExistingProfileScreenData;

public abstract class BaseExistingProfileFragment extends LandingFragment implements ExistingProfileView {
    public static final int NO_VALUE = 0;

    /**
     * Set in onViewCreated; read through getAvatarController, which fails instead of returning
     * null while it is unset.
     */
    public ImageLoader<? extends View> avatarController;
    /**
     * Set in onCreate from the "screen_data" argument; createPresenter and bindUserData read it
     * through getScreenData.
     */
    public ExistingProfileScreenData screenData;
    public TextView nameView;
    public View notMyAccountButton;
    public VkLoadingButton loginButton;

    @Override
    public AuthPresenter createPresenter(Bundle bundle) {
        // The presenter is built from the screen data, so getScreenData must already be set;
        // onCreate assigns it before calling super.
        return new ExistingProfilePresenter(getScreenData());
    }

    public abstract void bindUserData();

    public final ImageLoader<View> getAvatarController() {
        ImageLoader<? extends View> imageLoader = avatarController;
        if (imageLoader != null) {
            // Unchecked cast from the wildcard type, so callers can treat the loader's view as a
            // plain View.
            return (ImageLoader<View>) imageLoader;
        }
        // Reached only before onViewCreated has set the loader; the throw below ends the method
        // even if this call returns.
        Intrinsics.throwUninitializedPropertyAccessException("avatarController");
        throw null;
    }

    public abstract int getLayoutId();

    public final ExistingProfileScreenData getScreenData() {
        ExistingProfileScreenData existingProfileScreenData = screenData;
        if (existingProfileScreenData != null) {
            return existingProfileScreenData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    public final VkLoadingButton getLoginButton() {
        VkLoadingButton vkLoadingButton = loginButton;
        if (vkLoadingButton != null) {
            return vkLoadingButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginButton");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Bundle arguments = getArguments();
        ExistingProfileScreenData parcelable;
        if (arguments != null) {
            // getParcelable gives null when the key is absent, and the branch above gives null
            // when there are no arguments; the check below turns either case into an immediate
            // failure rather than a later null.
            parcelable = (ExistingProfileScreenData) arguments.getParcelable("screen_data");
        } else {
            parcelable = null;
        }
        Intrinsics.checkNotNull(parcelable);
        // Assigned before super.onCreate, so anything started from there that reaches
        // createPresenter already finds the screen data.
        screenData = parcelable;
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.existing_profile_avatar_placeholder);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.e…ofile_avatar_placeholder)");
        VKPlaceholderView vKPlaceholderView = (VKPlaceholderView) findViewById;

        View findViewById2 = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.name)");
        nameView = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.not_my_account);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.not_my_account)");
        notMyAccountButton = findViewById3;

        View findViewById4 = view.findViewById(R.id.continue_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.continue_btn)");
        loginButton = (VkLoadingButton) findViewById4;

        ImageTarget<View> target;
        // The avatar loader comes from the superapp image service: its loading view is cast to the
        // image provider and asked for a loader bound to this context, and the loader's own view
        // is then placed inside the placeholder.
        target = SuperappServices.getSuperappImage().getLoadingView();
        avatarController = ((GlideImageProvider) (Object) target).createLoader(requireContext());
        vKPlaceholderView.a(((ImageHolder) getAvatarController()).getView());
        // Action 0 runs the log-in request in ExistingProfileClickListener; action 1 runs the
        // not-my-account path.
        getLoginButton().setOnClickListener(new ExistingProfileClickListener(this, 0));
        View view2 = notMyAccountButton;
        if (view2 != null) {
            view2.setOnClickListener(new ExistingProfileClickListener(this, 1));
            // Order matters: subclass views are found first, then bindUserData uses the avatar
            // loader and name view set above, and the presenter attaches last, once every view it
            // may call back into exists.
            setupViews(view, bundle);
            bindUserData();
            ((ExistingProfilePresenter) getPresenter()).attachView(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notMyAccountButton");
        throw null;
    }

    public abstract void setupViews(View view, Bundle bundle);

    public abstract void unbindListeners();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return inflateContentView(layoutInflater, viewGroup, getLayoutId());
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed and the presenter is released before super tears the view down.
        unbindListeners();
        ((ExistingProfilePresenter) getPresenter()).release();
        super.onDestroyView();
    }

    /**
     * Does nothing here; the password screen overrides it to enable or disable its field.
     */
    @Override
    public void setContentEnabled(boolean z) {
    }

    /**
     * Only checks the login argument here; the password screen overrides this to fill in its
     * field.
     */
    @Override
    public void showDialog(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "login");
    }

    /**
     * Only checks its argument here; the password screen overrides this to show the error.
     */
    @Override
    public void showLoginError(String str) {
        Intrinsics.checkNotNullParameter(str, "error");
    }

    @Override
    public void showProgress(boolean z) {
        // The login button is disabled while a request runs, so taps on it are ignored until
        // progress ends.
        getLoginButton().setEnabled(!z);
    }

    @Override
    public void updateNextButton() {

    }
}
