/*
 * A list adapter for scope checkboxes. createHolder wraps a view in a WrapperHolder. bindChecked
 * puts a ScopeItem's description and the caller's checked state on that holder's checkbox.
 * onBindItem only validates its arguments.
 */
package ui.checkbox;

import android.view.View;
import android.widget.CheckBox;

import adapters.WrapperHolder;

import app.collect2.ViewSparseArray;

import app.model3.ScopeItem;

import delegate.State;

import app.font.Intrinsics;

import ru.pelraro.mailnews.R;

import kotlin.text.StringsKt;

public final class CheckBoxAdapter extends State {
    @Override
    public void onBindItem(WrapperHolder wrapperHolder, Object obj, int i) {
        // The cast throws ClassCastException for an item that is not a ScopeItem. No view is
        // touched here, so text and checked state are set only in bindChecked.
        ScopeItem scopeItem = (ScopeItem) obj;
        Intrinsics.checkNotNullParameter(wrapperHolder, "referrer");
    }

    @Override
    public void bindChecked(WrapperHolder wrapperHolder, Object obj, int i, boolean z) {
        ScopeItem scopeItem = (ScopeItem) obj;
        Intrinsics.checkNotNullParameter(wrapperHolder, "referrer");
        // The description passes through StringsKt.capitalize before being shown, and the checked flag comes from
        // the caller, not from the ScopeItem.
        CheckBox checkBox = (CheckBox) wrapperHolder.getView(R.id.scope);
        checkBox.setText(StringsKt.capitalize(scopeItem.description));
        checkBox.setChecked(z);
    }

    @Override
    public WrapperHolder createHolder(View view) {
        // The passed view is stored in the holder's view array under its own id.
        WrapperHolder wrapperHolder = new WrapperHolder(22);
        ((ViewSparseArray) wrapperHolder.views).put(view.getId(), view);
        return wrapperHolder;
    }

    public CheckBoxAdapter() {
        super(3);
    }
}
