/*
 * A three-button font size picker whose ToggleButtons behave like a radio group for index 0, 1 or
 * 2. initViews inflates the layout, tags each button with its index, and attaches one shared
 * listener. It then reads the saved index from DisplaySettings and checks the matching button.
 * Each check goes through the listener: it unchecks the other two buttons, shows only the matching
 * selector image, stores the index and notifies the observer. The observer is null during
 * construction, so it only hears about later changes.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.ProgressHolder;

public class FontSelector extends RelativeLayout {

    ImageView smallLetterSelector;
    ImageView medLetterSelector;
    ImageView bigLetterSelector;

    ToggleButton smallLetter;
    ToggleButton medLetter;
    ToggleButton bigLetter;

    /**
     * 0, 1 or 2, matching the tags that initViews sets on the small, medium and big buttons.
     */
    protected int fontSizeIndex;

    ProgressHolder.Callback fontChangeObserver;

    public FontSelector(Context context) {
        super(context);
        initViews(context);
    }

    public FontSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * A field initializer runs before the constructor body, so the listener already exists when
     * initViews attaches it.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            // Unchecking events are ignored. This covers the setChecked(false) calls below, which
            // call back into this same listener.
            if(isChecked)
            {
                // The tag is the Integer set in initViews, and it selects the branch below.
                int tag = (Integer)buttonView.getTag();
                switch (tag)
                {
                    case 0:
                        // The checked button becomes unclickable, so tapping it again cannot leave
                        // no size selected.
                        smallLetter.setClickable(false);
                        medLetter.setClickable(true);
                        bigLetter.setClickable(true);
                        medLetter.setChecked(false);
                        bigLetter.setChecked(false);
                        smallLetterSelector.setVisibility(VISIBLE);
                        medLetterSelector.setVisibility(INVISIBLE);
                        bigLetterSelector.setVisibility(INVISIBLE);
                        fontSizeIndex = 0;
                        break;
                    case 1:
                        smallLetter.setClickable(true);
                        medLetter.setClickable(false);
                        bigLetter.setClickable(true);
                        smallLetter.setChecked(false);
                        bigLetter.setChecked(false);
                        smallLetterSelector.setVisibility(INVISIBLE);
                        medLetterSelector.setVisibility(VISIBLE);
                        bigLetterSelector.setVisibility(INVISIBLE);
                        fontSizeIndex = 1;
                        break;
                    case 2:
                        smallLetter.setClickable(true);
                        medLetter.setClickable(true);
                        bigLetter.setClickable(false);
                        smallLetter.setChecked(false);
                        medLetter.setChecked(false);
                        smallLetterSelector.setVisibility(INVISIBLE);
                        medLetterSelector.setVisibility(INVISIBLE);
                        bigLetterSelector.setVisibility(VISIBLE);
                        fontSizeIndex = 2;
                        break;
                }
                // Not reached during construction, since the observer is still null then. The
                // observer receives the new index, which getFontPosition also returns.
                if(fontChangeObserver != null)
                    fontChangeObserver.onFontChanged(FontSelector.this, fontSizeIndex);
            }
        }
    };

    void initViews(Context context)
    {
        // This view is the root of the inflated layout, so the findViewById calls below find its
        // children.
        LayoutInflater.from(context).inflate(AppResources.layout.font_select, this);

        smallLetterSelector = (ImageView) findViewById(AppResources.Keys.smallLetter_selector);
        smallLetter = (ToggleButton) findViewById(AppResources.Keys.smallLetter);
        smallLetter.setTag(0);
        smallLetter.setOnCheckedChangeListener(checkedChangeListener);

        medLetterSelector = (ImageView) findViewById(AppResources.Keys.medLetter_selector);
        medLetter = (ToggleButton) findViewById(AppResources.Keys.medLetter);
        medLetter.setTag(1);
        medLetter.setOnCheckedChangeListener(checkedChangeListener);

        bigLetterSelector = (ImageView) findViewById(AppResources.Keys.bigLetter_selector);
        bigLetter = (ToggleButton) findViewById(AppResources.Keys.bigLetter);
        bigLetter.setTag(2);
        bigLetter.setOnCheckedChangeListener(checkedChangeListener);

        // Read after the listeners are attached, so checking a button in selectCurrentButton also
        // sets the clickability, the selector images and fontSizeIndex through the listener.
        fontSizeIndex = DisplaySettings.getInstance().getFontSizeIndex();

        selectCurrentButton();
    }

    private void selectCurrentButton()
    {
        switch (fontSizeIndex)
        {
            case 0:
                smallLetter.setChecked(true);
                break;
            // Any saved value outside 0 to 2 selects the medium button; the listener then sets
            // fontSizeIndex to 1. For example, a saved 5 becomes 1.
            case 1:
            default:
                medLetter.setChecked(true);
                break;
            case 2:
                bigLetter.setChecked(true);
                break;
        }
    }



    public final int getFontPosition()
    {
        return fontSizeIndex;
    }

    /**
     * The observer gets only later selections; the first one happens in the constructor.
     */
    public void setFontChangeObserver(ProgressHolder.Callback fontChangeObserver) {
        this.fontChangeObserver = fontChangeObserver;
    }


}
