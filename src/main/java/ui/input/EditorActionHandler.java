/*
 * One editor-action listener shared by four screens. The constructor chosen fixes kind and owner,
 * and onEditorAction switches on kind to run that screen's keyboard action. Kind 0 submits the
 * captcha code, 1 logs in with the entered password, 2 serves the search view and 3 sends a search
 * from the search activity. The returned flag tells the TextView whether the action was consumed;
 * false lets its default handling run.
 */
package ui.input;

import android.app.Dialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.search.ui.SearchViewModel;

import app.auth.login3.LoginPasswordFragment;
import app.auth.login3.LoginPasswordPresenter;

import com.vk.internal.core.ui.search.BaseVkSearchView;

import analytics.SearchAnalyticsHandler;

import captcha.CaptchaStore;

import ru.pelraro.search.searchwidget.ui.search.SearchActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Typed as Object and cast back in the branch matching kind, so kind and owner must come from
     * the same constructor.
     */
    public final Object owner;

    public EditorActionHandler(CaptchaDialogFragment captchaDialogFragment) {
        this.kind = 0;
        this.owner = captchaDialogFragment;
    }

    public EditorActionHandler(BaseVkSearchView baseVkSearchView) {
        this.kind = 2;
        this.owner = baseVkSearchView;
    }

    public EditorActionHandler(LoginPasswordFragment loginPasswordFragment) {
        this.kind = 1;
        this.owner = loginPasswordFragment;
    }

    public EditorActionHandler(SearchActivity searchActivity) {
        this.kind = 3;
        this.owner = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int currentKind = this.kind;
        Editable editable = null;
        boolean handled = true;
        switch (currentKind) {
            case 0:
                CaptchaDialogFragment captchaDialogFragment = (CaptchaDialogFragment) this.owner;
                String previousCode = CaptchaDialogFragment.captchaCode;
                Intrinsics.checkNotNullParameter(captchaDialogFragment, "this$0");
                // Only the send action (4) submits; any other action returns false.
                if (actionId == 4) {
                    EditText editText = captchaDialogFragment.codeInput;
                    if (editText != null) {
                        editable = editText.getText();
                    }
                    // String.valueOf turns a missing input into the text "null" rather than a null
                    // code.
                    CaptchaDialogFragment.captchaCode = String.valueOf(editable);
                    // Set before cancel so the fragment's onDismiss keeps captchaCode instead of
                    // clearing it.
                    captchaDialogFragment.submitted = true;
                    CaptchaStore captchaStore = CaptchaStore.INSTANCE;
                    CaptchaStore.release();
                    Dialog dialog = captchaDialogFragment.getDialog();
                    if (dialog != null) {
                        // cancel runs the fragment's onCancel callback and then dismisses, which
                        // runs onDismiss.
                        dialog.cancel();
                    }
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                LoginPasswordFragment loginPasswordFragment = (LoginPasswordFragment) this.owner;
                LoginPasswordFragment.Companion companion = LoginPasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(loginPasswordFragment, "this$0");
                // Only the go action (2) is handled here.
                if (actionId != 2) {
                    return false;
                }
                View view = loginPasswordFragment.loginButton;
                if (view == null) {
                    // An unset loginButton throws instead of being skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("loginButton");
                    throw null;
                } else if (!view.isEnabled()) {
                    return false;
                } else {
                    ((LoginPasswordPresenter) loginPasswordFragment.getPresenter()).loginWithEnteredPassword();
                    return handled;
                }
            case 2:
                BaseVkSearchView baseVkSearchView = (BaseVkSearchView) this.owner;
                int searchViewConstant = BaseVkSearchView.e0;
                Intrinsics.checkNotNullParameter(baseVkSearchView, "this$0");
                if (actionId == 6) {
                    baseVkSearchView.B();
                } else {
                    TextView.OnEditorActionListener onEditorActionListener = baseVkSearchView.M;
                    if (onEditorActionListener != null) {
                        onEditorActionListener.onEditorAction(textView, actionId, keyEvent);
                    }
                }
                // Every action returns true here, including ones forwarded to the other listener,
                // whose own result is dropped.
                return true;
            // Any kind other than 0 to 2 lands here, and only the SearchActivity constructor
            // produces one.
            default:
                SearchActivity searchActivity = (SearchActivity) this.owner;
                int activityFlags = SearchActivity.defaultFlags;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // Only the search action (3) sends; the query comes from the view model's
                // pendingQuery, tagged as typed text.
                if (actionId == 3) {
                    SearchViewModel viewModel = searchActivity.viewModel;
                    // Throws if the activity's view model has not been set yet.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.sendFormSearch(viewModel.pendingQuery, SearchAnalyticsHandler.QuerySentType.TEXT);
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
