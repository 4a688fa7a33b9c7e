/*
 * Joins two ints between three strings, e.g. ("a", 1, "-", 2, "b") gives "a1-2b".
 */
package app.dispatch;

public final class StringConcat {
	public static String concat(String prefix, int first, String separator, int second, String suffix) {
		return prefix + first + separator + second + suffix;
	}
}
