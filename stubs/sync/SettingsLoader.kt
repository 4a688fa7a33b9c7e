// Stand-in for the sign-in SDK's remote settings loader: no server, so it loads nothing.
package sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

object SettingsLoader {
    @JvmField
    var disposable: Disposable? = null

    @JvmStatic
    fun load(): Single<Any> = Single.just(Unit)
}
