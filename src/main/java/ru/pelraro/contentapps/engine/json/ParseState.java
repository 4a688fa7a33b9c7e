/*
 * Mutable parse position reused by JsonStreamParser: the opened value type, the nesting depth and
 * the preceding string.
 */
package ru.pelraro.contentapps.engine.json;

public final class ParseState {
	public static final int TYPE_OBJECT   = 1;
	public static final int TYPE_LIST     = 2;
	public static final int TYPE_PROPERTY = 3;

	public int type = 0;
	public int depth = 0;
	public String name = "";
}
