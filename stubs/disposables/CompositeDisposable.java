// Stand-in for io.reactivex.disposables.CompositeDisposable (recovered name disposables.CompositeDisposable).
package disposables;

public class CompositeDisposable extends kr.b_2 implements Disposable {
}
