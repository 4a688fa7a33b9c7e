// Stand-in for the sign-in SDK's API call runner (calls.toUiObservable): no server can be had, so
// the call is not sent and answers at once with an empty result.
package calls

import io.reactivex.rxjava3.core.Observable

fun Any.toUiObservable(manager: Any?): Observable<Any> = Observable.just(Unit)
