/*
 * An InputFilter for ProfileFragment's birthday field that lets through only digits and dot
 * separators and reads and updates the fragment's birthday state. Android calls filter with the
 * inserted text source and the insertion point dstart in the current text dest. Returning source
 * keeps the insert, returning another string replaces it, and returning an empty string rejects
 * it. When the fragment holds picked birthdayText, an erase resets the fragment's birthday,
 * birthdayText, field text and continue button, so the filter and the fragment share this state.
 */
package app.auth.profile;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayInputFilter implements InputFilter
{
    /**
     * The fragment whose birthday, birthdayText, birthDayView and continue button this filter
     * reads and changes.
     */
    public final ProfileFragment fragment;

    public BirthdayInputFilter(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        ProfileFragment fragment = this.fragment;
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        int length = dest.length();
        // Input that takes the text past 10 characters is dropped only while
        // kotlin.text.StringsKt.isBlank(fragment.birthdayText) holds. For example, 9 existing plus 2 typed gives 11,
        // which is dropped.
        if (source.length() + length <= 10 || !kotlin.text.StringsKt.isBlank(fragment.birthdayText))
        {
            // A blank source is a deletion. It takes this branch only when birthdayText is
            // non-blank.
            if (kotlin.text.StringsKt.isBlank(source) && !kotlin.text.StringsKt.isBlank(fragment.birthdayText))
            {
                // Erasing a picked date drops its last character and clears the selection
                String text = fragment.birthday.toString();
                Intrinsics.checkNotNullParameter(text, "<this>");
                int lastIndex = text.length() - 1;
                String trimmed = zs.s_2.C0(text, lastIndex < 0 ? 0 : lastIndex);
                fragment.birthday = Birthday.EMPTY;
                fragment.birthdayText = "";
                TextView field = fragment.birthDayView;
                if (field == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("birthDayView");
                    throw null;
                }
                field.setText(trimmed);
                EditText editText = fragment.birthDayView;
                if (editText == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("birthDayView");
                    throw null;
                }
                // Moves the cursor to the end of the shortened text.
                editText.setSelection(trimmed.length());
                View continueButton = fragment.getContinueButton();
                if (continueButton != null)
                {
                    // A cleared date leaves nothing to submit, so continue is disabled.
                    continueButton.setEnabled(false);
                }
            }
            else if (kotlin.text.StringsKt.isBlank(source) || kotlin.text.StringsKt.isBlank(fragment.birthdayText) || source.length() == fragment.birthdayText.length())
            {
                // A digit typed at a separator position gets the dot put before it
                if (!kotlin.text.StringsKt.isBlank(source) && kotlin.collections.ArraysKt.contains((Integer[]) ((kotlin.Lazy) ProfileFragment.dotPositions).getValue(), dstart)
                        && source.charAt(0) != '.' && Character.isDigit(source.charAt(0)))
                {
                    // For example, typing 5 at such a position returns ".5", which inserts the dot
                    // and the digit together.
                    return "." + source;
                }
                if (!kotlin.text.StringsKt.isBlank(source) && kotlin.collections.ArraysKt.contains((Integer[]) ((kotlin.Lazy) ProfileFragment.dotPositions).getValue(), dstart)
                        && source.charAt(0) == '.')
                {
                    // A dot typed at a separator position is kept as one dot, and anything after
                    // it in the same insert is dropped.
                    return ".";
                }
                if (kotlin.text.StringsKt.isBlank(source) || Character.isDigit(source.charAt(0)))
                {
                    // Deletions and text that starts with a digit pass unchanged. A letter, or a
                    // dot away from a separator position, falls through to the empty return.
                    return source;
                }
            }
        }
        // Rejects over-length input while no date is picked, non-digit input, and non-blank input
        // whose length differs from a set birthdayText.
        return "";
    }
}
