/*
 * Listens for editor actions on a text field and holds the editor and an enter listener.
 */
package ru.pelraro.mailnews;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener
{
	final MailAppEditor editor;
	final OnEnterListener onEnter;
	
	EditorActionListener(MailAppEditor editor, OnEnterListener onEnter)
	{
		this.editor = editor;
		this.onEnter = onEnter;
	}
	
	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) 
	{
	    // Soft-keyboard actions arrive with a null event, and hardware keys arrive as a down and
	    // an up event; only the first two kinds pass this test.
	    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) 
	    {
	    	OnEnterListener listener = this.onEnter;
	    }
		// Returning true for every action marks it consumed, so the default editor handling never
		// runs.
		return true;
	}
}
