/*
 * Dialog shown when a web page fails. It inflates its own layout, wires a close icon and an action
 * text, and reports the user's choice once as a fragment result. Close and dismiss report false,
 * while the action opens an external link and reports true. confirmedResult makes sendResult act
 * only once, so a button's answer outlives the dismiss that follows it.
 */
package webview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fragments.ViewBindings;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

import ui.BaseDialogFragment;

public final class WebViewErrorPopupFragment extends BaseDialogFragment {
    public static final WebViewErrorPopupCompanion Companion = new WebViewErrorPopupCompanion(null);
    public Boolean confirmedResult;
    /**
     * Resolved on first use under a synchronized lazy. Only the action button's path reads it, so
     * the injection lookup runs only if that button is pressed.
     */
    public final Lazy linkOpener;
    public Map<Integer, View> viewsById = new LinkedHashMap<>();

    public static final class WebViewErrorPopupCompanion {
        public WebViewErrorPopupCompanion(DefaultConstructorMarker marker) {
        }
    }

    public WebViewErrorPopupFragment() {
        this.linkOpener = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WebViewErrorPopupLazyInit(this, null, null));
    }

    @Override
    public void v3() {
        super.v3();
        viewsById.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both buttons share one listener class and are told apart by the code: 0 for the close
        // icon, 1 for the action text.
        TextView textView = (TextView) view.findViewById(R.id.actionButton);
        ((ImageView) view.findViewById(R.id.closeButton)).setOnClickListener(new WebErrorPopupClickListener(this, 0));
        textView.setOnClickListener(new WebErrorPopupClickListener(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // If a button already reported, confirmedResult is set and this false is dropped. A
        // dismiss with no earlier choice reports false.
        sendResult(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_webview_error_popup, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_popup, container, false)");
        return inflate;
    }

    public final void sendResult(boolean confirmed) {
        // A null confirmedResult means nothing has been reported yet. For example, pressing the
        // action (true) and then dismissing (false) delivers only true.
        if (this.confirmedResult == null) {
            this.confirmedResult = Boolean.valueOf(confirmed);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_confirmed_result_key", confirmed);
            // The choice travels in the bundle under is_confirmed_result_key, and listeners
            // registered for the result key read it from there.
            ViewBindings.setFragmentResult(this, "web_view_error_popup_result_key", bundle);
        }
    }
}
