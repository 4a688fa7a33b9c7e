package app.auth.flow;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The presenter base the sign-in screens' presenters extend (PasswordPresenter, the profile
 * input presenter): ApiText's view, context, router and disposables, plus the names those
 * presenters use for them. getScreen names the screen; getAuthScreen (AuthPresenter) answers it.
 */
public abstract class BaseAuthPresenter<V extends AuthView> extends ApiText<V> {

    /** The screen this presenter drives. */
    public abstract com.vk.auth.main.b_2.c_2 getScreen();

    @Override
    public com.vk.auth.main.b_2.c_2 getAuthScreen() {
        return getScreen();
    }

    /** The sign-in model (the main router the SDK was configured with). */
    public final com.vk.auth.main.b_2 getAuthModel() {
        return getAuthDelegate();
    }

    /** Where the presenter's statistics events go (the main router). */
    public final com.vk.auth.main.b_2 getStatSender() {
        return getAuthRouter();
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    /** Ends the presenter's subscriptions (the presenters' name for destroy). */
    public void onDestroy() {
        super.destroy();
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
