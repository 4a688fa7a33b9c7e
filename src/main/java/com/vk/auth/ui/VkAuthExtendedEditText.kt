/*
 * Builds a text field with a trailing action button. The init block reads styled attributes,
 * inflates the error-stated field from a layout resource and applies the attributes to it, then
 * lays a horizontal row holding one image button over the field's end, centred vertically. The
 * field and the row share the frame, and onMeasure keeps the text clear of the row by giving the
 * field an invisible end drawable as wide as the row. When useActionByText is set, text, focus and
 * click handlers built around this view drive updateClearButton, which switches the button between
 * a clear icon and gone and adjusts the field's end padding to match.
 */
package com.vk.auth.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import app.ads.ViewClickHandler
import app.core2.AppUtils
import extensions.addOnTextChanged
import extensions.getDrawableCompat
import extensions.setGone
import extensions.setVisible
import focus.FocusChangeListener
import hashing.HashUtils
import ru.pelraro.mailnews.R
import styleable.VkAuthStyleable
import app.theme.ThemeUtils
import app.auth.widget.EditTextFocusUpdater
import app.auth.widget.EmptyDescriptionAccessibilityDelegate
import kotlin.math.ceil

/**
 * Control contains EditText view.
 * It also add new feature like show or hide drawable for EditText for example clear text drawable.
 *
 */
