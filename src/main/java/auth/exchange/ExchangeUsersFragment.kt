/*
 * Shows the account exchange screen and passes presenter updates on to the adapter. onViewCreated
 * looks up the views and builds the adapter around a Listener that points back at this fragment.
 * It installs the adapter and only then attaches the presenter, so showUsers and updateUser find
 * userAdapter initialized. A scroll listener keeps the toolbar title's alpha in step with how far
 * the main title has gone under the toolbar. While content is disabled, a progress dialog is
 * shown.
 */
package auth.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ActionDispatcher
import app.auth.flow.AuthPresenter
import app.auth.flow.LandingFragment
import app.ui4.ViewUtilsKt.getScreenBounds
import auth4.VkUser
import com.vk.auth.ui.VkAuthToolbar
import android.app.ProgressDialog as AppRight
import ru.pelraro.mailnews.R

/**
 * UI экрана обмена аккаунтами
 */
internal class ExchangeUsersFragment : LandingFragment<ExchangeUsersPresenter>(),
    ExchangeUsersView {

    private lateinit var title: TextView
    private lateinit var titleToolbar: TextView

    private lateinit var recycler: RecyclerView
    private lateinit var scrollView: NestedScrollView

    private lateinit var userAdapter: ExchangeUserAdapter

    /**
     * Created in onViewCreated; calling setContentEnabled before that would read an uninitialized
     * lateinit.
     */
    private lateinit var dialogHolder: AppRight

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.vk_fragment_exchange_users, container, false)

    override fun createPresenter(savedInstanceState: Bundle?) :
        ExchangeUsersPresenter = ExchangeUsersPresenter(savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<VkAuthToolbar>(R.id.toolbar)
        setToolbar(toolbar)
        
        title = view.findViewById(R.id.exchange_title)
        titleToolbar = view.findViewById(R.id.exchange_title_toolbar)

        recycler = view.findViewById(R.id.exchange_users)
        scrollView = view.findViewById(R.id.scroll_view)
        val coreLinearLayout: LinearLayout = view.findViewById(R.id.linear_layout)

        dialogHolder = AppRight(requireContext())

        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false) 

        // With no item animator, the notifyItemChanged call from updateUser redraws the row at
        // once.
        recycler.itemAnimator = null

        userAdapter = ExchangeUserAdapter(Listener(this))


        // При прокрутке обновляем прозрачность заголовка в тулбаре
        scrollView.setOnScrollChangeListener(ActionDispatcher(this))
       
        recycler.adapter = userAdapter
        // Must stay after userAdapter is built, because the presenter's calls to showUsers and
        // updateUser use it.
        exchangeUsersPresenter().attachView(this)

        // Sets the starting alpha before any scroll event arrives.
        updateTitleAlpha()
    }

    // Заголовок в тулбаре проявляется по мере того, как основной заголовок уходит под тулбар
    fun updateTitleAlpha() {
        val toolbarBounds = getScreenBounds(titleToolbar)
        val titleBounds = getScreenBounds(title)

        // Example: a toolbar bottom of 200, a title top of 170 and a toolbar title height of 60
        // give alpha 30 / 60 = 0.5. A title top of 100 gives 100 / 60, capped to 1. A title top of
        // 200 or lower on screen gives 0.
        if (titleBounds.top < toolbarBounds.bottom) {
            titleToolbar.alpha =
                    minOf((toolbarBounds.bottom - titleBounds.top).toFloat() / titleToolbar.height, 1F)
        } else {
            titleToolbar.alpha = 0F
        }
    }

   override fun setContentEnabled(enabled: Boolean) {
        if (enabled) {
            dialogHolder.hide()
        } else {
            dialogHolder.show()
        }
    }

    override fun onLogin(login: String, password: String?) {
        
    }

    override fun onUsersChanged(users: List<VkUser>, defaultPosition: Int) {
    }

    override fun onLoadingChanged(addMore: Boolean) = Unit

    /** The rows' click target: the row handlers reach the fragment through it. */
    class Listener(@JvmField val fragment: ExchangeUsersFragment) : ExchangeUserAdapter.ClickListener

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun getPresenter(fragment: ExchangeUsersFragment): ExchangeUsersPresenter = fragment.exchangeUsersPresenter()

        private fun ExchangeUsersFragment.exchangeUsersPresenter(): ExchangeUsersPresenter {
            // The base class returns its generic presenter, so it is cast to the concrete type
            // here.
            return getPresenter() as ExchangeUsersPresenter
        }
    }

    override fun showUsers(users: List<VkUser>, limit: Int) {
        userAdapter.setItem(users)
    }

    override fun updateUser(user: VkUser) {
        // Looks for the first User wrapper with the same id. The footer never matches, and if
        // nothing matches, nothing changes.
        val userWrapperIndexToUpdate = userAdapter.items.withIndex().find {
            it.value is ExchangeUserAdapter.ExchangeWrapper.User &&
                (it.value as ExchangeUserAdapter.ExchangeWrapper.User).user.id == user.id
        }

    userWrapperIndexToUpdate?.let {
        userAdapter.items[it.index] = ExchangeUserAdapter.ExchangeWrapper.User(user)
        // Only the changed row is rebound, at the index found above.
        userAdapter.notifyItemChanged(it.index)
    }     
    }
}
