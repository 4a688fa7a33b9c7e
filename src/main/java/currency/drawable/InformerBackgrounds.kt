/*
 * Builds the background drawable for an informer. It picks a ripple drawable template by anchor
 * side, recolours the template's first layer, and sets that layer's corner radii so the corners on
 * the anchored side are square. A null anchor means a free-standing informer with all corners
 * rounded.
 */
package currency.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import androidx.core.content.res.ResourcesCompat
import app.currency.Anchor
import app.currency.Anchor.BOTTOM
import app.currency.Anchor.END
import app.currency.Anchor.START
import app.currency.Anchor.TOP
import ru.pelraro.mailnews.R

internal object InformerBackgrounds {

    fun createInformerBackground(
        context: Context,
        backgroundColor: ColorStateList,
        cornerRadius: Float,
        anchor: Anchor?,
    ): Drawable {
        // Загрузить шаблон фона информера
        val drawableRes = when (anchor) {
            null -> R.drawable.informer_background
            START -> R.drawable.informer_background_left_adjacent
            TOP -> R.drawable.informer_background_bottom_adjacent
            END -> R.drawable.informer_background_right_adjacent
            BOTTOM -> R.drawable.informer_background_top_adjacent
        }
        // The casts need every listed resource to be a RippleDrawable whose layer 0 is a
        // GradientDrawable. Otherwise a ClassCastException is thrown.
        val background = ResourcesCompat.getDrawable(context.resources, drawableRes, context.theme) as RippleDrawable
        val innerGradientDrawable = background.getDrawable(0) as GradientDrawable
        // Mutating first keeps the colour and radii changes out of other drawables loaded from the
        // same resource, which share its constant state.
        innerGradientDrawable.mutate()

        // Заполнить фон нужным цветом
        innerGradientDrawable.color = backgroundColor

        // Задать фигуру
        val topLeftCornerRadius = if (anchor == START || anchor == TOP) {
            0f
        } else {
            cornerRadius
        }
        val topRightCornerRadius = if (anchor == END || anchor == TOP) {
            0f
        } else {
            cornerRadius
        }
        val bottomRightCornerRadius = if (anchor == END || anchor == BOTTOM) {
            0f
        } else {
            cornerRadius
        }
        val bottomLeftCornerRadius = if (anchor == START || anchor == BOTTOM) {
            0f
        } else {
            cornerRadius
        }
        // GradientDrawable takes eight values, an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        innerGradientDrawable.cornerRadii = floatArrayOf(
            topLeftCornerRadius,
            topLeftCornerRadius,
            topRightCornerRadius,
            topRightCornerRadius,
            bottomRightCornerRadius,
            bottomRightCornerRadius,
            bottomLeftCornerRadius,
            bottomLeftCornerRadius
        )

        return background
    }
}
