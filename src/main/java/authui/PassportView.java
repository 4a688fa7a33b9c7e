package authui;

import androidx.fragment.app.FragmentActivity;

import app.phone.ErrorMapper;

/**
 * A passport view as its presenter drives it: progress, dialogs around requests, errors and
 * messages, the flow fields reported with its stats.
 */
public interface PassportView {
    void setProgressVisible(boolean visible);

    <T> jr.j_2<T> applyDialog(jr.j_2<T> observable);

    void reportShowBar();

    void setFlowServiceName(String flowService);

    void setFlowTypeField(String flowTypeField);

    void showError(String message);

    void showVkError(ErrorMapper.VkError error);

    void showToast(String message);

    <T> jr.q_2<T> wrapSingle(jr.q_2<T> single);

    FragmentActivity getActivity();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** A skipped error shows nothing; the others show their text as a toast or as an error. */
        public static void showVkError(PassportView view, ErrorMapper.VkError error) {
            if (error.shouldSkip) {
                return;
            }
            if (error.isToast) {
                view.showToast(error.text);
            } else {
                view.showError(error.text);
            }
        }
    }
}
