/*
 * An auto-complete email field that refuses Cyrillic letters. Its InputFilter scans each inserted
 * span. On the first Cyrillic character it rejects the whole insertion and shows a non-cancelable
 * alert with a single OK button.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import generated.resources.app.Strings;
import ru.pelraro.uikit.dialog.AppDialog;
import ru.pelraro.uikit.view.FilteredAutoCompleteTextView;

public class EmailEdit extends FilteredAutoCompleteTextView
{
    public EmailEdit(Context context)
    {
        this(context, null);
    }

    public EmailEdit(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EmailEdit(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        blockCyrillic();
    }

    /**
     * Package-private and called from the constructor, so every instance gets the filter before
     * any input.
     */
    void blockCyrillic() {
        InputFilter filter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    Character charAt = source.charAt(i);
                    // Checks the ranges а–я and А–Я, plus the letters ё and Ё, which fall outside
                    // these ranges.
                    if ((charAt >= 'а' && charAt <= 'я') || (charAt >= 'А' && charAt <= 'Я')
                            || charAt == 'ё' || charAt == 'Ё') {
                        String message = getContext().getResources()
                                .getString(Strings.mapp_russian_letters_alert);
                        String head = getContext().getResources().getString(Strings.mapp_user_name_reg);
                        // The alert is shown once for each rejected insertion, so each Cyrillic
                        // keystroke opens another dialog.
                        showAlert(getContext(), message, head);
                        // An empty result discards the entire inserted text, not only the Cyrillic
                        // letters; e.g. pasting "abcд" inserts nothing.
                        return "";
                    }
                }
                // Null tells the framework to keep the source text unchanged.
                return null;
            }
        };
        // setFilters replaces every filter set before this call, so this becomes the only
        // InputFilter unless more are added later.
        setFilters(new InputFilter[]{filter});
    }

    public static void showAlert(Context context, String message, String title)
    {
        AppDialog dlg = new AppDialog.AppDialogBuilder(context).create();
        dlg.setMessage(message);
        dlg.setTitle(title);
        dlg.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(Strings.ok),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        //no op
                    }
                });
        // Back presses can't cancel the dialog, so the OK button is the way out.
        dlg.setCancelable(false);
        dlg.show();
    }
}
