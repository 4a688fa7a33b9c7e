/*
 * Settings row that inflates its own title, subtitle and checkbox layout into itself and sets them
 * up from XML attributes. The constructor reads the styled attributes by index, and the later
 * setters change the same views. setEnabled also hides the checkbox and greys the title.
 * setLeftPadding indents from the left padding the view had at construction.
 */
package ru.pelraro.ctrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelraro.mailnews.Utils;
import ru.pelraro.widget.DrawableIds;
import ru.pelraro.widget.LayoutIds;
import ru.pelraro.widget.Styleable;
import ru.pelraro.widget.ViewIds;

/**
 * View для значения в списке настроек с заголовком, поддержкой чекбокса и подпункта.
 */
public class SettingsItem extends RelativeLayout {
	
	private CheckBox checkBox;
	private TextView title;
	private TextView sub;
	/**
	 * Left padding captured in the constructor before any indent. setLeftPadding adds its indent
	 * to this base, so repeated calls never stack.
	 */
	private int leftPaddingMargin;

	public SettingsItem(Context context) {
		// Passes null attributes, so the constructor falls back to its defaults for every
		// attribute not supplied.
		this(context, null);
	}

	public SettingsItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaches the inflated children to this view, so the findViewById calls below search
		// them.
		LayoutInflater.from(context).inflate(LayoutIds.settings_item, this, true);
        
		setBackgroundResource(DrawableIds.main_list_selector);
        
        checkBox = (CheckBox) findViewById(ViewIds.settingsItem_checkBox);
        title = (TextView) findViewById(ViewIds.settingsItem_title);
        sub = (TextView) findViewById(ViewIds.settingsItem_sub);
        
        TypedArray attr = context.obtainStyledAttributes(attrs, Styleable.SettingsItem);
        
        // Index 0 is the title, 1 the subtitle, 2 checkbox visibility (default true) and 3 the
        // indent flag (default false). This order must match Styleable.SettingsItem.
        String titleAttr = attr.getString(0);
        if(titleAttr != null) {
        	setTitle(titleAttr);
        } else {
        	setTitle("");
        }
        setSub(attr.getString(1));        
        setCheckboxVisible(attr.getBoolean(2, true));
        // Read after setBackgroundResource, whose drawable may set padding itself, and before the
        // indent is applied.
        leftPaddingMargin = getPaddingLeft();
        setLeftPadding(attr.getBoolean(3, false));
        // Recycled once all four values are read; the array must not be used after this.
        attr.recycle();
	}
	
	public void setCheckboxVisible(boolean isVisible) {
		if(isVisible) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}
	}
	
	public void setOnItemClickListener(OnClickListener listener) {
		setOnClickListener(listener);
	}
	
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		checkBox.setOnCheckedChangeListener(listener);	
	}

	public void setTitle(String txt) {
		title.setText(txt);
	}

    public void setTitle(int txt) {
        title.setText(txt);
    }

	public void setSub(String txt) {
		// Null or empty text hides the subtitle completely instead of leaving a blank line.
		if(TextUtils.isEmpty(txt)) {
			sub.setVisibility(View.GONE);
		} else {
			sub.setVisibility(View.VISIBLE);
			sub.setText(txt);
		}		
	}
	
	public void setChecked(boolean isSelected) {
		checkBox.setChecked(isSelected);		
	}
	
	public final boolean isChecked() {
		return checkBox.isChecked();
	}
	
	public void setCheckBoxTag(Object tag) {
		checkBox.setTag(tag);
	}
	
	public void setCheckBoxEnabled(boolean isEnabled) {
		checkBox.setEnabled(isEnabled);
	}
	
	public void setLeftPadding(boolean isEnabled) {
		// Right, top and bottom padding keep their current values.
		int dynRight = getPaddingRight();
		int dynTop = getPaddingTop();
		int dynBottom = getPaddingBottom();
		if(isEnabled) {
			// Adds 30 through Utils.dpToPx to the base padding. If that gives 60 px on a base of
			// 16, the left padding becomes 76 no matter how often this is called.
			setPadding(leftPaddingMargin + Utils.dpToPx(getContext(), 30), dynTop, dynRight, dynBottom);
		} else {
			setPadding(leftPaddingMargin, dynTop, dynRight, dynBottom);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling also hides the checkbox and enabling shows it again, overriding any earlier
		// setCheckboxVisible call.
		setCheckboxVisible(enabled);
		if(enabled) {
			title.setTextColor(Color.BLACK);
		} else {
			title.setTextColor(Color.GRAY);
		}
	}
}
