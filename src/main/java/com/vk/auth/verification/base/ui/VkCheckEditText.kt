/*
 * Shows a verification code as a horizontal RecyclerView row of digit cells, with a hidden
 * TextView holding the whole entered text and an error label beneath. setText, showError and
 * setIsEnabled push their state to each cell that currently has a bound CodeHolder, found through
 * getHolders. setDigitsNumber resizes the row through the adapter, and focus requests go to the
 * first cell.
 */
package com.vk.auth.verification.base.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import codeinput.BuilderFinisher
import codeinput.CodeHolder
import codeinput.VerificationField
import ru.pelraro.mailnews.R
import app.core2.AppUtils
import extensions.setGone
import extensions.setVisible

open class VkCheckEditText(ctx: Context, set: AttributeSet?) :
    LinearLayout(AppUtils.applyAppTheme(ctx), set, 0, 0), VerificationField {
    private var hasError: Boolean = false

    /**
     * Up to six code characters, overwritten in place by setText.
     */
    private val code = StringBuilder(6)

    // Hidden view that holds the entered text
    private val textView: TextView

    private val recyclerView: RecyclerView

    private var adapter: BuilderFinisher

    private val errorView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.vk_auth_check_edit_text_view, this, true)
        textView = TextView(context)
        textView.setGone()
        (view as ViewGroup).addView(textView)
        recyclerView = view.findViewById(R.id.recycler)
        adapter = BuilderFinisher(this, 0)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        errorView = view.findViewById(R.id.edit_text_error)
        orientation = VERTICAL
    }

    /**
     * The error flag is set to true here and is applied only to holders bound at the time of the
     * call.
     */
    fun showError(error: String?) {
        errorView.text = error
        errorView.setVisible()
        hasError = true
        getHolders().forEach { codeHolder ->
            codeHolder ?: return@forEach
            codeHolder.setErrorState(hasError)
        }
    }

    /**
     * The range 0..digitsNumber is inclusive. A position whose view holder is not laid out, or is
     * not a CodeHolder, adds null, so callers skip null entries.
     */
    fun getHolders(): ArrayList<CodeHolder?> {
        val holders = arrayListOf<CodeHolder?>()
        for (index in 0..adapter.digitsNumber) {
            val holder = recyclerView.findViewHolderForAdapterPosition(index) as? CodeHolder
            holders.add(holder)
        }
        return holders
    }

    fun focusPosition(index: Int) {
        // Out-of-range indexes are ignored, and so is a position with no bound holder.
        if (index < 0 || index > adapter.digitsNumber) return
        val codeHolder = recyclerView.findViewHolderForAdapterPosition(index) as? CodeHolder
        codeHolder?.focus()
    }

    /**
     * Always reports focus as taken and moves it to the first cell.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        focusPosition(0)
        return true
    }

    final override fun getSelection(): Int {
        return 0
    }

    final override fun setSelection(index: Int) {
        focusPosition(index)
    }

    /**
     * Reads the hidden TextView, not the code buffer.
     */
    final override fun getText(): String {
        return textView.text.toString()
    }

    final override fun setIsEnabled(isEnabled: Boolean) {
        getHolders().forEach { codeHolder ->
            codeHolder ?: return@forEach
            codeHolder.setEnabled(isEnabled)
        }
    }

    final override fun setText(value: String) {
        // replace clamps the end to the current length: for a code of "12", the value "345" leaves
        // "345".
        this.code.replace(0, 6, value)
        textView.text = value
        getHolders().forEachIndexed { index, codeHolder ->
            codeHolder ?: return@forEachIndexed
            // Indices beyond the end of value get an empty digit.
            codeHolder.setDigit(value.getOrNull(index)?.toString() ?: "")
        }
    }

    fun setDigitsNumber(digitsNumber: Int) {
        adapter.digitsNumber = digitsNumber
        // Rebinds every cell after the count changes.
        adapter.notifyDataSetChanged()
    }
}
