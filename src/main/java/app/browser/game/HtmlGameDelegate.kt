package app.browser.game

import host.ActivityHost
import app.browser.HtmlGameView

class HtmlGameDelegate(host: ActivityHost, screenData: AppScreenData) : BaseAppPresenter(host, screenData),
    HtmlGameView.GameViewListener {

    @JvmField
    var isLoaded: Boolean = false

    /**
     * Narrows the base view. Throws ClassCastException if the host view is not an HtmlGameView.
     */
    override val view: HtmlGameView
        get() = super.view as HtmlGameView
}
