/*
 * Reports a dialog cancel to the wrapped listener as a negative-button click. In the one-button
 * choice dialog, that code can only come from cancelling.
 */
package ru.pelraro.mailnews;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	final ButtonClickListener listener;
	
	DialogCancelListener(ButtonClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onCancel(DialogInterface dialog) 
	{
		listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);		
	}

}
