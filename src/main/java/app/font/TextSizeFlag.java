/*
 * Single constant whose flag, 2, marks a text size as left unchanged.
 */
package app.font;

public enum TextSizeFlag {

	DO_NOT_CHANGE_SIZE;

	private final int flag;

	private TextSizeFlag() {
		this.flag = 2;
	}

	public final int getFlag() {
		return flag;
	}
}
