package app.ui.input;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import rs.Function0;
import rs.Function1;

/**
 * Base of the app's fragments, added to a container (city selection, the navigation menu) or shown
 * as a dialog (the onboarding popup, through show()). A subclass that names an input view (getInputId) gets it wired in
 * onViewCreated: each text change goes to getOnQueryChanged, the clear button (getClearInputId)
 * empties the input and then calls getOnClearClick, and shows only while there is text and
 * getGeoHiddenProvider allows it. Subclasses without an input (id 0) are plain fragments.
 */
public abstract class BaseInputFragment extends DialogFragment {
    public EditText inputField;
    public View clearButton;
    private BottomSheetBehavior<View> detachedBehavior;

    /**
     * The sheet behaviour the popups adjust after their first layout: the dialog's when the fragment is shown
     * in a Material BottomSheetDialog; otherwise (a plain dialog or a container) a behaviour attached to no
     * view, on which the settings take no effect.
     */
    public BottomSheetBehavior<?> getBehavior() {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            return ((BottomSheetDialog) dialog).getBehavior();
        }
        if (detachedBehavior == null) {
            detachedBehavior = new BottomSheetBehavior<>();
        }
        return detachedBehavior;
    }

    public int getInputId() {
        return 0;
    }

    public int getClearInputId() {
        return 0;
    }

    public Function1<String, Unit> getOnQueryChanged() {
        return null;
    }

    public Function0<Unit> getOnClearClick() {
        return null;
    }

    public Function0<Boolean> getGeoHiddenProvider() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getInputId() == 0) {
            return;
        }
        inputField = view.findViewById(getInputId());
        clearButton = view.findViewById(getClearInputId());
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onContentChanged();
                Function1<String, Unit> onQueryChanged = getOnQueryChanged();
                if (onQueryChanged != null) {
                    onQueryChanged.invoke(s.toString());
                }
            }
        });
        clearButton.setOnClickListener(v -> {
            Editable text = inputField.getText();
            if (text != null) {
                text.clear();
            }
            inputField.requestFocus();
            Function0<Unit> onClearClick = getOnClearClick();
            if (onClearClick != null) {
                onClearClick.invoke();
            }
        });
        onContentChanged();
    }

    /**
     * Shows or hides the clear button for the current text and state; subclasses call it when
     * what getGeoHiddenProvider answers has changed (e.g. loading started or ended).
     */
    public final void onContentChanged() {
        if (clearButton == null) {
            return;
        }
        CharSequence text = inputField.getText();
        boolean visible = text != null && text.length() > 0;
        Function0<Boolean> allowed = getGeoHiddenProvider();
        if (visible && allowed != null && !allowed.invoke()) {
            visible = false;
        }
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = ContextCompat.getSystemService(activity, InputMethodManager.class);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
        if (inputField != null) {
            inputField.clearFocus();
        }
    }

    /**
     * Removes the screen: dismisses the dialog; a fragment the navigator put in the container over
     * another (the menu) goes back to the screen under it.
     */
    public final void closePopup() {
        if (!getShowsDialog() && isAdded() && getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * Hides the keyboard once the user starts dragging the list.
     */
    public final class ListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                hideKeyboard();
            }
        }
    }
}
