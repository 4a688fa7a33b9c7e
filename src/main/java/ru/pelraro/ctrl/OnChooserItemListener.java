/*
 * Receives the index of the row clicked in ChooserDialogFragment's list.
 */
package ru.pelraro.ctrl;

public interface OnChooserItemListener {
	void onItemSelected(int pos);
}
