/*
 * Keeps one shared helper that publishes links to Facebook, Twitter and VKontakte, creates the
 * Odnoklassniki SDK on demand, and routes activity results to the right SDK. For VKontakte,
 * postToVk stores the link as a pending attachment and its listener, then posts at once. If the VK
 * SDK later reports a login result, the callback posts the pending attachment again and clears it.
 * handleActivityResult needs initCallbacks to have run first, because it forwards every result to
 * the Facebook callback manager. For request code 4 it saves the returned account and reshares the
 * current news item using the section id set with setSectionId.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.methods.VKApiWall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.Sharer2;
import ru.pelraro.contentapps.engine.auth.AuthBundles;
import ru.pelraro.contentapps.engine.interfaces.NewsIdProvider;
import ru.pelraro.contentapps.engine.widgets.SharingWidgetHelper;
import ru.pelraro.util.AuthStore;
import ru.ok.android.sdk.Odnoklassniki;

/**
 * Помощник для публикации ссылок в соцсетях и обработки результатов авторизации.
 */
public class SocialShareHelper {

    /**
     * Single shared instance, so the pending attachment, listener and section id set in one call
     * are the ones later result handling sees.
     */
    public static final SocialShareHelper INSTANCE = new SocialShareHelper();
    /**
     * Section passed to Sharer2 when a request-code-4 login succeeds; it stays 1 until
     * setSectionId is called.
     */
    int sectionId = 1;


    private CallbackManager callbackManager;
    /**
     * Link waiting to be posted on the VK wall after authorization; it is null once posted or
     * cleared.
     */
    private String pendingAttachment;

    boolean hasPendingPost = false;

    private SocialShareHelper() {
    }

    // после авторизации во ВКонтакте публикует отложенное вложение на стену
    private VKCallback<VKAccessToken> vkCallback = new VKCallback<VKAccessToken>() {
        @Override
        public void onResult(VKAccessToken res) {
            handleToken(res);
        }

        // Posts only when postToVk left an attachment, using the listener stored there, and nulls
        // the field so one login result posts a link at most once.
        public void handleToken(VKAccessToken token) {
            if (pendingAttachment != null) {
                VKParameters parameters = new VKParameters();
                parameters.put("attachments", pendingAttachment);
                VKRequest request = new VKApiWall().post(parameters);
                request.executeWithListener(vkListener);
                pendingAttachment = null;
            }
        }

        @Override
        public void onError(VKError error) {
        }
    };

    /**
     * Odnoklassniki.getInstance throws IllegalStateException before any instance exists, so the
     * first call creates one from the app id and public key string resources and then fetches it;
     * later calls reuse it.
     */
    public Odnoklassniki getOkSdk(Context c) {
        Odnoklassniki okSdk;
        try {
            okSdk = Odnoklassniki.getInstance();
        } catch (IllegalStateException ex) {
            Odnoklassniki.createInstance(c, c.getString(ResourceIds.StringIds.ok_appid), c.getString(ResourceIds.StringIds.ok_apppublic));
            okSdk = Odnoklassniki.getInstance();
        }
        return okSdk;
    }

    public void initCallbacks(Activity activity, Bundle savedInstanceState) {
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * The Facebook manager sees every result first. A result the VK SDK consumes ends here, with
     * vkCallback receiving the token. Otherwise, request code 4 with RESULT_OK saves account,
     * password and token from the extras when present, then shares again if the context supplies a
     * news id.
     */
    public void handleActivityResult(Context activity, int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (VKSdk.onActivityResult(requestCode, resultCode, data, vkCallback)) {
            return;
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Bundle authBundle = data.getExtras();
                final String account = AuthBundles.getAuthAccount(authBundle);
                final String password = AuthBundles.getPassword(authBundle);
                final String mpopToken = AuthBundles.getMpopToken(authBundle);
                AuthStore.AuthAccount account1 = new AuthStore.AuthAccount(account, password, mpopToken);
                AuthStore.saveAuth(account1, activity);
            }
            if (activity instanceof NewsIdProvider) {
                // Uses the section id from setSectionId and the "middle" position to reshare the
                // item now that login succeeded.
                new Sharer2(sectionId, "middle", ((NewsIdProvider) activity).getNewsId(), activity, null, null).shareItem();
            }
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onDetach(Activity act) {
    }

    public void shareToFacebook(Activity act, FacebookCallback<Sharer.Result> callback, String url, String title, String imageUrl, String description) {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(url))
                .setImageUrl(Uri.parse(imageUrl))
                .setContentTitle(title)
                .setContentDescription(description)
                .build();
        // A fresh manager is built for each dialog, so this dialog's result does not arrive
        // through handleActivityResult.
        CallbackManager callbacks = CallbackManager.Factory.create();
        ShareDialog fb = new ShareDialog(act);
        fb.registerCallback(callbacks, callback);
        fb.show(content);
    }

    /**
     * The text is URL-encoded into a web intent URL that any browser can open. If a resolving
     * activity's package starts with "com.twitter", the intent is pinned to that app; with several
     * matches, the last one listed wins.
     */
    public void shareToTwitter(Context act, String twitterMsgText) {
        String newsUrl = twitterMsgText;
        String tagLine = String.format("https://twitter.com/intent/tweet?text=%s", encodeUrl(newsUrl));

        Intent tweetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(tagLine));
        PackageManager pm = act.getPackageManager();
        List<ResolveInfo> lractivities = pm.queryIntentActivities(tweetIntent, 0);
        // если установлен клиент Twitter, открываем ссылку в нём
        for (ResolveInfo ri : lractivities) {
            if (ri.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                tweetIntent.setPackage(ri.activityInfo.packageName);
            }
        }
        act.startActivity(tweetIntent);
    }

    /**
     * Encodes as a form value in UTF-8, so "a b&c" becomes "a+b%26c". UTF-8 is always supported,
     * so the checked exception is rethrown unchecked.
     */
    public static String encodeUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("URLEncoder.encode() failed for " + url);
        }

    }

    public void clearPendingAttachment() {
        this.pendingAttachment = null;
    }

    private SharingWidgetHelper.VkPostListener vkListener = null;

    /**
     * Stores the listener and link before posting so vkCallback can post them again if the request
     * leads to a VK login.
     */
    public void postToVk(final Context context, final SharingWidgetHelper.VkPostListener successListener, String url) {
        vkListener = successListener;
        this.pendingAttachment = url;
        VKParameters parameters = new VKParameters();
        parameters.put("attachments", url);
        VKRequest request = new VKApiWall().post(parameters);
        request.executeWithListener(vkListener);

    }

    public void setSectionId(int sectionId) {
        // Marks that a share is waiting for the login result, along with the section to use.
        hasPendingPost = true;
        this.sectionId = sectionId;
    }


}
