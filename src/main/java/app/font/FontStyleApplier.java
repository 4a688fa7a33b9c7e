/*
 * Sets a TextView's typeface, letter spacing and, when a size is passed, its text size. A base
 * size comes from the argument or from the view's current size, and FontSpec maps family and size
 * to the typeface and spacing.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import app.ui3.DensityUtils;

public final class FontStyleApplier {

	// Bits of flags select the default family, size and unit
	public static void applyFontStyle(
			TextView view,
			FontFamily family,
			Float sizeParam,
			SizeUnit unitParam,
			int flags) {

		// Each set bit overrides whatever was passed: bit 1 forces REGULAR, bit 2 drops the size,
		// bit 4 forces SP.
		if ((flags & 1) != 0) {
			family = FontFamily.REGULAR;
		}

		if ((flags & 2) != 0) {
			sizeParam = null;
		}

		if ((flags & 4) != 0) {
			unitParam = SizeUnit.SP;
		}

		Intrinsics.checkParameterNotNull(
				family,
				"family");

		// The unit must be non-null even when no size is given, although usedUnit then falls back
		// to SP.
		Intrinsics.checkParameterNotNull(
				unitParam,
				"sizeUnit");

		boolean keepSize =
				sizeParam == null;

		SizeUnit usedUnit =
				(sizeParam == null) ? SizeUnit.SP : unitParam;

				float baseSize;

				if (sizeParam != null) {
					baseSize = sizeParam.floatValue();
				} else {

					float textSizePx =
							view.getTextSize();

					float density =
							DensityUtils.a();

							// Example: if DensityUtils.a() returns 3, a 42 px text size gives a
							// base size of 14.
							baseSize =
							Math.round(textSizePx / density);
				}

				// A non-positive size, such as a zero current text size, falls back to 13.
				float safeSize =
						baseSize <= 0.0f ? 13.0f : baseSize;

						Context context =
								view.getContext();

								Intrinsics.checkValueNotNull(
										context,
										"context");

								Intrinsics.checkParameterNotNull(
										usedUnit,
										"sizeUnit");

								float finalSize;

								switch (usedUnit) {

								case SP:
									finalSize = safeSize;
									break;

								// For PX the size is divided by DensityUtils.a() and rounded; only
								// the FontSpec lookup sees finalSize.
								case PX:
									finalSize =
									Math.round(safeSize / DensityUtils.a());
									break;

								default:
									throw new b3.a_2();
								}

								FontSpec fontStyle =
										FontSpec.Companion.a(family, finalSize);

										Typeface typeface =
												fontStyle.b(context);

												float letterSpacing =
														fontStyle.a();

														int sizeFlag =
																keepSize
																? TextSizeFlag.DO_NOT_CHANGE_SIZE.getFlag()
																: 0;

																view.setTypeface(typeface);
																view.setLetterSpacing(letterSpacing);

																// The size is rewritten only when one was passed,
																// and setTextSize gets safeSize, not finalSize, so a
																// PX size is applied as raw pixels.
																if ((TextSizeFlag.DO_NOT_CHANGE_SIZE.getFlag() & sizeFlag) == 0) {

																	int target =
																			TypedValue.COMPLEX_UNIT_SP;

																	switch (usedUnit) {
																	case PX:
																		target = TypedValue.COMPLEX_UNIT_PX;
																		break;

																	case SP:
																		break;

																	default:
																		throw new b3.a_2();
																	}

																	view.setTextSize(target, safeSize);
																}
	}
}
