// Stand-in for the superapp SDK's browser fragment (recovered name bridge.BridgeFragment): the base of
// screens that show one page of the SDK's static host. Here it shows the page's url in a plain WebView;
// the SDK's JavaScript bridge and its page presenter are not part of this app.
package bridge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.Reply;

import functions.Function1;

import kotlin.Unit;

public abstract class BridgeFragment extends Fragment {

    public static final Args ARGS = new Args();

    /** The page's presenter, made by createPresenter when the fragment is created. */
    public presenter.AuthPresenter presenter;

    public static final class Args {
        /** The arguments of a page: its url and the mini app's id (0: none; mask bit 1 leaves it 0). */
        public static Bundle create(Args args, String url, long appId, int mask) {
            Bundle bundle = new Bundle();
            bundle.putString("key_url", url);
            bundle.putLong("key_application_id", (mask & 2) != 0 ? 0L : appId);
            return bundle;
        }
    }

    public abstract presenter.AuthPresenter createPresenter();

    /** The host the presenter works for: this fragment. */
    public BridgeFragment getHandlerHost() {
        return this;
    }

    /** What runs when the page asks to close; by default the host activity is finished. */
    public Function1<Reply, Unit> createCloseHandler() {
        return new Function1<Reply, Unit>() {
            @Override
            public Unit invoke(Reply reply) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        };
    }

    public void setOnCloseListener(Function1<? super Reply, Unit> listener) {
    }

    /** Called each time the page is shown again (from onResume). */
    public void I3() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        Bundle args = getArguments();
        String url = args != null ? args.getString("key_url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        I3();
    }
}
