/*
 * Lists a header for the requesting app, followed by one row per requested data type that shows
 * either the saved card for that type or a prompt to add one. The row list is built once at
 * construction from the cached preferences, so this adapter never sees later changes to saved
 * cards. Each item reports its own view type, which onCreateViewHolder turns into a header view or
 * an inflated card layout, and onBindViewHolder fills the row by holder class. Both kinds of card
 * row report clicks through onItemSelected with the config and the row's type.
 */
package identity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import icons.IconTint
import identityitems.IdentityAddItem
import identityitems.IdentityHeaderItem
import identityitems.IdentityItem
import identityitems.IdentitySelectItem
import identitymodel.IdentityConfig
import identitymodel.IdentityStrings
import identityviews.IdentityHeaderView
import app.image.ImageLoader
import app.prefs2.CachedPreferences
import prefs.PreferencesProvider
import ru.pelraro.mailnews.R
import viewutils.setDebouncedClickListener

internal class IdentityAdapter(
    private val data: IdentityConfig,
    private val onItemSelected: (IdentityConfig, String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Header first, then per requested type either the saved card or an "add" prompt
    private val items = buildList<IdentityItem> {
        add(IdentityHeaderItem(data.app))
        // The cast fails with ClassCastException if the provider holds any other preferences
        // implementation.
        val prefs = PreferencesProvider.preferences.value as CachedPreferences
        data.types.forEach {
            val card = data.findCard(prefs, it)
            // A found card gives a select row and null gives an add row, so each entry in
            // data.types yields exactly one row after the header.
            val item = card?.let { IdentitySelectItem(it) } ?: IdentityAddItem(it)
            add(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder class was chosen in onCreateViewHolder from this same item's view type, so it
        // decides how the item is cast; a mismatch would throw.
        when (holder) {
            is HeaderViewHolder -> {
                item as IdentityHeaderItem
                val app = item.app
                val view = holder.itemView as IdentityHeaderView

                view.imageLoader.showUrl(
                    app.icons.getSize(150).url,
                    ImageLoader.ImageParams(
                        cornerRadius = 14f,
                        placeholder = R.drawable.vk_default_placeholder_12
                    )
                )
                view.titleView.text = view.context.getString(R.string.vk_apps_request_access_title, app.name)
                // Verified configs get the identity description, and all others get the data-card
                // subtitle.
                view.setMessage(
                    if (data.isVerified()) R.string.vk_identity_desc else R.string.vk_apps_request_data_card_subtitle
                )
            }
            is SelectCardViewHolder -> {
                val card = (item as IdentitySelectItem).card

                holder.titleView.text = holder.titleView.context.run {
                    // Any type other than email, phone or address throws IllegalStateException
                    // during binding.
                    when (card.type) {
                        "email" -> getString(R.string.vk_identity_email)
                        "phone" -> getString(R.string.vk_identity_phone)
                        "address" -> getString(R.string.vk_identity_address)
                        else -> error("${card.type} not supported")
                    }
                }
                holder.selectedView.text = holder.selectedView.context.run {
                    with(card) {
                        // Example: title "Home" and subtitle "Moscow" give "Home · Moscow". The
                        // span runs from 4 to 13 and grays " · Moscow", while the title keeps its
                        // normal color.
                        if (subtitle.isNullOrEmpty()) SpannableString(title) else {
                            SpannableString("$title \u00b7 $subtitle").apply {
                                setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(this@run, R.color.vk_gray_400)),
                                    title.length,
                                    length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
            is AddCardViewHolder -> {
                val type = (item as IdentityAddItem).type
                holder.titleView.text = IdentityStrings.titleFor(holder.titleView.context, type)
                holder.addView.text = IdentityStrings.addLabelFor(holder.addView.context, type)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 3 builds the header in code. The other accepted values are layout ids that are
        // inflated as given, and any other value throws.
        return when (viewType) {
            3 -> {
                HeaderViewHolder(
                    IdentityHeaderView(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
            R.layout.vk_identity_card_item -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                SelectCardViewHolder(view)
            }
            R.layout.vk_add_identity_card_item -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                AddCardViewHolder(view)
            }
            else -> error("unsupported this viewType")
        }
    }

    /**
     * Holds no fields; binding reads the header view straight from itemView.
     */
    internal inner class HeaderViewHolder(view: IdentityHeaderView) : RecyclerView.ViewHolder(view)

    internal inner class AddCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val addView: TextView = view.findViewById(R.id.add_item)

        init {
            // Sets the start drawable, tinted with the accent attribute, once per holder rather
            // than on every bind.
            addView.setCompoundDrawablesWithIntrinsicBounds(
                IconTint.tint(titleView.context, R.drawable.vk_icon_cancel_16, R.attr.vk_accent),
                null,
                null,
                null
            )

            view.setDebouncedClickListener {
                // The row is looked up by its adapter position at click time, so the type comes
                // from items and not from a value captured at bind.
                val type = (items[bindingAdapterPosition] as IdentityAddItem).type
                onItemSelected(data, type)
            }
        }
    }

    internal inner class SelectCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.title)
        val selectedView: TextView = view.findViewById(R.id.selected_item)

        init {
            selectedView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                IconTint.tint(selectedView.context, R.drawable.vk_icon_dropdown_24, R.attr.vk_icon_outline_secondary),
                null
            )

            view.setDebouncedClickListener {
                // Passes the card's type rather than the card itself, together with the same
                // config that add rows send.
                val card = (items[bindingAdapterPosition] as IdentitySelectItem).card
                onItemSelected(data, card.type)
            }
        }
    }
}
