/*
 * Click listener for the connect info header that opens a web page through the superapp browser
 * launcher; which page depends on kind. Kind 0 records the unified-account all-services analytics
 * event, then opens the promo page on the id subdomain of the configured base domain. Any other
 * kind opens the connect info URL from the auth config holder and records no event. Both paths
 * parse the URL into a Uri and open it with the header view's context.
 */
package fastlogin;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.vk.auth.ui.fastlogin.VkConnectInfoHeader;

import analytics4.Analytics;

import app.auth.config.AuthConfigHolder;

import app.sdk.BrowserLauncher;

import events.AuthEvent;

import app.superapp.SuperappServices;

import app.task.ApiConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final VkConnectInfoHeader owner;

    public ConnectInfoClickListener(VkConnectInfoHeader vkConnectInfoHeader, int i) {
        this.kind = i;
        this.owner = vkConnectInfoHeader;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                View header = this.owner;
                int headerConstant = VkConnectInfoHeader.e;
                Intrinsics.checkNotNullParameter(header, "this$0");
                Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.UNIFIED_ACCOUNT_ALL_SERVICES, null);
                AuthConfigHolder configHolder = AuthConfigHolder.INSTANCE;
                String url = "https://id." + ApiConfig.baseDomain + "/promo";
                BrowserLauncher launcher = SuperappServices.getBrowserLauncher();
                // The header's own context is used to open the page, so it opens from whatever
                // context hosts the header.
                Context context = header.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
                launcher.openUri(context, uri);
                return;
            }
            // Every kind other than 0 lands here, not just 1.
            default: {
                View header = this.owner;
                int headerConstant = VkConnectInfoHeader.e;
                Intrinsics.checkNotNullParameter(header, "this$0");
                AuthConfigHolder configHolder = AuthConfigHolder.INSTANCE;
                String url = AuthConfigHolder.getConnectInfoUrl();
                BrowserLauncher launcher = SuperappServices.getBrowserLauncher();
                Context context = header.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
                launcher.openUri(context, uri);
                return;
            }
        }
    }
}
