/*
 * Shows a list of accounts in a RecyclerView, with one footer row after them. Rows are stored as
 * wrappers. getItemViewType maps each wrapper to a cell type, onCreateViewHolder turns that type
 * into a holder, and onBindViewHolder fills the holder from the wrapper at the same position. User
 * rows get a name, two click handlers and an avatar whose image loader is made once per holder and
 * reused on later binds.
 */
package auth.exchange

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.ViewClickHandler
import app.image.ImageHolder
import app.image.ImageLoader
import app.image2.GlideImageProvider
import app.phone.ViewUtils
import app.superapp.SuperappServices
import app.image2.GlideImageFactory
import app.theme.ThemeUtils.getAttrColor as getColorFromAttr
import app.ui4.ContextUtilsKt.resolveColorAttr
import auth4.VkUser
import ru.pelraro.mailnews.R

internal class ExchangeUserAdapter(
    val callback: ClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ClickListener {
    }

    sealed class ExchangeWrapper {
        class User(
            val user: VkUser
        ) : ExchangeWrapper()

        object Footer : ExchangeWrapper()
    }

    /**
     * setItem rebuilds this list with the footer last. The fragment also replaces single entries
     * here, so every change must be followed by a notify call.
     */
    val items = mutableListOf<ExchangeWrapper>()

    /**
     * Keyed by holder instance, so a recycled holder finds its own loader again instead of
     * building a new one.
     */
    private val imageLoaders = mutableMapOf<RecyclerView.ViewHolder, Any>()

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ExchangeWrapper.User -> CELL_TYPE_USER
            is ExchangeWrapper.Footer -> CELL_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType only comes from getItemViewType, so only the two constants reach this when.
        return when (viewType) {
            CELL_TYPE_USER -> ExchangeUserViewHolder(parent, callback)
            CELL_TYPE_FOOTER -> NewUserViewHolder(parent, callback)            
            else -> error("Unsupported cell type")
        }     
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExchangeUserViewHolder -> {
                // The cast holds because only User positions give CELL_TYPE_USER and therefore
                // this holder type.
                val user = items[position] as ExchangeWrapper.User
                holder.titleView.text = user.user.name 

                val imageTarget = SuperappServices.getSuperappImage().loadingView
                with( holder.parent.context ) {
                    
                    val imageProvider = imageTarget as GlideImageProvider
                    val cachedLoader = imageLoaders[holder]
                    val imageLoader: Any = cachedLoader ?: imageProvider.createLoader(holder.parent.context)
                    val imageHolder = imageLoader as ImageHolder<*>
                    
                    // On a holder's first bind, the new loader is cached and its view takes the
                    // place of the avatar view. Later binds skip this step, since the avatar view
                    // has already been replaced.
                    if (cachedLoader == null) {
                        imageLoaders[holder] = imageLoader
                        holder.avatarView.replaceWith(imageHolder.view)
                    }

                    // Listeners are set again on every bind, so a recycled holder reports the user
                    // it now shows; 0 marks a row tap and 1 the delete button.
                    holder.itemView.setOnClickListener(ExchangeUserClickListener(holder, user.user, 0))
                    holder.deleteView.setOnClickListener(ExchangeUserClickListener(holder, user.user, 1))
                    
                    // Placeholder tint, placeholder, circle crop, border width and colour; the
                    // mask (0x1983) leaves the other parameters at their defaults.
                    (imageLoader as GlideImageFactory).showUrl(user.user.avatar, ImageLoader.ImageParams(
                        0f, null, true, null,
                        R.drawable.vk_user_placeholder_icon_64,
                        null,
                        resolveColorAttr(holder.parent.context, R.attr.vk_placeholder_icon_foreground_secondary),
                        null, null,
                        ViewUtils.dpToPx(0.5f).toFloat(),
                        getColorFromAttr(holder.parent.context, R.attr.vk_image_border),
                        null, false, 0x1983,
                    ))                                        
                 }
             }
                
            is NewUserViewHolder -> {
                holder.itemView.setOnClickListener(ViewClickHandler(holder))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItem(scopes: List<VkUser>) {
        // For two users, items becomes [User, User, Footer] and getItemCount returns 3; an empty
        // list still leaves the footer.
        this.items.run {
            clear()
            addAll(scopes.map { ExchangeWrapper.User(it) })
            add(ExchangeWrapper.Footer)
        }
        
        notifyDataSetChanged()
    }
   

companion object {        
        private const val CELL_TYPE_USER = 1
        private const val CELL_TYPE_FOOTER = 2
}   
}
