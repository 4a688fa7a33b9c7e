/*
 * Reports whether the theme resolves R.attr.vk_accent, writing the result into one static
 * TypedValue that every call shares.
 */
package app.theme;

import android.content.res.Resources;
import android.util.TypedValue;

import ru.pelraro.mailnews.R;

public final class ThemeAccentChecker {

	public static final TypedValue typedValue =
			new TypedValue();

			public static final boolean hasAccentAttr(
					Resources.Theme theme) {

				return theme.resolveAttribute(
						R.attr.vk_accent,
						typedValue,
						true);
			}
}
