/*
 * Callback that receives the action id of the clicked popup row.
 */
package ru.pelraro.contentapps.engine.widgets.popup;

public interface OnActionSelectedListener {
	void onActionSelected(int actionId);	
}
