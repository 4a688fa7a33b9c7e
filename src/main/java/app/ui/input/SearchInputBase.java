/*
 * A fragment base for a search field with a clear button. Subclasses give the ids of the EditText
 * and the clear view, plus a text-change callback. onViewCreated finds both views, then attaches a
 * SearchTextWatcher and a ClickHandler that each get this fragment. onStart focuses the input, and
 * onStop hides the keyboard. getTextInput and updateClearButton need onViewCreated to have run
 * first, or the fields are still null.
 */
package app.ui.input;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.login3.TaskRunnable;
import app.ui.listeners.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SearchInputBase extends Fragment {

    /** Read (unused) by the clear button's handler as the companion's constant. */
    public static final int INPUT_ID = 0;

    public EditText textInput;
    public View clearButton;
    /**
     * The default always returns true, so the clear button depends only on whether text is present
     * unless getClearAllowed is overridden.
     */
    public final Function0<Boolean> clearAllowed = () -> Boolean.TRUE;
    /**
     * The default does nothing.
     */
    public final Function0<Unit> onClear = () -> Unit.INSTANCE;

    public abstract int clearIconId();

    public Function0<Unit> getOnClear() {
        return this.onClear;
    }

    public abstract Function1<String, Unit> getOnTextChanged();

    public Function0<Boolean> getClearAllowed() {
        return this.clearAllowed;
    }

    public abstract int textInputId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(textInputId());
        this.textInput = (EditText) findViewById;
        View findViewById2 = view.findViewById(clearIconId());
        this.clearButton = findViewById2;
        // Listeners are attached only after both lookups, because the watcher and click handler
        // work through the fields set just above.
        getTextInput().addTextChangedListener(new SearchTextWatcher(this));
        View view2 = this.clearButton;
        view2.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        getTextInput().requestFocus();
        // post queues TaskRunnable on the view's message queue, so it runs after onStart has
        // returned, not inside it.
        getTextInput().post(new TaskRunnable(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    /**
     * The keyboard is hidden only when there is an activity with a focused view. Focus on the
     * input is cleared in every case.
     */
    public final void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                FragmentActivity fragmentActivity = requireActivity();
                InputMethodManager inputMethodManager = ContextCompat.getSystemService(fragmentActivity, InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
        getTextInput().clearFocus();
    }

    public final EditText getTextInput() {
        return this.textInput;
    }

    public final void updateClearButton() {
        View view = this.clearButton;
        CharSequence text = getTextInput().getText();
        // Visible only for non-empty text when clearing is allowed
        boolean visible = true;
        if (text == null || text.length() == 0) {
            visible = false;
        }
        // clearAllowed is invoked only when there is text, so the callback is skipped for empty
        // input.
        if (visible && !((Boolean) getClearAllowed().invoke()).booleanValue()) {
            visible = false;
        }
        // 0 is View.VISIBLE and 8 is View.GONE. For example, an empty field gives GONE, while "ab"
        // with the default clearAllowed gives VISIBLE.
        view.setVisibility(visible ? 0 : 8);
    }

    /**
     * An inner class bound to its enclosing fragment, so it hides that fragment's keyboard.
     */
    public final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Hide the keyboard once the user starts dragging the list
            if (newState == 1) {
                SearchInputBase.this.hideKeyboard();
            }
        }
    }
}
