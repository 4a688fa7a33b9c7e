/*
 * Holds a single attribute id array, and a value obtained for it sits at the same index as its
 * attribute here, so the order of the entries is part of the contract with the reading view.
 */
package styleable;

import ru.pelraro.mailnews.R;

/**
 * The attributes VkAuthExtendedEditText reads, at the indexes it reads them: the platform text
 * attributes (0-16, in attribute id order) and its own (17-23).
 */
public final class VkAuthStyleable {
    /**
     * Inserting, removing or reordering an entry shifts every later index: vk_use_action_by_text
     * is index 17 only because seventeen platform attributes (0 to 16) come before it, and
     * vk_action_button_size is the last, at 23.
     */
    public static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.gravity,
            android.R.attr.padding,
            android.R.attr.paddingTop,
            android.R.attr.paddingBottom,
            android.R.attr.hint,
            android.R.attr.maxLines,
            android.R.attr.lines,
            android.R.attr.includeFontPadding,
            android.R.attr.maxLength,
            android.R.attr.inputType,
            android.R.attr.imeOptions,
            android.R.attr.fontFamily,
            android.R.attr.paddingStart,
            android.R.attr.paddingEnd,
            R.attr.vk_use_action_by_text,
            R.attr.vk_action_description,
            R.attr.vk_action_button_id,
            R.attr.vk_action_left_drawable,
            R.attr.vk_edit_text_id,
            R.attr.vk_edit_text_layout,
            R.attr.vk_action_button_size,
    };

    private VkAuthStyleable() {
    }
}
