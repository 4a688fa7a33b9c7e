/*
 * Shows search suggestions in a RecyclerView through a ListAdapter that uses
 * SuggestionDiffCallback to compute list changes. getItemViewType maps each suggestion subtype to
 * a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * holder and routes clicks to the listener. Plain and site suggestions share
 * SuggestionViewHolder.bindText, which renders HTML and applies bold ranges. Complete suggestions
 * become a row of chips, and the popular-requests header needs no binding. Holders are recycled,
 * so each bind resets the views it controls.
 */
package app.search.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.ContextUtilsKt.viewDpToPx
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ru.pelraro.mailnews.R
import util.viewTypeOf
import widget4.SearchSuggestions.CompleteSuggestion as CompleteSearchSuggestion

class SuggestionAdapter(val listener: OnSuggestionClickListener) :
    ListAdapter<SearchSuggestionUi,RecyclerView.ViewHolder>(SuggestionDiffCallback()) {

    interface OnSuggestionClickListener {
        fun onSuggestionClick(suggestion: SearchSuggestionUi)
        fun onCompleteClick(suggestion: CompleteSearchSuggestion)
    }

    /**
     * Each subtype gets its own view type, and onCreateViewHolder must use the same mapping. Any
     * other suggestion type throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SimpleSearchSuggestionUi -> viewTypeOf(1)
            is SiteSearchSuggestionUi -> viewTypeOf(2)
            is CompleteSearchSuggestionUi -> viewTypeOf(3)
            is EmptySearchSuggestionUi -> viewTypeOf(4)
            else -> throw IllegalArgumentException("no view type for ${getItem(position)}")
        }
    }

    /**
     * Inflates with attachToRoot false, so RecyclerView attaches the view and the parent supplies
     * only the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            viewTypeOf(1) -> QuickAnswerViewHolder(inflater.inflateLayout(parent, R.layout.searchwidget_item_suggestion_simple))
            viewTypeOf(2) -> SiteSuggestionViewHolder(inflater.inflateLayout(parent, R.layout.searchwidget_item_suggestion_site))
            viewTypeOf(3) -> CompleteSuggestionViewHolder(inflater.inflateLayout(parent, R.layout.searchwidget_item_suggestion_complete))
            viewTypeOf(4) -> PopularRequestsHeaderViewHolder(inflater.inflateLayout(parent, R.layout.searchwidget_item_suggestion_popular_requests_header))
            else -> throw IllegalArgumentException("can't create holder for viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuickAnswerViewHolder -> {
                val item = getItem(position) as SimpleSearchSuggestionUi
                holder.bindText(item.text, item.boldTextCoordinates)
                // The listener captures this position's item, so a recycled view reports the
                // suggestion it was last bound to.
                holder.itemView.setOnClickListener { listener.onSuggestionClick(item) }
                // Every branch sets the container and image visibility explicitly; a recycled
                // holder would otherwise keep the quick answer of a previous row.
                when (val quickAnswer = item.quickAnswer) {
                    is SimpleSearchSuggestionUi.QuickAnswer.QuickWeatherAnswer -> {
                        holder.quickAnswerContainer.isVisible = true
                        holder.quickAnswerText.text = quickAnswer.temp
                        holder.quickAnswerImage.isVisible = true
                        // Glide loads the icon asynchronously into the image view, tied to the
                        // view's context.
                        Glide.with(holder.itemView.context)
                            .load(quickAnswer.iconUrl)
                            .into(holder.quickAnswerImage)
                    }
                    is SimpleSearchSuggestionUi.QuickAnswer.QuickValueAnswer -> {
                        holder.quickAnswerContainer.isVisible = true
                        holder.quickAnswerText.text = "${quickAnswer.name} ${quickAnswer.value}"
                        holder.quickAnswerImage.isVisible = false
                    }
                    is SimpleSearchSuggestionUi.QuickAnswer.QuickCurrencyAnswer -> {
                        holder.quickAnswerContainer.isVisible = true
                        holder.quickAnswerText.text = "${quickAnswer.source} ${quickAnswer.name} ${quickAnswer.value}"
                        holder.quickAnswerImage.isVisible = false
                    }
                    is SimpleSearchSuggestionUi.QuickAnswer.QuickFactAnswer -> {
                        holder.quickAnswerContainer.isVisible = true
                        holder.quickAnswerText.text = quickAnswer.answer
                        holder.quickAnswerImage.isVisible = false
                    }
                    // The SuggestionSource object shows no quick answer, the same as null.
                    SimpleSearchSuggestionUi.QuickAnswer.SuggestionSource.INSTANCE -> {
                        holder.quickAnswerContainer.isVisible = false
                        holder.quickAnswerImage.isVisible = false
                    }
                    null -> {
                        // No quick answer, so the whole quick-answer block is hidden
                        holder.quickAnswerContainer.isVisible = false
                        holder.quickAnswerImage.isVisible = false
                    }
                }
            }
            is SiteSuggestionViewHolder -> {
                val item = (getItem(position) as SiteSearchSuggestionUi)
                // An empty list makes bindText skip the bold spans, so the HTML-rendered text is
                // shown as is.
                holder.bindText(item.text, emptyList())
                holder.itemView.setOnClickListener { listener.onSuggestionClick(item) }
                holder.siteSuggestionText.text = item.linkToShow
            }
            is CompleteSuggestionViewHolder -> {
                val item = (getItem(position) as CompleteSearchSuggestionUi)
                // Clears chips left from a previous bind of this recycled holder before new ones
                // are added; without this, chips would pile up.
                holder.chipContainer.removeAllViews()
                item.completes.forEach { complete ->
                    val chip = Chip(holder.itemView.context, null)
                    // Rounds the chip corners to 4 dp, converted to pixels for this chip's
                    // display.
                    chip.shapeAppearanceModel = chip.shapeAppearanceModel
                        .withCornerSize(viewDpToPx(chip, 4).toFloat())
                    chip.setChipBackgroundColorResource(R.color.searchwidget_suggests_chip_background_color)
                    chip.text = complete.textToDisplay
                    // Stops the chip from adding padding to reach the minimum touch target size,
                    // which keeps the row compact.
                    chip.setEnsureMinTouchTargetSize(false)
                    // Each chip reports its own complete entry, not the whole suggestion.
                    chip.setOnClickListener { listener.onCompleteClick(complete) }
                    holder.chipContainer.addView(chip)
                }
            }
            is PopularRequestsHeaderViewHolder -> {

            }
        }
    }

    /**
     * Base holder for the rows that show suggestion text. The plain and site holders extend it to
     * reuse bindText.
     */
    open inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val suggestionText: TextView = itemView.findViewById(R.id.suggestion_text)

        // Renders the HTML content and makes the given ranges bold
        fun bindText(content: String, boldTextCoordinates: List<BoldTextCoordinates>) {
            // HTML is parsed first, so bold coordinates index the rendered text and not the raw
            // markup. For example, "<i>new</i> york" renders as "new york", and coordinates 0 to 3
            // make "new" bold.
            val text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            if(boldTextCoordinates.isEmpty()){
                suggestionText.text = text
                return
            }

            val spannableString = SpannableString(text)
            boldTextCoordinates.forEach { coordinates ->
                val span = StyleSpan(Typeface.BOLD)
                // start must not exceed end, and end must not exceed the rendered length, or
                // setSpan throws IndexOutOfBoundsException. The span grows with text inserted at
                // its start but not at its end.
                spannableString.setSpan(span, coordinates.start, coordinates.end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            suggestionText.text = spannableString
        }
    }

    inner class SiteSuggestionViewHolder(itemView: View): SuggestionViewHolder(itemView) {
        val siteSuggestionText: TextView = itemView.findViewById(R.id.suggestion_site)
    }

    inner class QuickAnswerViewHolder(itemView: View): SuggestionViewHolder(itemView) {
        val quickAnswerContainer: LinearLayout = itemView.findViewById(R.id.quick_answer_container)
        val quickAnswerText: TextView = itemView.findViewById(R.id.quick_answer_text)
        val quickAnswerImage: ImageView = itemView.findViewById(R.id.quick_answer_image)
    }

    /**
     * Extends RecyclerView.ViewHolder directly because this row has no suggestion_text view, only
     * the chip group.
     */
    inner class CompleteSuggestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val chipContainer: ChipGroup = itemView.findViewById(R.id.chip_container)
    }

    class PopularRequestsHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    class SuggestionDiffCallback : DiffUtil.ItemCallback<SearchSuggestionUi>() {

        /**
         * Plain and site suggestions count as the same item when their text matches. Any complete
         * suggestion matches any other complete suggestion, and the empty header matches itself.
         * Mixed types are never the same.
         */
        override fun areItemsTheSame(oldItem: SearchSuggestionUi, newItem: SearchSuggestionUi): Boolean {
            return when (oldItem) {
                is SimpleSearchSuggestionUi -> newItem is SimpleSearchSuggestionUi
                    && newItem.text == oldItem.text
                is SiteSearchSuggestionUi -> newItem is SiteSearchSuggestionUi
                    && newItem.text == oldItem.text
                is CompleteSearchSuggestionUi -> newItem is CompleteSearchSuggestionUi
                // Matches the singleton instance by equality, then only checks the new item's
                // type.
                EmptySearchSuggestionUi.INSTANCE -> newItem is EmptySearchSuggestionUi
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: SearchSuggestionUi, newItem: SearchSuggestionUi): Boolean {
            // Relies on equals of the suggestion classes; a false result makes the row rebind.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * Inflates into the parent's layout params without attaching; used for every view type
         * above.
         */
        @JvmStatic
        fun LayoutInflater.inflateLayout(parent: ViewGroup, layoutRes: Int): View = inflate(layoutRes, parent, false)
    }
}
