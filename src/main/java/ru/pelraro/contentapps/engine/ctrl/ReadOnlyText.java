/*
 * An EditText that shows text without allowing edits. It cannot take focus, does not count as a
 * text editor, and its context menu has no paste, cut or input-method items. A long press shows
 * the cursor so the user can select and copy. Copying hides the cursor and the soft keyboard
 * again. A long-click listener set from outside is stored and called from this view's own handler.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class ReadOnlyText extends EditText implements View.OnLongClickListener
{
    /**
     * Mirrors the last setCursorVisible call; onLongClick reads it.
     */
    boolean cursorVisible = false;

    public ReadOnlyText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        configureReadOnly();
    }

    public ReadOnlyText(Context context)
    {
        super(context);
        configureReadOnly();
    }

    @Override
    protected void onCreateContextMenu(final ContextMenu menu)
    {
        super.onCreateContextMenu(menu);
        // Copy and selection items stay in the menu; only the items that change or type text are
        // removed.
        menu.removeItem(android.R.id.paste);
        menu.removeItem(android.R.id.cut);
        menu.removeItem(android.R.id.switchInputMethod);
    }

    void configureReadOnly()
    {
        setCursorVisible(false);
        setFocusable(false);
        // Registers through super, so this view is not stored as the outside listener; otherwise
        // onLongClick would call itself.
        super.setOnLongClickListener(this);
    }

    @Override
    public boolean onTextContextMenuItem(int id)
    {
        boolean result = false;
        try
        {
            result = super.onTextContextMenuItem(id);

            // After a copy the cursor is hidden again, which also clears touch focus and closes
            // the keyboard.
            if(id == android.R.id.copy)
                setCursorVisible(false);

        }
        catch (Throwable t)
        {
            // any failure is reported as not handled
            result = false;
        }

        return result;
    }

    @Override
    public boolean onCheckIsTextEditor()
    {
        return false;
    }

    @Override
    public void setCursorVisible(boolean b)
    {
        // The view can take touch focus only while the cursor is shown, so ordinary taps do not
        // focus it.
        setFocusableInTouchMode(b);
        if(b)
        {
            requestFocusFromTouch();
        }
        else
        {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        cursorVisible = b;

        super.setCursorVisible(b);
    }

    @Override
    public void setText(CharSequence s, TextView.BufferType b)
    {
        super.setText(s, b);
    }

    public boolean getIsCursorVisible()
    {
        return cursorVisible;
    }

    @Override
    protected boolean getDefaultEditable()
    {
        return false;
    }

    @Override
    public boolean onLongClick(View v)
    {
        boolean isActivated = false;

        // On the first long press while the cursor is hidden, the selection moves to the start of
        // the text.
        if(!getIsCursorVisible())
        {
            setSelection(0);
        }
        setCursorVisible(true);

        if(userLongClickListener != null)
        {
            isActivated = userLongClickListener.onLongClick(v);
        }
        // With no outside listener this returns false, so Android's default long-press handling,
        // such as text selection, still runs.
        return isActivated;
    }

    View.OnLongClickListener userLongClickListener;

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l)
    {
        userLongClickListener = l;
        // Registers itself again so that the outside listener runs inside onLongClick, after the
        // cursor is shown.
        super.setOnLongClickListener(this);
    }
}
