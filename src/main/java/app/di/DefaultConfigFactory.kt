/*
 * Returns a new ShareDialogHelper on each call, ignoring both scope and parameters.
 */
package app.di

internal object DefaultConfigFactory: Function2<vu.a_2, su.a_2, Any> {
    override fun invoke(scope: vu.a_2, instanceParams: su.a_2): Any {
        return news.ui.ShareDialogHelper()
    }
}
