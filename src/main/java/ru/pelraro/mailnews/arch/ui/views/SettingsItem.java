/*
 * Builds a settings row from an inflated layout holding a title, an optional subtitle and a
 * compound button, configured from XML attributes. The row listens to its own button and forwards
 * each change to one external listener. In mode 0, the button's drawable is replaced by a
 * transparent one, and the button shows checkedText or uncheckedText, updated on every check
 * change. Other modes leave the drawable alone. setCheckboxAsSwitch chooses which of two buttons
 * in the layout is active.
 */
package ru.pelraro.mailnews.arch.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import ru.pelraro.mailnews.arch.Drawables;
import ru.pelraro.mailnews.arch.Layouts;
import ru.pelraro.mailnews.arch.SettingsItemIds;
import ru.pelraro.mailnews.arch.Styleables;

public class SettingsItem extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 selects the text mode. The value is read from si_checkbox, defaults to 1 and is fixed
     * after construction.
     */
    private final int checkboxMode;
    private TextView  titleView;
    private TextView  subView;
    /**
     * Only one external listener is kept; a later call replaces it.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private CompoundButton checkBox;
    private final String checkedText;
    private final String uncheckedText;

    public SettingsItem(Context context) {
        this(context, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The external listener runs before the button text is updated.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }

        if (checkboxMode == 0)
            checkBox.setText(isChecked ? checkedText : uncheckedText);

    }

    @Override
    public boolean performClick() {
        final boolean handled = super.performClick();
        return handled;
    }

    /**
     * Tags whichever button is active now. After setCheckboxAsSwitch, the tag stays on the
     * previous button.
     */
    public void setCheckBoxTag(Object tag) {
        checkBox.setTag(tag);
    }


    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's children go straight into this
        // RelativeLayout.
        LayoutInflater.from(context).inflate(Layouts.settings_item, this, true);

        // The regular button stays active until setCheckboxAsSwitch(true) is called.
        checkBox = (CompoundButton) findViewById(SettingsItemIds.settingsItem_checkBox);
        checkBox.setOnCheckedChangeListener(this);

        titleView = (TextView) findViewById(SettingsItemIds.settingsItem_title);
        subView = (TextView) findViewById(SettingsItemIds.settingsItem_sub);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.SettingsItem);


        String titleFromXML = typedArray.getString(Styleables.SettingsItem_si_title);
        // A missing si_title clears the title instead of keeping any text set in the layout.
        if (titleFromXML != null)
            setTitle(titleFromXML);
        else
            setTitle("");

        setSub(typedArray.getString(Styleables.SettingsItem_si_sub));
        subView.setMaxLines(typedArray.getInt(Styleables.SettingsItem_si_max_lines, 2));
        final boolean hasCheckBox = typedArray.getBoolean(Styleables.SettingsItem_si_hasCheckBox, true);
        checkboxMode = typedArray.getInt(Styleables.SettingsItem_si_checkbox, 1);
        checkedText = typedArray.getString(Styleables.SettingsItem_si_checkbox_on);
        uncheckedText = typedArray.getString(Styleables.SettingsItem_si_checkbox_off);
        // When si_hasCheckBox is false, the button is hidden and the mode-0 text setup is skipped.
        setCheckboxVisible(checkboxMode, hasCheckBox);
        typedArray.recycle();

        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSub(String sub) {
        // Null and empty text both hide the subtitle and collapse its space.
        if (TextUtils.isEmpty(sub)) {
            subView.setVisibility(GONE);
        } else {
            subView.setVisibility(VISIBLE);
            subView.setText(sub);
        }
    }

    public void setCheckboxAsSwitch(boolean useCompoundButton) {
        CompoundButton compoundButton = (CompoundButton) findViewById(SettingsItemIds.settingsItem_checkBox);
        CompoundButton switchButton = (CompoundButton) findViewById(SettingsItemIds.settingsItem_switch);

        if (useCompoundButton) {
            // The newly active button gets this row as its listener. The previous one keeps its
            // listener but is hidden.
            this.checkBox = switchButton;
            switchButton.setVisibility(View.VISIBLE);
            compoundButton.setVisibility(View.GONE);
        } else {
            this.checkBox = compoundButton;
            switchButton.setVisibility(View.GONE);
            compoundButton.setVisibility(View.VISIBLE);
        }

        this.checkBox.setOnCheckedChangeListener(this);
    }

    public void setCheckboxVisible(int type, boolean visible) {
        if (visible) {
            if (type == 0) {
                checkBox.setButtonDrawable(Drawables.bg_transparent);
                checkBox.setText(checkBox.isChecked() ? checkedText : uncheckedText);
            }
            checkBox.setVisibility(VISIBLE);
        } else {
            checkBox.setVisibility(GONE);
        }
    }

    public void setChecked(boolean isChecked) {
        // The text is set here as well because setChecked fires onCheckedChanged only when the
        // state actually changes.
        if (checkboxMode == 0) // text check mode
            checkBox.setText(isChecked ? checkedText : uncheckedText);

        checkBox.setChecked(isChecked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling the row hides the button, and enabling it shows the button again, whatever
        // si_hasCheckBox said.
        setCheckboxVisible(checkboxMode, enabled);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemClickListener(OnClickListener onClickListener) {
        this.setOnClickListener(onClickListener);
    }

}
