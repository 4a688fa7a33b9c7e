/*
 * Callbacks the info screen's presenter drives to move between progress, content, error, retry and
 * success states, show dialogs and close.
 */
package info;

import app.auth.flow.AuthView;

import java.util.List;

public interface InfoView extends AuthView {
    void close();

    void hideContent();

    void hideProgress();

    void showDetails(InfoDetails details);

    void showDialog(String title, String message, String action);

    void showError();

    void showItems(List<InfoItem> list);

    void showProgress();

    void showRetry();

    void showSuccess();
}
