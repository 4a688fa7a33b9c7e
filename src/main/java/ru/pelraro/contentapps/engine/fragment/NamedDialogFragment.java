/*
 * Base for dialog fragments that supply a name; toString adds it to the default text, so name X
 * gives "...[ X ];" and a null or empty name gives "... ];".
 */
package ru.pelraro.contentapps.engine.fragment;

import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;

public abstract class NamedDialogFragment extends DialogFragment {
	public abstract String getDialogName();

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(super.toString());
		String name = getDialogName();
		if (name != null && !TextUtils.isEmpty(name)) {
			buffer.append("[ ").append(name);
		}
		buffer.append(" ];");
		return buffer.toString();
	}
}
