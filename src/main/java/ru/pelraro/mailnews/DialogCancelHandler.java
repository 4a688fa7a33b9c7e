/*
 * Turns a dialog cancel into a negative-button click on the wrapped listener, so that a cancel and
 * a "No" press reach one handler with the same code.
 */
package ru.pelraro.mailnews;

import android.content.DialogInterface;

final class DialogCancelHandler implements DialogInterface.OnCancelListener 
{
	final ButtonClickListener listener;
	
	DialogCancelHandler(ButtonClickListener listener) 
	{
		this.listener = listener;
	}

	@Override
	public final void onCancel(DialogInterface dialog) 
	{
		listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);		
	}
}
