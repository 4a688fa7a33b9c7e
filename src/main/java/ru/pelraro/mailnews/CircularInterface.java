/*
 * Reports the real page count and the title of each real position.
 */
package ru.pelraro.mailnews;

public interface CircularInterface {
	public int getRealCount();
	public String getRealPageTitle(int position);
}
