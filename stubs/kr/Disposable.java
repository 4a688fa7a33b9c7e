// Stand-in for io.reactivex.disposables.Disposable (recovered name kr.Disposable).
package kr;

public interface Disposable extends d_2 {
}