open class VkAuthExtendedEditText(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(AppUtils.applyAppTheme(context), attrs, 0) {

    /**
     * Paddings read from attributes and kept so that updateClearButton can restore them. The
     * frame's own padding is zeroed at the end of init.
     */
    private val paddingStart: Int
    private val paddingEnd: Int
    private val paddingTop: Int
    private val paddingBottom: Int
    /**
     * A single tint, resolved from the theme attribute when the view is built, used by both the
     * attribute icon and the clear icon.
     */
    private val iconTint = ColorStateList.valueOf(ThemeUtils.getAttrColor(context, R.attr.vk_icon_secondary))
    /**
     * An invisible end drawable 1 px high. onMeasure sets its width to the action row's width.
     */
    private val separator = ColorDrawable()
    private val clearIconRes = R.drawable.vk_icon_cancel_24

    @JvmField
    val editText: VkAuthErrorStatedEditText
    private val actionButton: AppCompatImageButton
    private val actionLayout: LinearLayout

    init {
        var layoutResource: Int
        var editTextId: Int
        var actionLeftDrawable: Drawable? = null
        var actionButtonId: Int
        var actionDescription: String?
        var actionButtonSize: Int
        var gravity: Int
        var imeOptions = 0
        var inputType: Int
        var lines: Int
        var maxLines: Int
        var maxLength: Int
        var typefaceId: Int
        var textSize: Int
        var hintText: String?
        var hintTextColor: ColorStateList? = null
        var textColor: ColorStateList? = null
        var includeFontPadding = false
        var useActionByText = false

        // Attribute indexes into VkAuthStyleable.ATTRS
        val attributes = context.obtainStyledAttributes(attrs, VkAuthStyleable.ATTRS, 0, 0)
        try {
            // Each getter falls back to its second argument when the attribute is absent. The
            // finally block recycles the array even if a read throws.
            layoutResource = attributes.getResourceId(22, R.layout.vk_auth_error_stated_edit_text)
            editTextId = attributes.getResourceId(21, R.id.vk_auth_error_stated_edit_text)
            hintText = attributes.getString(7)
            actionButtonId = attributes.getResourceId(19, R.id.vk_auth_error_stated_action_button)
            actionLeftDrawable = attributes.getDrawable(20)
            actionDescription = attributes.getString(18)
            actionButtonSize = attributes.getDimensionPixelSize(23, ICON_SIZE)
            imeOptions = attributes.getInt(13, EditorInfo.IME_ACTION_UNSPECIFIED)
            gravity = attributes.getInt(3, Gravity.CENTER_VERTICAL)
            paddingEnd = attributes.getDimensionPixelSize(16, 0)
            paddingStart = attributes.getDimensionPixelSize(15, 0)
            paddingTop = attributes.getDimensionPixelSize(5, 0)
            paddingBottom = attributes.getDimensionPixelSize(6, 0)

            inputType = attributes.getInt(12, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            lines = attributes.getInt(9, 1)
            maxLines = attributes.getInt(8, 1)
            // A value of -1 means no length limit. Any other value becomes a single LengthFilter
            // below.
            maxLength = attributes.getInt(11, -1)
            typefaceId = attributes.getResourceId(14, 0)
            textSize = attributes.getDimensionPixelSize(0, 0)
            includeFontPadding = attributes.getBoolean(10, false)
            textColor = attributes.getColorStateList(1)
            hintTextColor = attributes.getColorStateList(2)
            useActionByText = attributes.getBoolean(17, false)
        } finally {
            attributes.recycle()
        }

        // The view is inflated with attachToRoot false and added later with explicit params. The
        // cast fails if the layout's root is not a VkAuthErrorStatedEditText.
        editText = LayoutInflater.from(context).inflate(layoutResource, this, false) as VkAuthErrorStatedEditText
        editText.id = editTextId
        editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        editText.gravity = gravity
        editText.hint = hintText
        editText.inputType = inputType
        editText.maxLines = maxLines
        editText.setLines(lines)
        editText.includeFontPadding = includeFontPadding
        editText.setTextColor(textColor)
        editText.setHintTextColor(hintTextColor)
        // A zero typeface id or text size means the attribute was unset, so the inflated layout's
        // own value is kept.
        if (typefaceId != 0) {
            editText.typeface = ResourcesCompat.getFont(this.context, typefaceId)
        }
        if (textSize != 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        if (maxLength != -1) {
            // Assigning a new array replaces any filters that the inflated layout set.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        // IME_ACTION_UNSPECIFIED is also the default, so only an explicit attribute value
        // overrides the layout's imeOptions.
        if (imeOptions != EditorInfo.IME_ACTION_UNSPECIFIED) {
            editText.imeOptions = imeOptions
        }
        // Moves the frame's background, which the super constructor read from attrs, onto the
        // field. The frame's background is then cleared near the end of init so that it is not
        // drawn twice.
        editText.background = background
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL))

        actionButton = AppCompatImageButton(context, null).apply {
            id = actionButtonId

            // mutate gives the drawable its own state, so tinting it does not affect other users
            // of the same resource. With no attribute drawable, setButtonDrawable leaves the
            // button gone.
            val actionDrawable = actionLeftDrawable?.mutate()?.also { DrawableCompat.setTintList(it, iconTint) }
            setButtonDrawable(this, actionDrawable)
            contentDescription = actionDescription
            background = context.getDrawableCompat(R.drawable.vk_ripple_circle_highlight)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        actionLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The button is square, with sides of actionButtonSize, which defaults to ICON_SIZE.
            addView(actionButton, actionButtonSize, actionButtonSize)
        }
        addView(actionLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))

        // Without this flag, the button keeps the attribute drawable and reacts only to a listener
        // passed to setOnActionButtonClickListener. That method also replaces the ViewClickHandler
        // set here.
        if (useActionByText) {
            editText.addOnTextChanged(EditTextFocusUpdater(this@VkAuthExtendedEditText))
            actionButton.setOnClickListener(ViewClickHandler(this@VkAuthExtendedEditText))
            editText.onFocusChangeListener = FocusChangeListener(this@VkAuthExtendedEditText)
        }

        ViewCompat.setAccessibilityDelegate(editText, EmptyDescriptionAccessibilityDelegate())
        background = null
        setPadding(0, 0, 0, 0)
    }

    /** Whether the inner field has focus (EditTextFocusUpdater passes it on each text change). */
    fun isInputFocused(): Boolean = editText.isFocused

    /**
     * The clear icon is shown only when the field is focused and enabled and HashUtils.isNotEmpty
     * accepts its text. For example, a disabled field with text gets no icon. While the icon
     * shows, end padding drops to 0 and the separator drawable alone supplies the end inset.
     * Otherwise the button is gone and the attribute paddingEnd comes back.
     */
    fun updateClearButton(isFocused: Boolean) {
        val hasText = HashUtils.isNotEmpty(editText.text) && editText.isEnabled
        if (hasText && isFocused) {
            val clearIcon = context.getDrawableCompat(clearIconRes)
                ?.mutate()
                ?.also { DrawableCompat.setTintList(it, iconTint) }
            setButtonDrawable(actionButton, clearIcon)
            actionButton.contentDescription = context.getString(R.string.vk_clear_input)
            editText.setPadding(paddingStart, paddingTop, 0, paddingBottom)
        } else {
            setButtonDrawable(actionButton, null)
            actionButton.contentDescription = ""
            editText.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reserves room at the end of the text for the action buttons
        separator.setBounds(0, 0, actionLayout.measuredWidth, 1)
        editText.setCompoundDrawablesRelative(null, null, separator, null)
        // The width read above comes from the previous measure pass, because actionLayout is only
        // measured inside this call. A change in the row's width therefore reaches the separator
        // on a later pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Passes the flag on to the field. This view keeps no error state of its own.
     */
    fun setErrorState(hasError: Boolean) {
        editText.setErrorState(hasError)
    }

    /**
     * This replaces any listener already on the button, including the one set in init when
     * useActionByText is true.
     */
    fun setOnActionButtonClickListener(listener: View.OnClickListener) {
        actionButton.setOnClickListener(listener)
    }

    companion object {

        /**
         * 44 is scaled by the system display density and rounded up. At density 2.625, 44 × 2.625
         * = 115.5, which gives 116 px. The value is computed once, when the companion object
         * loads.
         */
        val ICON_SIZE = ceil(44 * Resources.getSystem().displayMetrics.density).toInt()

        /**
         * A null drawable hides the button with setGone, which shrinks the wrap-content action
         * row. A non-null drawable is set as the image and the button is made visible.
         */
        private fun setButtonDrawable(button: AppCompatImageButton, drawable: Drawable?) {
            drawable?.let {
                button.setImageDrawable(it)
                button.setVisible()
            } ?: button.setGone()
        }
    }
}
