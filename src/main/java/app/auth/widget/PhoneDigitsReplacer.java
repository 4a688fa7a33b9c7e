package app.auth.widget;

import com.vk.auth.ui.VkAuthPhoneView;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

/**
 * No-argument action that replaces a run of characters in the phone view's field f with the first
 * endIndex characters of digits.
 */
public final class PhoneDigitsReplacer extends Lambda implements Function0<Unit> {
    public final VkAuthPhoneView phoneView;
    public final int start;
    public final int length;
    public final String digits;
    public final int endIndex;

    public PhoneDigitsReplacer(VkAuthPhoneView view, int start, int length, String digits, int endIndex) {
        super(0);
        phoneView = view;
        this.start = start;
        this.length = length;
        this.digits = digits;
        this.endIndex = endIndex;
    }

    @Override
    public final Unit invoke() {
        // Deletes the half-open range from start to start + length; for example, start 2 and
        // length 3 remove indices 2 to 4.
        phoneView.f.getText().delete(start, length + start);
        // Inserting at the same start puts the new digits where the removed ones were; an endIndex
        // larger than digits.length() throws.
        phoneView.f.getText().insert(start, digits.substring(0, endIndex));
        return Unit.INSTANCE;
    }
}
