/*
 * Forwards a dialog button press to an optional ResultCallback, passing the boxed button code as
 * the callback's input; with no callback, clicks are ignored.
 */
package ru.pelraro.mailnews;

import android.content.DialogInterface;

public class ButtonClickListener implements DialogInterface.OnClickListener
{
	ResultCallback callback = null;
		
	public ButtonClickListener() { }
	public ButtonClickListener(ResultCallback callback) 
	{
		this.callback = callback;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
    	if (callback != null)
    	{
    		Object extra = callback.extra;
    		callback.handle(new Integer(which));
    	}
    }
}
