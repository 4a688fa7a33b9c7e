/*
 * A three-way font-size picker made of three toggle buttons, each paired with a selector image.
 * The constructors inflate the layout, tag the buttons 0, 1 and 2, read the stored size and check
 * the matching button. From then on, one shared checked-change listener unchecks the other two
 * buttons, shows only the chosen selector image, records the index in fontPosition and notifies an
 * optional observer. showAsDialog wraps the picker in a centered, dimmed dialog on a white
 * background.
 */
package ru.pelraro.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.mailnews.St;
import ru.pelraro.widget.R;

public class FontSelector extends RelativeLayout {
    
    /**
     * The selected size index: 0 small, 1 medium, 2 big, matching the button tags. The listener
     * sets it to 0, 1 or 2 each time a button becomes checked.
     */
    protected int fontPosition;
    
    private ImageView smallSelector;
    private ToggleButton smallLetter;
    private ImageView medSelector;
    private ToggleButton medLetter;
    private ImageView bigSelector;
    private ToggleButton bigLetter;
    
    public FontSelector(Context context) {
        super(context);
        init(context);
    }

    public FontSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.font_select, this);
        smallSelector = (ImageView) findViewById(R.id.smallLetter_selector);
        smallLetter = (ToggleButton) findViewById(R.id.smallLetter);
        // The tag is the index the listener switches on, and it must stay an Integer because the
        // listener casts it.
        smallLetter.setTag(0);
        smallLetter.setOnCheckedChangeListener(onFontSelect);
        medSelector = (ImageView) findViewById(R.id.medLetter_selector);
        medLetter = (ToggleButton) findViewById(R.id.medLetter);
        medLetter.setTag(1);
        medLetter.setOnCheckedChangeListener(onFontSelect);
        bigSelector = (ImageView) findViewById(R.id.bigLetter_selector);
        bigLetter = (ToggleButton) findViewById(R.id.bigLetter);
        bigLetter.setTag(2);
        bigLetter.setOnCheckedChangeListener(onFontSelect);
        // This is read after the listeners are attached, so the setChecked call in setFontSelector
        // runs the listener and applies the visuals. The observer is still null here, so nothing
        // is notified.
        fontPosition = PrefManager.INSTANCE.getFontSize();
        setFontSelector();
    }
    
    private CompoundButton.OnCheckedChangeListener onFontSelect = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking the other buttons below re-enters this listener with isChecked false, and
            // those calls are ignored, so only the newly checked button drives the update.
            if (isChecked) {
                switch ((Integer) buttonView.getTag()) {
                case 0:
                    // The checked button is made non-clickable so tapping it again cannot uncheck
                    // it and leave no size selected.
                    smallLetter.setClickable(false);
                    medLetter.setClickable(true);
                    bigLetter.setClickable(true);

                    medLetter.setChecked(false);
                    bigLetter.setChecked(false);

                    smallSelector.setVisibility(View.VISIBLE);
                    medSelector.setVisibility(View.INVISIBLE);
                    bigSelector.setVisibility(View.INVISIBLE);
                    fontPosition = 0;
                    break;
                case 1:
                    smallLetter.setClickable(true);
                    medLetter.setClickable(false);
                    bigLetter.setClickable(true);

                    smallLetter.setChecked(false);
                    bigLetter.setChecked(false);

                    smallSelector.setVisibility(View.INVISIBLE);
                    medSelector.setVisibility(View.VISIBLE);
                    bigSelector.setVisibility(View.INVISIBLE);
                    fontPosition = 1;
                    break;
                case 2:
                    smallLetter.setClickable(true);
                    medLetter.setClickable(true);
                    bigLetter.setClickable(false);

                    smallLetter.setChecked(false);
                    medLetter.setChecked(false);

                    smallSelector.setVisibility(View.INVISIBLE);
                    medSelector.setVisibility(View.INVISIBLE);
                    bigSelector.setVisibility(View.VISIBLE);
                    fontPosition = 2;
                    break;
                }
                // The selector itself is passed as data so the observer can call getFontPosition,
                // and m_param2 is handed back as the extra argument.
                if (fsObserver != null) {
                    fsObserver.OnObserver(FontSelector.this, fsObserver.m_param2);
                }
            }
        }
    };
    
    private void setFontSelector() {
        // Example: a stored 0 checks the small button and 2 the big one, while 1 or any other
        // value, such as 7, checks the medium one.
        switch (fontPosition) {
        case 0:
            smallLetter.setChecked(true);
            break;
        case 2:
            bigLetter.setChecked(true);
            break;
        default:
            medLetter.setChecked(true);
            break;
        }
    }
    
    public final int getFontPosition(){
        return fontPosition;
    }
    
    /**
     * This optional callback fires after each selection, and while it is null no one is notified.
     */
    St.UniObserver fsObserver;
    
    public void setFontChangeObserver(St.UniObserver observer){
        fsObserver = observer;
    }
    
    public static Dialog showAsDialog(Context c, St.UniObserver fontSelectObserver){
        View v = LayoutInflater.from(c).inflate(R.layout.font_select_dlg, null);
        // The dialog layout must contain a FontSelector with id fontSelector, whose constructor
        // has already read the stored size.
        FontSelector fs = (FontSelector)v.findViewById(R.id.fontSelector);
        fs.setFontChangeObserver(fontSelectObserver);
        fs.setBackgroundColor(0xffffffff);//white
        Dialog m_dlg = new Dialog(c);
        m_dlg = new Dialog(c, ru.pelraro.mailnews.R.style.CustomDialogTheme);
        m_dlg.setCancelable(true);
        m_dlg.setCanceledOnTouchOutside(true);

        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        // The width is four fifths of the shorter screen side. Multiplying before dividing keeps
        // integer precision: 1080 by 1920 gives 1080*4/5 = 864 pixels.
        int w = Math.min(dm.heightPixels, dm.widthPixels) *4/5;
        
        m_dlg.getWindow().getAttributes().width = w;
        m_dlg.getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        m_dlg.getWindow().getAttributes().gravity = Gravity.CENTER;
        m_dlg.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        m_dlg.getWindow().getAttributes().dimAmount = 0.5f;
        m_dlg.setContentView(v);
        m_dlg.show();
        
        return m_dlg;
    }
}
