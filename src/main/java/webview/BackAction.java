package webview;

public final class BackAction extends ss.k_2 implements rs.a_2 {
    public BackAction(Object receiver) {
        super(0, receiver, WebViewFragment.class, "back", "back()V", 0);
    }

    @Override
    public Object invoke() {
        WebViewFragment fragment = (WebViewFragment) this.b;
        fragment.back();
        return kotlin.Unit.INSTANCE;
    }
}
