/*
 * Handles fragment results for NewsViewerActivity, with kind choosing one of two behaviours. Kind
 * 0 finishes the activity when the web view error popup reports back. Any other kind reads a
 * WebViewResult from the bundle into the activity's webResult and then clears that stored result
 * from the fragment manager.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.ui.newsviewer.NewsViewerActivity;
import ru.pelraro.mailnews.ui.web.WebViewResult;

public final class NewsViewerResultListener implements FragmentResultListener {
    public final NewsViewerActivity activity;
    public final int kind;
    public NewsViewerResultListener(NewsViewerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        // Only kind 0 has its own case; every other value, not just 1, takes the default branch.
        switch (kind) {
            case 0: {
                NewsViewerActivity viewer = activity;
                NewsViewerActivity.IntentFactory companion = NewsViewerActivity.Companion;
                Intrinsics.checkNotNullParameter(viewer, "this$0");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // A key matches only if both the hash comparison and equals hold, so any other key
                // is ignored.
                if (key.hashCode() == -1688035722 && key.equals("web_view_error_popup_result_key")) {
                    viewer.finish();
                }
            }
            // The break sits after the case block, so case 0 never runs into default.
            break;
            default: {
                NewsViewerActivity viewer = activity;
                NewsViewerActivity.IntentFactory companion = NewsViewerActivity.Companion;
                Intrinsics.checkNotNullParameter(viewer, "this$0");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                if (key.hashCode() == 246190717 && key.equals("web_view_fragment_result_key")) {
                    Serializable result = bundle.getSerializable("web_view_result_key");
                    // webResult becomes null when the bundle holds nothing under the key or holds
                    // an object of another type.
                    viewer.webResult = (result instanceof WebViewResult) ? (WebViewResult) result : null;
                    // Clearing the stored result means it is not delivered again to a listener
                    // registered later for this key.
                    viewer.getSupportFragmentManager().clearFragmentResult("web_view_fragment_result_key");
                }
            }
            break;
        }
    }
}
