/*
 * Runnable that focuses one EditText and asks for its soft keyboard; it holds the field from
 * construction until it is run.
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class DelayedFocusRunnable implements Runnable
{
	final EditText view;
	
	DelayedFocusRunnable(EditText view)
	{
		this.view = view;
	}

	/**
	 * Focuses the field and opens the soft keyboard on it.
	 */
	@Override
	public final void run() 
	{
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no input service only focus is given; SHOW_IMPLICIT lets the system decline.
		if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

}
