package miniapp.navigation;

import app.font.Intrinsics;
import app.core2.AppUtils;
import app.leaderboard.ApiApplication;
import app.model.CatalogItem;
import app.model.MiniAppItem;
import app.model.TypeView;
import auth.AuthScreen;
import screen.EventBuilder;

import navigation.NavigationCallback;

/**
 * Sends navigation events for opening a mini app from a url.
 */
public final class MiniAppNavigator implements NavigationCallback {

    /** Why native ads are asked for (AdBannerController.loadNativeAds). */
    public interface NavigationCallback {
    }

    /** The native ads were asked for by the user's tap or by the mini app's bridge call. */
    public enum ShowMode implements NavigationCallback {
        TAPPED_BY_USER, SHOW_BY_BRIDGE
    }

    public final String url;
    public final ApiApplication app;
    public final String originalUrl;

    public MiniAppNavigator(String originalUrl, String url, ApiApplication app) {
        Intrinsics.checkNotNullParameter(originalUrl, "originalUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        this.originalUrl = originalUrl;
        this.url = url;
        this.app = app;
    }

    @Override
    public void onLaunch(long appId) {
        EventBuilder builder = new EventBuilder();
        builder.payload = buildPayload(appId);
        // The replace flag is the only difference from onLaunchReplace.
        builder.setReplace(false);
        builder.send();
    }

    @Override
    public void onLaunchReplace(long appId) {
        EventBuilder builder = new EventBuilder();
        builder.payload = buildPayload(appId);
        builder.setReplace(true);
        builder.send();
    }

    /**
     * Shows the slot's native ads for the bridge method; the ad SDK loads nothing here, so there is none to show.
     */
    public void showNativeAds(String method, boolean show, app.ads.NativeAdSlot slot) {
    }

    /**
     * Tells the navigator the mini app's bridge call (method) ended in a share of the given type
     * (app.superapp.bridge.ShareHandler). The share is counted by the superapp SDK's statistics, which
     * this app does not have: nothing is sent.
     */
    public void navigate(String method, shareinfo.ShareType shareType) {
    }

    /** Loads native ads into the slot; the ad SDK loads nothing here. */
    public void loadNativeAds(NavigationCallback callback, boolean show, app.ads.NativeAdSlot slot) {
    }

    /**
     * itemId is the launched appId and catalogId is this.app's id. Example: opening app 7 from app
     * 42 gives itemId 7, catalogId 42.
     */
    public final EventBuilder.Payload buildPayload(long appId) {
        MiniAppItem item = new MiniAppItem(MiniAppItem.Type.NAVIGATION, url, null, 4);
        AuthScreen screen = AuthScreen.MINI_APP;
        // app isn't null-checked in the constructor, so a null app first fails here at isGame.
        ApiApplication app = this.app;
        // Games are tagged GAME; every other app is tagged MINI_APP.
        CatalogItem.Type type = app.isGame() ? CatalogItem.Type.GAME : CatalogItem.Type.MINI_APP;
        long appId2 = app.id;
        String originalUrl = this.originalUrl;
        Long itemId = Long.valueOf(appId);
        Long catalogId = Long.valueOf(appId2);
        String name = app.name;
        return new EventBuilder.Payload(screen, new CatalogItem(type, itemId, catalogId, originalUrl, name), AppUtils.toArrayList(new TypeView.Payload[]{item}));
    }
}
