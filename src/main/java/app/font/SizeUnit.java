/*
 * Two text size units, SP and PX, each mapped to a TypedValue unit when FontStyleApplier sets a
 * size.
 */
package app.font;

public enum SizeUnit {

	SP,
	PX;
}
