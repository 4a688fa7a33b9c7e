/*
 * A settings row with a title, an optional subtitle, a check box or switch, and an optional seek
 * bar, all configured from XML attributes. The row registers itself as the listener on the button
 * and the seek bar and passes each event on to outside listeners set through its setters. Checkbox
 * type 0 hides the button image and shows the checkedText or uncheckedText label for the current
 * state. setEnabled shows or hides the button and recolors the title.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.UiStyles;

public class SettingsItem extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private TextView          title, sub;
    /**
     * Not final because setCheckboxAsSwitch points it at either the check box or the switch; all
     * other methods use the current one.
     */
    private CompoundButton    checkBox;
    private final SeekBar     seekBar;
    /**
     * Used only when checkboxType is 0; it stays null if the XML attribute is missing, like
     * uncheckedText.
     */
    private final String      checkedText;
    private final String      uncheckedText;
    /**
     * 0 selects label mode; the XML default is 1.
     */
    private final int         checkboxType;
    private final boolean      seekBarEnabled;

    /**
     * The outside listener; the button itself always reports to this row, which passes the event
     * on.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private SeekBar.OnSeekBarChangeListener        seekBarChangeListener;


    public SettingsItem(Context context)
    {
        // With null attrs the styled attributes give their defaults: an empty title, a hidden
        // subtitle, a visible check box of type 1 and no seek bar.
        this(context, null);
    }

    public SettingsItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(AppResources.layout.settings_item, this, true);

        checkBox = (CompoundButton) findViewById(AppResources.Keys.settingsItem_checkBox);
        checkBox.setOnCheckedChangeListener(this);

        seekBar = (SeekBar) findViewById(AppResources.Keys.settingsItem_seekBar);

        title = (TextView) findViewById(AppResources.Keys.settingsItem_title);
        sub   = (TextView) findViewById(AppResources.Keys.settingsItem_sub);
        UiStyles.styleTitle(false, title);
        UiStyles.styleSubtitle(false, sub);

        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.SettingsItem);

        String text = a.getString(AppResources.styleable.SettingsItem_si_title);
        if (text != null)
        {
            setTitle(text);
        }
        else
        {
            // A missing title becomes an empty string, so the title view stays visible but blank.
            setTitle("");
        }

        text = a.getString(AppResources.styleable.SettingsItem_si_sub);

        // A null or empty subtitle hides the sub view.
        setSub(text);
        sub.setMaxLines(a.getInt(AppResources.styleable.SettingsItem_si_max_lines, 2));

        boolean hasCheckBox = a.getBoolean(AppResources.styleable.SettingsItem_si_hasCheckBox, true);

        checkboxType  = a.getInt(AppResources.styleable.SettingsItem_si_checkbox, 1);
        checkedText   = a.getString(AppResources.styleable.SettingsItem_si_checkbox_on);
        uncheckedText = a.getString(AppResources.styleable.SettingsItem_si_checkbox_off);

        seekBarEnabled = a.getBoolean(AppResources.styleable.SettingsItem_si_seekBar, false);

        // At construction the button is unchecked, so type 0 starts with uncheckedText.
        setCheckboxVisible(checkboxType, hasCheckBox);

        if (seekBarEnabled)
        {
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(this);

            //Update CheckBox position
            View             vTextContainer = findViewById(AppResources.Keys.title_container);
            RelativeLayout.LayoutParams checkBoxLayout = (RelativeLayout.LayoutParams)vTextContainer.getLayoutParams();

            // A value of 0 removes CENTER_VERTICAL; the container is then aligned to the right
            // edge.
            checkBoxLayout.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            checkBoxLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            vTextContainer.setLayoutParams(checkBoxLayout);
        }

        a.recycle();
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setCheckboxVisible(int type, boolean isVisible)
    {
        if (isVisible)
        {
            if (type == 0)
            {
                // The transparent drawable hides the box, so only the label text shows.
                checkBox.setButtonDrawable(AppResources.drawable.bg_transparent);
                checkBox.setText(checkBox.isChecked() ? checkedText : uncheckedText);
            }

            checkBox.setVisibility(View.VISIBLE);
        }
        else
        {
            checkBox.setVisibility(View.GONE);
        }
    }


    public void setOnItemClickListener(View.OnClickListener listener)
    {
        this.setOnClickListener(listener);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener)
    {
        this.checkedChangeListener = listener;
    }


    public void setTitle(String text)
    {
        title.setText(text);
    }

    public void setTitle(int resId)
    {
        title.setText(resId);
    }


    public void setSub(String text)
    {
        if (TextUtils.isEmpty(text))
        {
            sub.setVisibility(GONE);
        }
        else
        {
            sub.setVisibility(VISIBLE);
            sub.setText(text);
        }
    }

    public void setChecked(boolean isChecked)
    {
        if (checkboxType == 0)
        {
            checkBox.setText(isChecked ? checkedText : uncheckedText);
        }

        // CompoundButton notifies its listener when the state changes, so onCheckedChanged also
        // passes programmatic changes to the outside listener.
        checkBox.setChecked(isChecked);
    }

    public boolean isChecked()
    {
        return checkBox.isChecked();
    }

    public void setCheckBoxTag(Object tag)
    {
        checkBox.setTag(tag);
    }

    public void setCheckBoxEnabled(boolean isEnabled)
    {
        checkBox.setEnabled(isEnabled);
    }

    @Override
    public void setEnabled(boolean isEnabled)
    {
        super.setEnabled(isEnabled);
        // Disabling hides the button instead of greying it out. Enabling shows it even when the
        // XML set si_hasCheckBox to false.
        setCheckboxVisible(checkboxType, isEnabled);
        setSubTextColor(isEnabled);
    }

    /**
     * Despite its name, this colors the title: white or black by theme when enabled, gray when
     * disabled.
     */
    private void setSubTextColor(boolean isEnabled)
    {
        if(isEnabled)
        {
            if(UiStyles.isDarkTheme())
                title.setTextColor(Color.WHITE);
            else
                title.setTextColor(Color.BLACK);
        }
        else
            title.setTextColor(Color.GRAY);
    }

    /**
     * The checked state is not copied between the two buttons, so isChecked reads the newly chosen
     * one. The type 0 transparent drawable is not applied to it either.
     */
    public void setCheckboxAsSwitch(boolean isSwitch)
    {
        CompoundButton cbCheckBox = (CompoundButton) findViewById(AppResources.Keys.settingsItem_checkBox);
        CompoundButton cbSwitch   = (CompoundButton) findViewById(AppResources.Keys.settingsItem_switch);

        if (isSwitch)
        {
            checkBox = cbSwitch;

            cbSwitch.setVisibility(View.VISIBLE);
            cbCheckBox.setVisibility(View.GONE);
        }
        else
        {
            checkBox = cbCheckBox;

            cbSwitch.setVisibility(View.GONE);
            cbCheckBox.setVisibility(View.VISIBLE);
        }

        checkBox.setOnCheckedChangeListener(this);
    }

    /**
     * Holds the title and subtitle views, in that order.
     */
    public View[] getTextViews()
    {
        return new TextView[]{
                title, sub
        };
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The label follows the new state before the outside listener runs.
        if (checkboxType == 0)
        {
            checkBox.setText(isChecked ? checkedText : uncheckedText);
        }

        if (checkedChangeListener != null)
        {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if (seekBarChangeListener != null)
        {
            seekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        if (seekBarChangeListener != null)
        {
            seekBarChangeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        if (seekBarChangeListener != null)
        {
            seekBarChangeListener.onStopTrackingTouch(seekBar);
        }
    }

    public void setProgress(int progress)
    {
        // The listener is removed so that neither this row nor the outside listener sees this
        // programmatic change. It is re-attached afterwards, even when si_seekBar was false.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Events reach this listener only through this row's callbacks, which are attached to the seek
     * bar when si_seekBar is true or after setProgress.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener)
    {
        this.seekBarChangeListener = listener;
    }
}
