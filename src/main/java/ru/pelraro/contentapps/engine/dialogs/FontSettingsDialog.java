/*
 * Shows a small dialog in the top-right corner with two font-size buttons and a screen-brightness
 * slider. Touches on each button are tracked by hand in onTouch: a press repaints the button as
 * pressed, dragging off restores it and cancels the press, and a release fires the listener set
 * through the setters. Every repaint goes through setButtonStateLater, which posts a
 * ButtonStateUpdater to the button. The slider writes brightness straight into the hosting
 * activity's window attributes. onCancel stores the last value in SettingsManager and calls
 * setFontButtonEnabled(false) on the action bar, undoing the true set in show.
 */
package ru.pelraro.contentapps.engine.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import ru.pelraro.contentapps.engine.DrawableIds;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.StyleRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.widgets.ActionBar;

public class FontSettingsDialog extends DialogFragment implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    private View.OnClickListener biggerFontClickListener;
    private View.OnClickListener smallerFontClickListener;
    /**
     * Shared by both buttons: set on ACTION_DOWN, cleared when a move leaves the pressed button,
     * and checked on ACTION_UP so that only a release which stayed inside counts as a click.
     */
    private boolean isTouchActive = true;
    private RelativeLayout smallerFontButton;
    private RelativeLayout biggerFontButton;
    private ActionBar actionBar;
    private boolean smallerFontEnabled = true;
    private boolean biggerFontEnabled = true;
    private ImageView smallerFontIcon;
    private ImageView biggerFontIcon;
    /**
     * Reused by isTouchInside on every move event instead of allocating a new object per event.
     */
    private Rect hitRect = new Rect();
    private int[] screenLocation = new int[2];

    private SeekBar brightnessSeekBar;

    public FontSettingsDialog() {
    }

    /**
     * Keeps the action bar whose font button state show and onCancel toggle.
     */
    public FontSettingsDialog(ActionBar bar) {
        actionBar = bar;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutRes.font_settings_dialog_layout, container, false);
        smallerFontButton = (RelativeLayout) view.findViewById(ViewIds.btn_smaller_font);
        biggerFontButton = (RelativeLayout) view.findViewById(ViewIds.btn_biggest_font);
        smallerFontIcon = (ImageView) view.findViewById(ViewIds.image_smaller_font);
        biggerFontIcon = (ImageView) view.findViewById(ViewIds.image_biggest_font);
        smallerFontButton.setOnTouchListener(this);
        biggerFontButton.setOnTouchListener(this);

        brightnessSeekBar = (SeekBar) view.findViewById(ViewIds.bright_progressbar);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        // screenBrightness is a 0..1 fraction, scaled here to 0..255; the window default of -1 (no
        // override) gives a value at or below zero, so the system brightness setting is read
        // instead.
        int currentBrightnessValue = (int) (getActivity().getWindow().getAttributes().screenBrightness * 255f);
        if (currentBrightnessValue <= 0) {
            // If the setting is missing, the exception is swallowed and the nonpositive window
            // value is kept.
            try {
                currentBrightnessValue = Settings.System.getInt(getActivity().getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
            }
        }

        // The slider is offset by 20 from the 0..255 level and onProgressChanged adds the 20 back;
        // e.g. a window brightness of 0.5 gives 127, so progress 107. This call can also reach
        // onProgressChanged, with fromUser false.
        brightnessSeekBar.setProgress(currentBrightnessValue - 20);

        // A stored font delta of 3 or -3 disables the button that would go past it; these calls
        // come after the button lookups because the setters use those views.
        if (SettingsManager.getInstance().getFontDelta() == 3)
            setBiggerFontEnabled(false);
        if (SettingsManager.getInstance().getFontDelta() == -3)
            setSmallerFontEnabled(false);
        return view;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), StyleRes.Theme_Transparent_FontSettingsDialog);
        WindowManager.LayoutParams wm = dialog.getWindow().getAttributes();

        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        // Sizes and offsets are given in dp and converted to pixels for this display, e.g. 226 dp
        // at density 2.0 gives a 452 px width.
        wm.height= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 101,
                metrics);
        wm.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 226,
                metrics);

        // With RIGHT|TOP gravity, x and y are offsets from the right and top edges of the screen.
        wm.gravity = Gravity.RIGHT | Gravity.TOP;
        wm.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 73,
                metrics);
        wm.x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                metrics);
        // Tapping outside cancels the dialog, which runs onCancel.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips when the dialog exists and is visible, so a repeated call neither adds a second
        // fragment nor notifies the action bar again.
        if (getDialog() == null || !getDialog().isShowing()) {
            actionBar.setFontButtonEnabled(true);
            super.show(manager, tag);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (actionBar != null) {
            actionBar.setFontButtonEnabled(false);
        }
        // Persists brightness on the same 0..255 scale used when opening, read back from the
        // window attributes that onProgressChanged last wrote.
        SettingsManager.getInstance().setScreenBrightness(
                (int) (getActivity().getWindow().getAttributes().screenBrightness * 255f));
        super.onCancel(dialog);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any handled event of an enabled button returns true so that later MOVE and UP events
        // keep arriving; a disabled button returns false and gets no press feedback.
        boolean result = false;
        int id = v.getId();
        if (id == ViewIds.btn_smaller_font && smallerFontEnabled) {
            switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setButtonStateLater(
                        smallerFontButton,
                        smallerFontIcon,
                        Color.parseColor("#f0f0f0"),
                        DrawableIds.ic_font_size_small_pressed);
                // Re-arms the gesture, since an earlier drag-off may have cleared the flag.
                isTouchActive = true;
                result = true;
                break;
            case MotionEvent.ACTION_UP:
                // Only a release with no drag-off before it restores the normal look and fires the
                // click; after a drag-off the look was already restored in ACTION_MOVE.
                if (isTouchActive) {
                    setButtonStateLater(smallerFontButton, smallerFontIcon,
                            Color.parseColor("#00f0f0f0"), DrawableIds.ic_font_size_small);
                    if (smallerFontClickListener != null && smallerFontEnabled) {
                        smallerFontClickListener.onClick(smallerFontButton);
                    }
                }
                result = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the button, so they are compared against its
                // local rectangle.
                if (!isTouchInside(smallerFontButton, event.getX(), event.getY())) {
                    setButtonStateLater(smallerFontButton, smallerFontIcon,
                            Color.parseColor("#00f0f0f0"), DrawableIds.ic_font_size_small);
                    isTouchActive = false;
                }
                result = true;
                break;
            default:
                break;
            }
        } else if (id == ViewIds.btn_biggest_font && biggerFontEnabled) {
            switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setButtonStateLater(
                        biggerFontButton,
                        biggerFontIcon,
                        Color.parseColor("#f0f0f0"),
                        DrawableIds.ic_font_size_big_pressed);
                isTouchActive = true;
                result = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isTouchActive) {
                    setButtonStateLater(biggerFontButton, biggerFontIcon,
                            Color.parseColor("#00f0f0f0"), DrawableIds.ic_font_size_big);
                    if (biggerFontClickListener != null && biggerFontEnabled) {
                        biggerFontClickListener.onClick(biggerFontButton);
                    }
                }
                result = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouchInside(biggerFontButton, event.getX(), event.getY())) {
                    setButtonStateLater(biggerFontButton, biggerFontIcon,
                            Color.parseColor("#00f0f0f0"), DrawableIds.ic_font_size_big);
                    isTouchActive = false;
                }
                result = true;
                break;
            default:
                break;
            }
        }
        return result;
    }

    /**
     * Posting queues the repaint on the button's message queue, so it runs after the current touch
     * or lifecycle callback returns rather than inside it.
     */
    private void setButtonStateLater(View button, ImageView icon, int bgColor, int drawableId) {
        button.post(new ButtonStateUpdater(this, button, bgColor, icon, drawableId));
    }

    private boolean isTouchInside(RelativeLayout button, float x, float y) {
        // getDrawingRect gives the view's own bounds starting at its scroll offset, matching
        // view-local event coordinates; e.g. for a 100x50 button, a move to (120, 10) lies outside
        // and cancels the press.
        button.getDrawingRect(hitRect);
        button.getLocationOnScreen(screenLocation);
        return hitRect.contains((int) x, (int) y);
    }

    /**
     * Listeners are read at release time in onTouch, so they can be set or replaced while the
     * dialog is showing.
     */
    public final void setOnBiggerFontClickListener(View.OnClickListener onClickListener) {
        biggerFontClickListener = onClickListener;
    }

    public final void setOnSmallerFontClickListener(View.OnClickListener onClickListener) {
        smallerFontClickListener = onClickListener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes, such as the initial setProgress in onCreateView, act only when
        // brightness control is already enabled; a user drag always enables it and switches the
        // thumb and track to the active look.
        if (SettingsManager.getInstance().isBrightnessEnabled() || fromUser) {
            SettingsManager.getInstance().setBrightnessEnabled(true);
            // Обновить стиль thumb'a
            Drawable thumb = getResources().getDrawable(DrawableIds.scrubber_blue_selector);
            thumb.setBounds(
                    new Rect(0, 0, thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight()));
            brightnessSeekBar.setThumb(thumb);

            // Обновить прогресс бар
            brightnessSeekBar.setOnSeekBarChangeListener(null);
            // Setting 0 and then the real value forces a change, because a SeekBar ignores
            // setProgress with its current value, so the new track drawable picks up the level.
            brightnessSeekBar.setProgress(0);
            Drawable progressDrawable = getResources().getDrawable(
                    DrawableIds.brightless_progress_bar);
            // The new track takes the old drawable's bounds, since a freshly loaded drawable has
            // none until layout.
            progressDrawable.setBounds(brightnessSeekBar.getProgressDrawable().getBounds());
            brightnessSeekBar.setProgressDrawable(progressDrawable);
            brightnessSeekBar.setProgress(progress);
            brightnessSeekBar.setOnSeekBarChangeListener(this);

            // Меняем яркость экрана
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            // Inverse of the offset used when opening: progress 107 gives 127 / 255, about 0.498;
            // adding 20 keeps the lowest level at 20/255 instead of fully dark.
            params.screenBrightness = (progress + 20) / 255f;
            getActivity().getWindow().setAttributes(params);
        }
    }


    /**
     * Tracking start and stop need no handling; all work happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Reports the flag that onTouch checks before reacting to the smaller-font button.
     */
    public final boolean isSmallerFontEnabled() {
        return smallerFontEnabled;
    }

    public final boolean isBiggerFontEnabled() {
        return biggerFontEnabled;
    }

    /**
     * Uses the views found in onCreateView; the transparent background clears any pressed tint and
     * the icon switches to the plain or disabled drawable, and while disabled the button is
     * ignored by onTouch.
     */
    public final void setSmallerFontEnabled(boolean enable) {
        smallerFontEnabled = enable;

        if (smallerFontEnabled) {
            setButtonStateLater(smallerFontButton, smallerFontIcon,
                    Color.parseColor("#00000000"), DrawableIds.ic_font_size_small);
        } else {
            setButtonStateLater(smallerFontButton, smallerFontIcon,
                    Color.parseColor("#00000000"), DrawableIds.ic_font_size_small_disabled);
        }
    }

    /**
     * Mirror of setSmallerFontEnabled for the bigger-font button.
     */
    public final void setBiggerFontEnabled(boolean enable) {
        biggerFontEnabled = enable;

        if (biggerFontEnabled) {
            setButtonStateLater(biggerFontButton, biggerFontIcon, Color.parseColor("#00000000"),
                    DrawableIds.ic_font_size_big);
        } else {
            setButtonStateLater(biggerFontButton, biggerFontIcon, Color.parseColor("#00000000"),
                    DrawableIds.ic_font_size_big_disabled);
        }
    }
}
