// Stand-in for io.reactivex.disposables.CompositeDisposable (recovered name kr.CompositeDisposable).
package kr;

public class CompositeDisposable extends b_2 {
}
