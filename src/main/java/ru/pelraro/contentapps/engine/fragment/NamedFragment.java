/*
 * Base for fragments that supply a name; toString adds it to the default text, so name X gives
 * "...[ X ];" and a null or empty name gives "... ];".
 */
package ru.pelraro.contentapps.engine.fragment;

import androidx.fragment.app.Fragment;
import android.text.TextUtils;

public abstract class NamedFragment extends Fragment {
	public abstract String getFragmentName();

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder(super.toString());
		String name = getFragmentName();
		if (name != null && !TextUtils.isEmpty(name)) {
			buffer.append("[ ").append(name);
		}
		buffer.append(" ];");
		return buffer.toString();
	}
}
