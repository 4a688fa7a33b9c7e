package info;

import app.auth.flow.AuthPresenter;

/**
 * InfoClickListener calls the back, retry and continue handlers on this presenter.
 */
public interface InfoPresenter extends AuthPresenter<InfoView> {
    void onBackClick();

    void onContinueClick();

    void onRetryClick();

    void showItem(InfoDetails details);

    /** The attached view; null when none is attached. */
    InfoView getView();
}
