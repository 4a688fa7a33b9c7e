/*
 * An InputFilter that removes characters of the SURROGATE or OTHER_SYMBOL types from inserted
 * text. INSTANCE can be shared because the filter holds no state.
 */
package app.auth.profile;

import android.text.InputFilter;
import android.text.Spanned;

public final class CharTypeFilter implements InputFilter
{
    public static final CharTypeFilter INSTANCE = new CharTypeFilter();

    public final CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend)
    {
        ProfileFragment.Companion companion = ProfileFragment.Companion;
        final StringBuilder text = new StringBuilder();
        
        for (int i = start; i < end; ++i)
        {
            final int charType = Character.getType(source.charAt(i));
            
            // Drops surrogate and other-symbol characters (e.g. emoji)
            if (charType != 19 && charType != 28)
            {
                text.append(source.charAt(i));
            }
        }
        
        // Returning null tells Android to keep source as it is. That happens when nothing was
        // removed; for example, "abc" keeps all 3 characters.
        if (text.length() == end - start)
        {
            return null;
        }
        
        return text.toString();
    }
}
