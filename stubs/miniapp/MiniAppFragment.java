// Stand-in for the superapp kit's mini-app browser screen (recovered name miniapp.MiniAppFragment).
// Companion.newInstance$default(companion, app, url, ref, ..., mask) builds it for the app, the url its
// page loads and the launch's ref; the stand-in shows that url in a plain WebView whose page calls the app's own
// Bridge answers (bound to the app shown, with this screen as the presenter's host); the kit's menus and ads can't
// be had here.
package miniapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.browser.game.BaseAppPresenter;
import app.browser.game.EntryScreenData;
import app.launch.EntryPoint;
import app.leaderboard.ApiApplication;
import app.webview.handlers.Bridge;
import host.ActivityHost;
import io.Route;
import java.util.List;

public class MiniAppFragment extends Fragment implements ActivityHost {
    /** Answers the page's calls while the page is shown. */
    public final Bridge bridge = new Bridge();

    /** The page's subscriptions (group sheets and the like), ended with the page. */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The arguments after ref (two objects and a flag) are the kit's options; the stand-in keeps none. */
        public static MiniAppFragment newInstance$default(Companion companion, ApiApplication app, String url, String ref,
                Object arg4, Object arg5, boolean flag, int mask) {
            MiniAppFragment fragment = new MiniAppFragment();
            Bundle args = new Bundle();
            args.putLong("app_id", app != null ? app.id : 0L);
            args.putParcelable("app", app);
            args.putString("url", url);
            args.putString("ref", ref);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        bridge.attach(webView);
        ApiApplication app = requireArguments().getParcelable("app");
        if (app != null) {
            bridge.bind(new BaseAppPresenter(this, new EntryScreenData(new Route.AppRoute(app, null, null, null, null, EntryPoint.UNKNOWN))));
        }
        String url = requireArguments().getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** A screen this page started (the contacts picker) answers the page's bridge. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        bridge.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        bridge.detach();
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public Callbacks getCallbacks() {
        return null;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    /** The page is shown as soon as it loads. */
    @Override
    public void show() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void showTexts(List<String> texts) {
    }

    /** Sending a page's payload to its group is the kit's: nothing is sent here, the page hears that it can't be. */
    @Override
    public void sendPayload(long appId, long requestId, String payload) {
        bridge.sendError(photo.access.BridgeMethod.SEND_PAYLOAD, app.init.ErrorDescriptor.ErrorCode.UNSUPPORTED_PLATFORM, null);
    }

    @Override
    public HostState getHostState() {
        return null;
    }

    @Override
    public boolean isAppShown(long appId) {
        return appId == requireArguments().getLong("app_id");
    }

    /** The stand-in shows no title bar. */
    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public void showScript(String script) {
        if (getView() instanceof WebView) {
            ((WebView) getView()).evaluateJavascript(script, null);
        }
    }
}
