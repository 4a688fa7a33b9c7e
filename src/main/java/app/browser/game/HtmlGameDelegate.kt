/*
 * Presents an HtmlGameView screen, acting as its game listener and narrowing the inherited view to
 * that type.
 */
package app.browser.game

import host.ActivityHost
import host.HtmlGameView

class HtmlGameDelegate(host: ActivityHost, screenData: AppScreenData) : BaseAppPresenter(host, screenData),
    HtmlGameView.GameViewListener {

    @JvmField
    var isLoaded: Boolean = false

    override fun getView(): HtmlGameView = super.getView() as HtmlGameView
}
