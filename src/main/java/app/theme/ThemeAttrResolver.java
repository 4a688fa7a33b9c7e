/*
 * Resolves a theme attribute to its TypedValue data, reusing one TypedValue per thread so threads
 * never share it; resolveRefs set to true follows references to the final value.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import app.font.Intrinsics;

public final class ThemeAttrResolver {

	public static final ThreadLocal typedValue =
			new ThreadLocal() {

				@Override
				public Object initialValue() {
					return new TypedValue();
				}
			};

			public static final int resolveAttrValue(
					int attr,
					Context context) {

				Object holder = typedValue.get();

				Intrinsics.checkNotNull(holder);

				TypedValue value =
						(TypedValue) holder;

						Resources.Theme theme =
								context.getTheme();

								theme.resolveAttribute(
										attr,
										value,
										true);

												return value.data;
			}
}
