package app.ui.input;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The search input's text watcher: after each change the clear button is shown or hidden and the
 * fragment's text callback gets the new text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchInputBase fragment;

    public SearchTextWatcher(SearchInputBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateClearButton();
        fragment.getOnTextChanged().invoke(String.valueOf(s));
    }
}
