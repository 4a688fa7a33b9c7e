/*
 * Immutable value holding a typeface, a size with its unit and a letter spacing, with equality,
 * hashing and text form over all four fields.
 */
package app.font;

import android.graphics.Typeface;

public final class FontStyle {

	public final Typeface typeface;
	public final float size;
	public final SizeUnit sizeUnit;
	public final float letterSpacing;

	public FontStyle(
			Typeface typeface,
			float size,
			SizeUnit sizeUnit,
			float letterSpacing) {

		// Only the unit is null-checked; a null typeface is accepted and hashes as 0.
		Intrinsics.checkParameterNotNull(
				sizeUnit,
				"sizeUnit");

		this.typeface = typeface;
		this.size = size;
		this.sizeUnit = sizeUnit;
		this.letterSpacing = letterSpacing;
	}

	@Override
	public boolean equals(Object other) {

		if (this == other) {
			return true;
		}

		if (!(other instanceof FontStyle)) {
			return false;
		}

		FontStyle that =
				(FontStyle) other;

				boolean typefaceEqual =
						Intrinsics.areEqual(this.typeface, that.typeface);

						if (!typefaceEqual) {
							return false;
						}

						// Sizes compare as boxed Float values, so NaN equals NaN while 0.0f and
						// -0.0f differ; letter spacing follows the same rule.
						boolean sizeEqual =
								Intrinsics.areEqual(this.size, that.size);

								if (!sizeEqual) {
									return false;
								}

								// Enum constants are singletons, so an identity comparison is
								// enough.
								if (this.sizeUnit != that.sizeUnit) {
									return false;
								}

								boolean spacingEqual =
										Intrinsics.areEqual(this.letterSpacing, that.letterSpacing);

										if (!spacingEqual) {
											return false;
										}

										return true;
	}

	@Override
	public int hashCode() {

		int result = (typeface == null ? 0 : typeface.hashCode()) * 31;

		int withSize = n1.a_2.a(size, result, 31);

		// Unit and spacing are folded in by adding to the running total and multiplying by 31;
		// spacing enters as its float bits, which matches the Float equality used in equals.
		int withUnit = (sizeUnit.hashCode() + withSize) * 31;

		return Float.floatToIntBits(letterSpacing) + withUnit;
	}

	@Override
	public String toString() {

		Typeface fontFamily =
												typeface;

		float fontSize =
				size;

		SizeUnit unit =
				sizeUnit;

		float spacing =
				letterSpacing;

				return "FontStyle(" +
				"typeface=" + fontFamily + ", " +
				"size=" + fontSize + ", " +
				"sizeUnit=" + unit + ", " +
				"letterSpacing=" + spacing +
				")";
	}
}
