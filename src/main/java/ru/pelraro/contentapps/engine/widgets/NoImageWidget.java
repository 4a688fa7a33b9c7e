/*
 * Shows a placeholder in place of an article image: an icon and up to three lines of text chosen
 * by a state code. setState sets the icon, visibility and text, with state 1 giving a fixed
 * picture and two plain lines and state 2 giving two lines whose clickable ranges call the
 * settings and load-image listeners. Those listeners are captured when setState runs, so their
 * setters must come first. updateTextSize scales all three lines by a preference step, and after
 * clearViews nulls the views, none of the methods that touch them may be called.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import generated.app.feature.resources.AuthorizeRequestFactory;
import generated.app.feature.resources.DimenIds;
import generated.app.feature.resources.DrawableIds;
import generated.app.feature.resources.ViewIds;
import generated.app.feature.resources.LayoutIds;
import generated.app.feature.resources.StringIds;
import generated.app.feature.resources.StyleableIds;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

public class NoImageWidget extends FrameLayout implements View.OnTouchListener{

    private ImageView imageView;
    private TextView primaryText, secondaryText, thirdText;
    private View.OnClickListener settingsClickListener, loadImageClickListener;
    /**
     * Starts at 0, and other values than 1 or 2 are stored by setState but leave the views as they
     * were.
     */
    int state = 0;
    int layoutType = 1;

    public NoImageWidget(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates into this frame, so the found views are its descendants.
        LayoutInflater.from(context).inflate(LayoutIds.no_image_layout, this);
        imageView = (ImageView) findViewById(ViewIds.img);
        primaryText = (TextView) findViewById(ViewIds.text);
        secondaryText = (TextView) findViewById(ViewIds.secondText);
        thirdText = (TextView) findViewById(ViewIds.thirdText);
        findViewById(ViewIds.text_container).setOnTouchListener(this);
    }

    public NoImageWidget setSettingsClickListener(View.OnClickListener listener) {
        settingsClickListener = listener;
        return this;
    }

    /** The current state: 0 (image shown), 1 (no network) or 2 (images disabled). */
    public int getState() {
        return state;
    }

    /** Which row kind holds the widget: 1 for the big-image rows, 2 for the small-image rows. */
    public NoImageWidget setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        return this;
    }

    /** Drops the listeners and views, when the row that holds the widget is released. */
    public void clearViews() {
        settingsClickListener = loadImageClickListener = null;
        imageView = null;
        primaryText = secondaryText = thirdText = null;
    }

    public NoImageWidget setLoadImageClickListener(View.OnClickListener listener) {
        loadImageClickListener = listener;
        return this;
    }

    public NoImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.AdjustImageView);
        a.recycle();

        initViews(context);
    }

    public NoImageWidget setImageClickListener(View.OnClickListener listener){
        // Goes straight to the image view, so it needs the inflated views and must not follow
        // clearViews.
        imageView.setOnClickListener(listener);
        return this;
    }

    // 1: no network connection, 2: image loading disabled in settings
    public NoImageWidget setState(int newState, ArticleType articleType){
        state = newState;

        switch (state) {
        case 1:
            primaryText.setVisibility(VISIBLE);
            secondaryText.setVisibility(VISIBLE);
            thirdText.setVisibility(GONE);
            // State 1 always sets the big no-connection picture, whatever the article type.
            imageView.setImageResource(DrawableIds.ic_no_conection_photo_big);
            primaryText.setText(StringIds.newsBloc_gaglyNoInternetText);
            secondaryText.setText(StringIds.newsBloc_gaglyNoInternetReturnText);
            thirdText.setText("");
            break;
        case 2:
            // In state 2 the picture changes only for VIDEO, and articleType must not be null
            // since equals is called on it.
            if(articleType.equals(ArticleType.VIDEO))
                imageView.setImageResource(DrawableIds.play_gray);
            primaryText.setVisibility(GONE);
            secondaryText.setVisibility(VISIBLE);
            thirdText.setVisibility(VISIBLE);

            String text = getContext().getString(StringIds.newsBloc_gaglyUserDisableText);
            // The text before the marker word gets the fixed color and the text from that word to
            // the end calls the settings listener; for a marker at index 40 of 60 chars, 0–39 are
            // colored and 40–59 are clickable.
            setClickableText(secondaryText, text, 0xFF9B9EAA, 0, text.indexOf("настройках"), settingsClickListener, text.indexOf("настройках"), text.length());

            text = getContext().getString(StringIds.newsBloc_gaglyUserDisabledLoadImage);
            // The first 13 characters call the load-image listener and the rest get the fixed
            // color, so the string must have at least 13 characters.
            setClickableText(thirdText, text, 0xFF9B9EAA, 13, text.length(), loadImageClickListener, 0, 13);
            break;
        default:
            break;
        }
        return this;
    }

    /**
     * Sets a color span and a clickable span over their own ranges, then shows the result; the
     * listener is fixed into the span now, so changing it later does not affect this text.
     */
    private void setClickableText(final TextView tv, String text, int textColor, int styledTextStart, int styledTextEnd,
                                  final View.OnClickListener clickListener, int clickableTextStart, int clickableTextEnd) {

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(textColor), styledTextStart, styledTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onClick(tv);
            }

            @Override
            public void updateDrawState(TextPaint drawState) {
                super.updateDrawState(drawState);
                // The clickable range is drawn in the app's primary color without an underline,
                // unlike the fixed color of the other range.
                drawState.setUnderlineText(false);
                drawState.setColor(ContextCompat.getColor(getContext(), AuthorizeRequestFactory.mailnews_primary));
            }
        };

        spannableString.setSpan(clickableSpan, clickableTextStart, clickableTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(spannableString);
        // Without a movement method, taps on a ClickableSpan are not delivered.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the container's touches to normal handling.
        return false;
    }

    public void updateTextSize() {
        int no_img_layout_text_size = DimenIds.no_img_layout_text_size;
        SharedPreferencesService settings = ((MailNewsApplication) getContext().getApplicationContext()).getComponent().getPreferencesService();
        // Base dimension in pixels plus 1.8 px per step, for example 42 px with step 2 gives 45.6
        // px; the application context must be a MailNewsApplication for the cast.
        primaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(no_img_layout_text_size) +
                settings.getTextSizeStep() * 1.8F);
        secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(no_img_layout_text_size) +
                settings.getTextSizeStep() * 1.8F);
        thirdText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(no_img_layout_text_size) +
                settings.getTextSizeStep() * 1.8F);
    }
}
