/*
 * An ImageView that, given a positive count, darkens its whole area with translucent black and
 * draws the count as "+N" in white, centered over the image. setPhotoCount measures that string
 * into the shared textBounds and requests a redraw, and onDraw reuses those bounds to center the
 * text, so the count must go through setPhotoCount.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Locale;

import ru.pelraro.contentapps.engine.AppResources;

/**
 * Специальваня имейджвьюха, которая умеет отрисовывать на себе текст. по дефолту отключено
 */
public class TextedImageVIew extends ImageView {
    private TextPaint textPaint;
    private Paint overlayPaint;
    private int photoCount;
    private Rect textBounds;

    public TextedImageVIew(Context context) {
        super(context);
        initPaints();
    }

    public TextedImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TextedImageVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xffffffff);
        // The typeface is loaded from the app assets each time a view instance is created.
        textPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
        textPaint.setTextSize(getContext().getResources().getDimension(AppResources.dimen.article_gallery_more_textsize));

        // paint for overlay
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint.setColor(0x4c000000); // about 30% alpha black
        overlayPaint.setStyle(Paint.Style.FILL);

        // With -1 nothing extra is drawn; zero and negative counts draw nothing either.
        photoCount = -1;
        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the overlay and text paint over it.
        super.onDraw(canvas);
        // if need draw photo count
        if (photoCount > 0) {
            String countString = String.format(Locale.US, "+%d", photoCount);
            // draw overlay rect on top
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(),overlayPaint);

            // Integer division centers by bounds: width 200 with text 40 wide gives x = 80; the
            // baseline sits half the text height below the middle.
            canvas.drawText(countString, getMeasuredWidth() / 2 - textBounds.width() / 2, getMeasuredHeight() / 2 + textBounds.height() / 2, textPaint);
        }
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
        String countString = String.format(Locale.US, "+%d", photoCount);
        // Measured here rather than per frame, using the same Locale.US format onDraw uses.
        textPaint.getTextBounds(countString, 0, countString.length(), textBounds);
        invalidate();
    }

    public int getPhotoCount() {
        return photoCount;
    }
}
