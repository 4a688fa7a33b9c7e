/*
 * Singleton hub that posts an article to Facebook, VK, Odnoklassniki and Twitter from an activity.
 * The host activity must forward onCreate, onResume, onPause, onSaveInstanceState,
 * onActivityResult and onDestroy here. onCreate creates the Facebook UiLifecycleHelper and sets up
 * the VK helper, and every other hook uses uiHelper. The VK, Facebook and Twitter API paths check
 * network reachability first and only show a short toast when offline. Pending state (Twitter
 * text, Facebook callback, VK listener and attachment) is kept in package-visible fields of this
 * one instance, which is handed to the listeners and tasks that finish each flow.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.VKUIHelper;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.methods.VKApiWall;

import java.util.List;

import ru.pelraro.contentapps.engine.ArticleSharer;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.widgets.SharingWidgetHelper;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.ok.android.sdk.Odnoklassniki;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public final class SocialSharer {

    /**
     * Eagerly created, and the constructor is private, so every caller shares the same fields for
     * the life of the process.
     */
    public static final SocialSharer INSTANCE = new SocialSharer();

    // Facebook handling
    private UiLifecycleHelper uiHelper;
    /**
     * Set by shareToFacebook and passed to uiHelper on each onActivityResult, so a native share
     * dialog result reaches the caller's callback.
     */
    FacebookDialog.Callback facebookCallback;

    // Twitter handling
    String pendingTwitterText;
    RequestToken requestToken;
    /**
     * Rebuilt on each API share: consumer keys only before login, or with the stored access token
     * and secret afterwards.
     */
    Twitter twitter;
    public static String TWITTER_OAUTH_KEY = "twitter_oauth";

    // Odnoklassniki share
    private Odnoklassniki okSession;

    // VK sharing
    private VKSdkListener vkListener = new PostShareListener(this);
    /**
     * Stored by shareToVk; stays null until the first VK share while online.
     */
    SharingWidgetHelper.VKRequestListenerImpl vkRequestListener = null;
    /**
     * Set to true when the composer activity is launched. shareToTwitter reads it after its loop,
     * so once it is true the API fallback is skipped on later calls too.
     */
    public boolean twitterPosted = false;

    private SocialSharer() {
    }

    /**
     * Reuses the cached Odnoklassniki session unless it is null or its c() check returns false. In
     * that case a new one is created from the app id, secret and public key string resources.
     */
    public final Odnoklassniki getOkSession(final Context context) {
        if (okSession == null || !okSession.c()) {
            okSession = Odnoklassniki.createInstance(context, context.getString(ResourceIds.ok_appid),
                    context.getString(ResourceIds.ok_appsecret), context.getString(ResourceIds.ok_apppublic));
        }
        return okSession;
    }

    /**
     * Must run before any other hook here, since onResume, onPause, onSaveInstanceState,
     * onActivityResult and onDestroy all dereference uiHelper. The helper gets no session
     * callback.
     */
    public final void onCreate(final Activity activity, final Bundle savedInstanceState) {
        uiHelper = new UiLifecycleHelper(activity, null);
        uiHelper.onCreate(savedInstanceState);

        // VKSdk is initialised with vkListener on every onCreate, so VK auth events go to the
        // PostShareListener bound to this instance.
        VKSdk.initialize(vkListener, activity.getString(ResourceIds.vk_appid));
        VKUIHelper.onCreate(activity);
    }

    public final void onActivityResult(final Activity activity, final int requestCode,
                                       final int resultCode, final Intent data) {
        // Both SDK helpers see every result before the request codes below are checked, so their
        // own codes are never filtered out.
        uiHelper.onActivityResult(requestCode, resultCode, data, facebookCallback);
        VKUIHelper.onActivityResult(activity, requestCode, resultCode, data);

        // Request code 4 with RESULT_OK reshares the current article through a new ArticleSharer,
        // but only when the activity is an ArticleBase. Code 4 without RESULT_OK falls into the
        // else branch and is ignored there.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (activity instanceof ArticleBase) {
                final ArticleBase articleActivity = (ArticleBase) activity;
                final ArticleSharer sharingAnonym = new ArticleSharer(1, articleActivity.getCurrentArticleId(), activity);
                sharingAnonym.shareArticle();
            }
        } else {
            // Code 200 reads the oauth_verifier extra and exchanges it in TwitterTokenTask. This
            // happens only while the stored login flag is false and data is present.
            if (requestCode == 200) {
                if (!SettingsManager.getPrefs().getBoolean("isTwitterLogedIn", false) && data != null) {
                    String verifier = data.getExtras().getString("oauth_verifier");
                    new TwitterTokenTask(this, verifier, activity).execute();
                }
            }
        }
    }

    /**
     * Forgets the attachment text remembered by the last shareToVk.
     */
    public final void clearPendingAttachment() {
        pendingAttachment = null;
    }

    /**
     * Prefers the installed Twitter app: it lists every activity accepting a plain-text
     * ACTION_SEND and launches the one whose class name is the composer, targeted explicitly. If
     * none matches, or launching throws ActivityNotFoundException, it posts through the Twitter
     * API instead.
     */
    public final void shareToTwitter(final Context context, final String twitterText) {
        try {
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, twitterText);
            intent.setType("text/plain");

            final PackageManager pm = context.getPackageManager();
            final List<ResolveInfo> lract = pm.queryIntentActivities(intent, 0);

            for (final ResolveInfo aLract : lract) {
                if ("com.twitter.android.composer.ComposerActivity".equals(aLract.activityInfo.name)) {
                    final ActivityInfo ai = aLract.activityInfo;
                    final ComponentName comp = new ComponentName(ai.applicationInfo.packageName, ai.name);
                    final Intent newIntent = new Intent(Intent.ACTION_SEND);
                    newIntent.addCategory("android.intent.category.DEFAULT");
                    // NEW_TASK lets the launch work when context is not an Activity.
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    newIntent.setComponent(comp);
                    newIntent.putExtra(Intent.EXTRA_TEXT, twitterText);
                    context.startActivity(newIntent);
                    twitterPosted = true;
                    break;
                }
            }
            if (!twitterPosted) {
                shareViaTwitterOAuth(context, twitterText);
            }
        } catch (final ActivityNotFoundException e) {
            shareViaTwitterOAuth(context, twitterText);
        }
    }

    /**
     * Offline calls only toast. Online, the text is kept in pendingTwitterText. Without a stored
     * login, a consumer-only client is built and a background thread fetches a request token;
     * otherwise the stored token and secret are used and TwitterPostTask posts the text.
     */
    private void shareViaTwitterOAuth(final Context context, final String twitterText) {
        if (NetworkReachableChecker.INSTANCE.isReachable()) {
            pendingTwitterText = twitterText;
            if (!SettingsManager.getPrefs().getBoolean("isTwitterLogedIn", false)) {
                final Configuration conf = new ConfigurationBuilder()
                        .setOAuthConsumerKey(context.getString(ResourceIds.tw_apikey))
                        .setOAuthConsumerSecret(context.getString(ResourceIds.tw_apisecret))
                        .build();
                twitter = new TwitterFactory(conf).getInstance();
                new Thread(new TwitterRequestTokenRunnable(this, context)).start();
            } else {
                final ConfigurationBuilder cb = new ConfigurationBuilder();
                cb.setDebugEnabled(true)
                        .setOAuthConsumerKey(context.getResources().getString(ResourceIds.tw_apikey))
                        .setOAuthConsumerSecret(context.getString(ResourceIds.tw_apisecret))
                        .setOAuthAccessToken(SettingsManager.getPrefs().getString(
                                "oauth_token", null))
                        .setOAuthAccessTokenURL(SettingsManager.getPrefs().getString(twitterText, null));
                // Missing preference values become empty strings here, not null.
                final AccessToken accessToken = new AccessToken(
                        SettingsManager.getPrefs().getString("oauth_token", ""),
                        SettingsManager.getPrefs().getString("oauth_token_secret", ""));
                twitter = new TwitterFactory(cb.build()).getInstance(accessToken);
                new TwitterPostTask(this, twitterText, context).execute();
            }
        } else {
            Toast.makeText(context, ResourceIds.sharing_nointernet_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last VK attachment text, kept after the post until clearPendingAttachment is called.
     */
    String pendingAttachment;

    /**
     * Sends text as the attachments parameter of a wall post, with the response going to the
     * caller's listener, which is also stored in vkRequestListener. Offline calls only toast and
     * leave both fields unchanged.
     */
    public final void shareToVk(final Context context, final SharingWidgetHelper.VKRequestListenerImpl _vkRequestListener, final String text) {
        if (NetworkReachableChecker.INSTANCE.isReachable()) {
            vkRequestListener = _vkRequestListener;
            pendingAttachment = text;

            final VKParameters parameters = new VKParameters();
            parameters.put("attachments", text);
            new VKApiWall().post(parameters).executeWithListener(vkRequestListener);
        } else {
            Toast.makeText(context, ResourceIds.sharing_nointernet_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the native share dialog when the Facebook app can present it, tracking the call through
     * uiHelper so onActivityResult can hand the result to callbackObject. Otherwise it falls back
     * to a web feed dialog, opening a session first when none is open. context must be an
     * Activity, since both paths cast it.
     */
    public final void shareToFacebook(final Context context, final FacebookDialog.Callback callbackObject, final String url, final String body, final String pictureUrl, final String description) {
        if (NetworkReachableChecker.INSTANCE.isReachable()) {
            facebookCallback = callbackObject;
            if (FacebookDialog.canPresentShareDialog(context.getApplicationContext(),
                    FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
                final FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder((Activity) context)
                        .setLink(url).setName(body).setPicture(pictureUrl).setDescription(description).build();
                uiHelper.trackPendingDialogCall(shareDialog.present());
            } else {
                final Session session = Session.getActiveSession();
                if (session == null || !session.isOpened()) {
                    // No open session: open one and publish from its callback
                    Session.openActiveSession((Activity) context, true,
                            new FacebookSessionCallback(this, context, body, description, pictureUrl, url));
                } else {
                    // There's an open session, just do the publish action
                    shareFacebookFeed(context, body, description, pictureUrl, url);
                }
            }
        } else {
            Toast.makeText(context, ResourceIds.sharing_nointernet_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the feed dialog on the active session with name, description, link and picture
     * params; completion goes to FacebookWebDialogListener. It is called directly only when an
     * open session exists, and otherwise from FacebookSessionCallback.
     */
    final void shareFacebookFeed(final Context context, final String body,
                                 final String description, final String pictureUrl, final String url) {
        final Bundle params = new Bundle();
        params.putString("name", body);
        params.putString("description", description);
        params.putString("link", url);
        params.putString("picture", pictureUrl);
        final WebDialog feedDialog = new WebDialog.FeedDialogBuilder((Activity) context, Session.getActiveSession(), params)
                .setOnCompleteListener(new FacebookWebDialogListener(this)).build();
        feedDialog.show();
    }

    /**
     * Forwards resume to both SDK helpers; onPause and onSaveInstanceState below reach only the
     * Facebook helper.
     */
    public final void onResume(final Activity activity) {
        uiHelper.onResume();
        VKUIHelper.onResume(activity);
    }

    public final void onSaveInstanceState(final Bundle outState) {
        uiHelper.onSaveInstanceState(outState);
    }

    public final void onPause() {
        uiHelper.onPause();
    }

    public final void onDestroy(final Activity activity) {
        uiHelper.onDestroy();
        VKUIHelper.onDestroy(activity);
    }

    /**
     * Set only through markPosted; nothing in this class clears it.
     */
    boolean vkPosted = false;

    public final void markPosted() {
        vkPosted = true;
    }
}
