/*
 * Appends a number, infix, text and suffix to a builder and returns everything the builder holds.
 */
package app.widget6;

public final class StringConcatUtils {
	public static String concat(StringBuilder builder, Float number, String infix, Object text, String suffix) {
		builder.append(number);
		builder.append(infix);
		builder.append(text);
		builder.append(suffix);
		return builder.toString();
	}
}
