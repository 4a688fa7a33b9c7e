/*
 * A one-method callback interface whose method takes no arguments and returns nothing.
 */
package ru.pelraro.mailnews.widgets;

public interface ImageReadyListener{
	void onImageReady();
}
