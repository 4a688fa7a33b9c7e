/*
 * Adapts WebViewFragment.back() to a no-argument callable: invoke casts the bound receiver to
 * WebViewFragment, calls back() and returns Unit.
 */
package webview;

public final class BackAction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.a_2 {
    public BackAction(Object receiver) {
        super(0, receiver, WebViewFragment.class, "back", "back()V", 0);
    }

    @Override
    public Object invoke() {
        WebViewFragment fragment = (WebViewFragment) this.receiver;
        fragment.back();
        return kotlin.Unit.INSTANCE;
    }
}
