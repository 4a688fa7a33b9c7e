/*
 * Draws a rounded logout panel, with an icon and a label, behind a user row while ItemTouchHelper
 * swipes it. The paints, the tinted icon and the label are built once in the constructor and
 * reused on every onChildDraw frame. onMove refuses every drag, and onSwiped does nothing, so
 * finishing a swipe changes nothing in this class.
 */
package ui.multiaccount;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import fonts.FontResources;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.DensityUtils;
import app.ui4.ContextUtilsKt;

import ru.pelraro.mailnews.R;

public final class LogoutSwipeCallback extends ItemTouchHelper.Callback {
    public final Paint backgroundPaint;
    public final Drawable logoutIcon;
    public final String logoutText;
    public final Paint textPaint;

    public LogoutSwipeCallback(Context context, MultiAccountCallback callback) {

        // One destructive foreground colour tints both the icon and the label.
        int color = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_button_secondary_destructive_foreground);
        this.logoutIcon = ContextUtilsKt.getTintedDrawable(context, R.drawable.vk_icon_door_arrow_right_outline_24, color);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(ContextUtilsKt.resolveColorAttr(context, R.attr.vk_float_button_background));
        this.backgroundPaint = backgroundPaint;

        Paint textPaint = new Paint();
        textPaint.setColor(color);

        // Converts 12 sp to pixels with scaledDensity, so the label follows the user's font scale;
        // at scaledDensity 2.0 this gives 24.5 px.
        float spTextSize = (12.0f * DensityUtils.getDisplayMetrics().scaledDensity) + 0.5f;
        textPaint.setTextSize(spTextSize);
        textPaint.setTypeface(FontResources.getFont(context, R.font.vk_sans_text_regular));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLetterSpacing(0.01f);
        this.textPaint = textPaint;

        String str = context.getString(R.string.vk_multiaccount_logout);
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.vk_multiaccount_logout)");
        this.logoutText = str;
    }

    // swipe to the left only
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return 1028;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The row has to travel 80% of its width before the swipe counts as complete.
        return 0.8f;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
        int height = view.getBottom() - view.getTop();
        int iconHalfSize = DensityUtils.dpToPx(13);
        int offset = DensityUtils.dpToPx(4);
        // The midpoint of the uncovered strip: for a row ending at 1000 px with dX -200, right =
        // 900.
        float right = dX / 2 + view.getRight();
        // widthRatio shrinks as the swipe grows, which moves the content from past the right edge
        // toward the middle. With width 1000 and halfSize 26, dX -200 gives centerX = 4*26 + 900 =
        // 1004, and dX -500 gives 1*26 + 750 = 776.
        float widthRatio = view.getWidth() / Math.abs(dX) - 1;
        float halfSize = iconHalfSize;
        // horizontal centre of the icon and the label inside the revealed area
        float centerX = widthRatio * halfSize + right;
        int top = view.getTop();
        // The icon's centre sits iconHalfSize above the row's middle, lowered by offset, which
        // leaves room for the label below it.
        int centerY = height / 2 + top - iconHalfSize + offset;
        // Runs from the row's right edge back by |dX|, so for a negative dX it covers exactly the
        // area the row has uncovered.
        RectF rectF = new RectF(view.getRight() + dX, view.getTop(), view.getRight(), view.getBottom());
        float radius = DensityUtils.dpToPx(16);
        canvas.drawRoundRect(rectF, radius, radius, this.backgroundPaint);
        Rect rect = new Rect((int) (centerX - halfSize), centerY - iconHalfSize, (int) (halfSize + centerX), centerY + iconHalfSize);
        Drawable drawable = this.logoutIcon;

        if (drawable != null) {
            drawable.setBounds(rect);
        }
        Drawable drawable2 = this.logoutIcon;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }

        // The baseline sits a third of the height above the bottom, pushed down by the descent and
        // offset, so the label falls under the icon.
        float textBottom = view.getBottom() - height / 3.0f;
        float textY = this.textPaint.descent() + textBottom + offset;
        canvas.drawText(this.logoutText, centerX, textY, this.textPaint);
        // The superclass call then moves the row by dX, which uncovers the panel drawn above.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
