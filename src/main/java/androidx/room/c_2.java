/*
 * Bundles one deferred task into a single Runnable: each constructor stores a fixed tag in a, a
 * receiver in b and two arguments in c and d, and run() switches on the tag to cast the fields
 * back and do the work. The tasks cover ad reporting (building a compressed bidder token, firing
 * tracking URLs), one-time Android keystore and cipher setup under a read/write lock, loading SSL
 * certificates from a stream, feature-config startup, showing a cancel-subscription bottom sheet,
 * attaching a headless permission fragment, and several list and scroll updates. Nothing is shared
 * between instances; the fields are final and set once in the constructor.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64OutputStream;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.AdInfo;
import app.ads.AdItem;
import ads.AdManager;
import ads.AdStrings;
import app.ads.Log2;
import ads.Sender;
import ads.TokenSender;
import ads.UrlSender;
import app.sdk.DefaultAuthBridge;
import app.autobuy.AutoBuyController;
import app.autobuy.BuyDialogClickListener;
import app.autobuy.ReturnToAppAction;
import ui.binding.ConstraintListBinding;
import app.bottomsheet.BottomSheetBase;
import app.superapp.bridge.PermissionDeniedCallback;
import app.superapp.bridge.BridgeHandler;
import callback.Callback;
import app.city2.CityListAdapter;
import app.cityselect2.CitySelectFragment;
import app.cityselect2.CitySelectState;
import collect.Requests;
import collector.BaseCollector;
import config.ConfigFactory;
import crypto.CryptoException;
import crypto.KeyManager;
import ui.widget.DateFormatter;
import dispatch.DispatchTarget;
import executor.ExecutorScheduler;
import featureconfig.FeatureModule;
import featureconfig.Initializer;
import features.FeatureManager;
import featuresource.FeatureSource;
import featurestate.FeatureState;
import functions.Function0;
import functions.Function1;
import games.GameSubscription;
import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;
import app.image.ImageLoader;
import app.image.ImageTarget;
import image.ViewImageLoader;
import app.font.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import lang.ResultKt;
import kotlin.Unit;
import loader.LoadCallback;
import logging.Logger2;
import main.LayoutChangeListener;
import app.main.MainFragment;
import main.ScrollTarget;
import media.AdLoader;
import media.LoadData;
import media.Outcome;
import mediator.Mediator;
import messaging.MessagingHelper;
import app.core2.PermissionDialogs;
import permissions.PermissionFragment;
import player.Request;
import player.Tracker;
import poll.Poller;
import regex.StringSearch;
import regex.StringUtils;
import result.ResultCallback;
import jr.Scheduler;
import schedulers.Schedulers;
import ssl.SuperappClient;
import storage.Storage;
import app.superapp.SuperappServices;
import app.toggles.SessionManager;
import toggles.SessionThreads;
import util.ByteUtil;
import androidx.core.view.ViewCompat;

import com.android.billingclient.api.BillingResult;
import com.my.target.c0_2;
import com.my.target.u_2;
import com.my.target.y1_2;
import com.my.tracker.campaign.CampaignService;
import com.my.tracker.obfuscated.q0_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailnews.R;

/**
 * Callers pick the constructor whose parameter types match the task; the constructor fixes the
 * tag, so each instance can only ever run one branch of run().
 */
public final class c_2 implements Runnable {
    /**
     * Tag that selects the branch in run(); every constructor below assigns a constant, and the
     * value 25 has no case of its own and falls to the default branch.
     */
    public final int a;
    /**
     * Receiver of the task, the object whose method or fields the chosen branch works on; its real
     * type is fixed by the constructor that set the tag.
     */
    public final Object b;
    /**
     * First argument for the task. Some constructors fill d before c, so which parameter ends up
     * here depends on the constructor, and run() must read it with the same mapping.
     */
    public final Object c;
    /**
     * Second argument for the task, paired with c under the same per-constructor mapping.
     */
    public final Object d;

    public c_2(Poller.Key target, Poller payload, Exception extra) {
        this.a = 3;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    /**
     * Tag 20: the password goes into c and the stream into d, which is the order case 20 reads
     * them back in.
     */
    public c_2(SuperappClient target, BufferedInputStream extra, String payload) {
        this.a = 20;
        this.b = target;
        this.d = extra;
        this.c = payload;
    }

    public c_2(c0_2 target, y1_2 payload, Context extra) {
        this.a = 7;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    /**
     * Tag 8: the collector is kept in d and the string in c, matching the listener call in case 8.
     */
    public c_2(c0_2 target, BaseCollector extra, String payload) {
        this.a = 8;
        this.b = target;
        this.d = extra;
        this.c = payload;
    }

    public c_2(CampaignService target, String payload, Runnable extra) {
        this.a = 13;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(com.my.tracker.obfuscated.m0_2 target, BillingResult payload, List extra) {
        this.a = 15;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(com.my.tracker.obfuscated.m_2 target, com.my.tracker.obfuscated.m_2.b_2 payload, List extra) {
        this.a = 14;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(q0_2 target, String payload, String extra) {
        this.a = 16;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(BridgeHandler target, GameSubscription payload, io.reactivex.subjects.BehaviorSubject<kotlin.Unit> extra) {
        this.a = 21;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(Integer target, FragmentActivity payload, Function1 extra) {
        this.a = 18;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    /**
     * Tag 9: the network name is in c and the ad data in b; case 9 combines them into a token.
     */
    public c_2(String payload, AdInfo target, Context extra) {
        this.a = 9;
        this.c = payload;
        this.b = target;
        this.d = extra;
    }

    public c_2(AdManager target, String payload, Context extra) {
        this.a = 11;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    /**
     * Tag 10: here the list is placed in d and the context in c, the reverse of the context-in-d
     * layout used by tags 11 and 12.
     */
    public c_2(AdManager target, List extra, Context payload) {
        this.a = 10;
        this.b = target;
        this.d = extra;
        this.c = payload;
    }

    public c_2(AdManager target, AdItem payload, Context extra) {
        this.a = 12;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(Storage.Holder target, Request payload, Callback extra) {
        this.a = 5;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    /**
     * Tag 19: the new cities go into d and the search query (possibly null) into c.
     */
    public c_2(CityListAdapter target, List extra, String payload) {
        this.a = 19;
        this.b = target;
        this.d = extra;
        this.c = payload;
    }

    public c_2(MessagingHelper target, Intent payload, ResultCallback extra) {
        this.a = 6;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(CitySelectState target, CitySelectFragment payload, RecyclerView extra) {
        this.a = 23;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(FeatureManager target, ConfigFactory payload, FeatureModule extra) {
        this.a = 22;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(MainFragment target, ConstraintListBinding payload, ScrollTarget extra) {
        this.a = 25;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(Tracker target, Requests.Builder payload, Outcome.Result extra) {
        this.a = 1;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(AdLoader.Target target, AdLoader payload, LoadData extra) {
        this.a = 4;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(Mediator.Holder target, Request payload, Callback extra) {
        this.a = 2;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(KeyManager target, Function1 payload, Function0 extra) {
        this.a = 17;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    public c_2(app.superapp.bridge.WebAppFragment target, app.leaderboard.AppType payload,
               subjects.ResultSubject extra) {
        this.a = 24;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    /**
     * Executes the single task chosen by the tag; every branch returns on its own, so at most one
     * branch runs per call.
     */
    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                DispatchTarget target = (DispatchTarget) this.b;
                target.handler.dispatch((String) this.c, (List) this.d);
                return;
            case 1:
                Tracker tracker = (Tracker) this.b;
                Requests.Builder builder = (Requests.Builder) this.c;
                tracker.sender.updateQueue(builder.build(), (Outcome.Result) this.d);
                return;
            case 2:
                Mediator.Holder holder = (Mediator.Holder) this.b;
                Mediator mediator = holder.mediator;
                Request request = (Request) this.c;
                int i = ByteUtil.size;
                // The request is attached to the mediator before the result is delivered, so
                // onResult sees it already registered.
                mediator.attach(request);
                holder.mediator.onResult(request, (Callback) this.d);
                return;
            case 3:
                Poller.Key key = (Poller.Key) this.b;
                ((Poller) this.c).onError(key.id, key.tag, (Exception) this.d);
                return;
            case 4:
                AdLoader.Target loadTarget = (AdLoader.Target) this.b;
                ((AdLoader) this.c).onLoaded(loadTarget.id, loadTarget.tag, (LoadData) this.d);
                return;
            case 5:
                Storage.Holder storageHolder = (Storage.Holder) this.b;
                Storage storage = storageHolder.storage;
                int sdkInt = ByteUtil.size;
                // The request is removed from storage first, and only then is the result passed on
                // to the callback for the same request.
                storage.remove((Request) this.c);
                storageHolder.storage.onResult((Request) this.c, (Callback) this.d);
                return;
            case 6:
                MessagingHelper.handle((MessagingHelper) this.b, (Intent) this.c, (ResultCallback) this.d);
                return;
            case 7:
                c0_2 adEngine = (c0_2) this.b;
                y1_2 adSlot = (y1_2) this.c;
                Context adContext = (Context) this.d;
                // The load is started with a callback built from the same engine, slot and
                // context, so the response can be matched back to this slot.
                adEngine.f(adSlot, adContext, new LoadCallback(adEngine, adSlot, adContext));
                return;
            case 8:
                c0_2 engine = (c0_2) this.b;
                c0_2.b_2 listener = engine.d;
                // The listener is cleared straight after it is called, so a second run of this
                // task, or any later one, finds it null and does nothing; it fires at most once
                // per assignment.
                if (listener != null) {
                    listener.c((BaseCollector) this.d, (String) this.c);
                    engine.d = null;
                    return;
                }
                return;
            case 9:
                String network = (String) this.c;
                AdInfo adInfo = (AdInfo) this.b;
                Context tokenContext = (Context) this.d;
                // All ad fields are read up front; the string fields are then added to the JSON
                // only when non-empty.
                String navigationType = adInfo.navigationType;
                String title = adInfo.title;
                String ctaText = adInfo.ctaText;
                String domain = adInfo.domain;
                String ageRestrictions = adInfo.ageRestrictions;
                String disclaimer = adInfo.disclaimer;
                String description = adInfo.description;
                float rating = adInfo.rating;
                int votes = adInfo.votes;
                String json = null;
                // A JSON description of the ad is built: instance id, network and navigation type
                // always, the rest only when present. For example a rating of 0.0 and 0 votes
                // leave both keys out, while a rating of 4.5 adds "rating":"4.5" as a string.
                try {
                    JSONObject object = new JSONObject();
                    object.put("instance_id", u_2.p.d.F(tokenContext));
                    object.put("network", network);
                    object.put("navigationType", navigationType);
                    if (AdStrings.isNotEmpty(title)) {
                        object.put("title", title);
                    }
                    if (AdStrings.isNotEmpty(ctaText)) {
                        object.put("ctaText", ctaText);
                    }
                    if (AdStrings.isNotEmpty(domain)) {
                        object.put("domain", domain);
                    }
                    if (AdStrings.isNotEmpty(ageRestrictions)) {
                        object.put("ageRestrictions", ageRestrictions);
                    }
                    if (AdStrings.isNotEmpty(disclaimer)) {
                        object.put("disclaimer", disclaimer);
                    }
                    if (rating > 0.0F) {
                        object.put("rating", String.valueOf(rating));
                    }
                    if (votes > 0) {
                        object.put("votes", String.valueOf(votes));
                    }
                    if (AdStrings.isNotEmpty(description)) {
                        object.put("description", description);
                    }
                    json = object.toString();
                } catch (JSONException ignored) {
                }
                if (json != null) {
                    Sender<Void> tokenSender = new TokenSender();
                    String token;
                    // Deflate the JSON and encode it as Base64 without line wraps
                    try (ByteArrayOutputStream stream = new ByteArrayOutputStream();
                         DeflaterOutputStream deflater = new DeflaterOutputStream(new Base64OutputStream(stream, 2))) {
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        deflater.write(json.getBytes());
                        // Closing explicitly flushes the deflater's last block and the Base64 tail
                        // into the buffer before toString reads it; waiting for try-with-resources
                        // to close the streams would read a truncated token.
                        deflater.close();
                        token = stream.toString();
                    } catch (Throwable th) {
                        Log2.log("EncryptionUtils: Cannot obtain bidder token - " + th.getMessage());
                        // On any failure the token falls back to an empty string, and it is still
                        // sent below.
                        token = "";
                    }
                    // The token is sent under a fixed key with the ad's context, on every path
                    // where the JSON was built.
                    tokenSender.send("5m2urqc", token, tokenContext);
                }
                return;
            case 10:
                AdManager adManager = (AdManager) this.b;
                List items = (List) this.d;
                Context sendContext = (Context) this.c;
                Sender<String> urlSender = new UrlSender();
                // Each item is tracked before its URL is built, so an item whose URL comes back
                // null is still counted as tracked but no request is sent for it.
                for (AdItem adItem : (List<AdItem>) items) {
                    adManager.track(adItem);
                    String url = adManager.buildUrl(adItem.url, adItem.needsParams);
                    if (url != null) {
                        urlSender.send(url, null, sendContext);
                    }
                }
                return;
            case 11:
                AdManager singleManager = (AdManager) this.b;
                String rawUrl = (String) this.c;
                Context singleContext = (Context) this.d;
                // A single raw URL always takes the parameter-adding path (true), unlike the
                // item-based cases, which use each item's own needsParams flag.
                String builtUrl = singleManager.buildUrl(rawUrl, true);
                if (builtUrl != null) {
                    new UrlSender().send(builtUrl, null, singleContext);
                }
                return;
            case 12:
                AdManager itemManager = (AdManager) this.b;
                AdItem singleItem = (AdItem) this.c;
                Context itemContext = (Context) this.d;
                itemManager.track(singleItem);
                // Same track-then-send order as the list case, but for exactly one item.
                String itemUrl = itemManager.buildUrl(singleItem.url, singleItem.needsParams);
                if (itemUrl != null) {
                    new UrlSender().send(itemUrl, null, itemContext);
                }
                return;
            case 13:
                CampaignService.a((CampaignService) this.b, (String) this.c, (Runnable) this.d);
                return;
            case 14:
                com.my.tracker.obfuscated.m_2.o((com.my.tracker.obfuscated.m_2) this.b,
                        (com.my.tracker.obfuscated.m_2.b_2) this.c, (List) this.d);
                return;
            case 15:
                // Tag 15 is forwarded through the private helper a().
                a();
                return;
            case 16:
                q0_2.b((q0_2) this.b, (String) this.c, (String) this.d);
                return;
            case 17:
                KeyManager keyManager = (KeyManager) this.b;
                Function1 function1 = (Function1) this.c;
                Function0 function02 = (Function0) this.d;
                Intrinsics.checkNotNullParameter(keyManager, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$exceptionHandler");
                Intrinsics.checkNotNullParameter(function02, "$masterKeyCreationCallback");
                // A ReentrantReadWriteLock cannot upgrade a read lock to a write lock, and trying
                // would deadlock, so the current thread's read holds are counted and released
                // first. If the thread already holds the write lock the count is 0, because
                // re-locking write is reentrant. Example: a thread holding the read lock twice
                // unlocks it twice here, takes the write lock, and relocks read twice in the
                // finally.
                ReentrantReadWriteLock reentrantReadWriteLock = keyManager.lock;
                ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
                int readHoldCount = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
                for (int i3 = 0; i3 < readHoldCount; i3++) {
                    readLock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
                writeLock.lock();
                try {
                    // A latch count of zero means initialisation has already run, successfully or
                    // not; returning still runs the outer finally, which restores the read holds
                    // and releases the write lock.
                    if (keyManager.initLatch.getCount() == 0) {
                        return;
                    }
                    try {
                        KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"AndroidKeyStore\")");
                        keyManager.keyStore = instance;
                        // Loading with a null parameter prepares the Android keystore for use; it
                        // takes no file or password.
                        instance.load(null);
                        Cipher instance2 = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(AES_CIPHER_SUIT)");
                        keyManager.cipher = instance2;
                        // A new key is created only when the current one is not valid, and the
                        // creation callback runs just in that case, after the key exists.
                        if (!keyManager.isKeyValid()) {
                            keyManager.createKey();
                            function02.invoke();
                        }
                    } catch (Exception e) {
                        // Any setup error is wrapped and handed to the exception handler instead
                        // of escaping from run(), so the task itself never throws here.
                        function1.invoke(new CryptoException("Failed to run init", e));
                    } finally {
                        // The latch is counted down whether setup succeeded or failed, which
                        // releases any thread waiting on it and makes later runs return early.
                        keyManager.initLatch.countDown();
                    }
                } finally {
                    // The read holds are taken back before the write lock is released (a
                    // downgrade, which this lock allows), so the thread never runs without holding
                    // the lock it started with.
                    for (int i4 = 0; i4 < readHoldCount; i4++) {
                        readLock.lock();
                    }
                    writeLock.unlock();
                }
                return;
            case 18:
                PermissionDialogs permissionDialogs = PermissionDialogs.INSTANCE;
                FragmentActivity fragmentActivity = (FragmentActivity) this.c;
                Function1 function12 = (Function1) this.d;
                Intrinsics.checkNotNullParameter(fragmentActivity, "$activity");
                Intrinsics.checkNotNullParameter(function12, "$run");
                Bundle bundle = new Bundle();
                Integer num = (Integer) this.b;
                // The theme argument is optional; without it the bundle is empty.
                if (num != null) {
                    bundle.putInt("arg_theme", num.intValue());
                }
                PermissionFragment permissionFragment = new PermissionFragment();
                permissionFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                // The fragment is added without placing it in any view. The tag lets it be found
                // later by name.
                backStackRecord.add(permissionFragment, "PermissionFragmentTag");
                // commitNow adds the fragment synchronously, so it is already attached when the
                // callback gets it on the next line.
                backStackRecord.commitNow();
                try {
                    // Anything thrown by the callback is swallowed, and the added fragment stays
                    // in the manager.
                    function12.invoke(permissionFragment);
                    return;
                } catch (Throwable unused2) {
                    return;
                }
            case 19:
                CityListAdapter cityListAdapter = (CityListAdapter) this.b;
                List list = (List) this.d;
                ArrayList arrayList;
                // A null query means the main city list is being extended; otherwise the results
                // belong to the search list. Either list grows with addAll, and shownCities points
                // at whichever one changed. Example: a query of "Mo" appends to searchResults and
                // switches the display to it.
                if (((String) this.c) == null) {
                    cityListAdapter.cities.addAll(list);
                    arrayList = cityListAdapter.cities;
                } else {
                    cityListAdapter.searchResults.addAll(list);
                    arrayList = cityListAdapter.searchResults;
                }
                cityListAdapter.shownCities = arrayList;
                // A full refresh is used because the shown list may have been swapped, not just
                // appended to.
                cityListAdapter.notifyDataSetChanged();
                return;
            case 20:
                SuperappClient superappClient = (SuperappClient) this.b;
                BufferedInputStream bufferedInputStream = (BufferedInputStream) this.d;
                String str = (String) this.c;
                Intrinsics.checkNotNullParameter(superappClient, "this$0");
                Intrinsics.checkNotNullParameter(bufferedInputStream, "$source");
                Intrinsics.checkNotNullParameter(str, "$keyStorePassword");
                Object result;
                try {
                    // The certificates are read into a keystore of type BKS, using the password
                    // passed in.
                    KeyStore keyStore = KeyStore.getInstance("BKS");
                    Intrinsics.checkNotNullExpressionValue(keyStore, "keyStore");
                    superappClient.load(bufferedInputStream, keyStore, str);
                    // After a successful load the client's certificates are added to its loaded
                    // collection, before the state changes.
                    superappClient.loaded.addAll(superappClient.certificates);
                    // The state is replaced while synchronized on the current state object, and
                    // listeners are told only after the state is Loaded.
                    synchronized (superappClient.state) {
                        superappClient.state = SuperappClient.State.Loaded.INSTANCE;
                    }
                    for (SuperappClient.Listener loadListener : superappClient.listeners) {
                        loadListener.onLoaded();
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any Throwable from loading becomes a failure result, so both paths reach the
                    // same check below.
                    result = SuperappServices.failureOf(th);
                }
                // A null exception means the success path already finished; otherwise the error is
                // logged, stored as a Failed state and passed to every listener.
                Throwable error = ResultKt.exceptionOrNull(result);
                if (error != null) {
                    Logger2.error(error, "SSLKeyStore", "Can't load SSL certificates");
                    synchronized (superappClient.state) {
                        superappClient.state = new SuperappClient.State.Failed(error);
                    }
                    for (SuperappClient.Listener failListener : superappClient.listeners) {
                        failListener.onFailed(error);
                    }
                    return;
                }
                return;
            case 21:
                BridgeHandler superappBridge = (BridgeHandler) this.b;
                GameSubscription gameSubscription = (GameSubscription) this.c;
                io.reactivex.subjects.BehaviorSubject<kotlin.Unit> cancelCallback = (io.reactivex.subjects.BehaviorSubject<kotlin.Unit>) this.d;
                BridgeHandler.Companion companion = BridgeHandler.Companion;
                Intrinsics.checkNotNullParameter(superappBridge, "this$0");
                Intrinsics.checkNotNullParameter(gameSubscription, "$gameSubscription");
                Context context = superappBridge.context;
                PermissionDeniedCallback permissionDeniedCallback = new PermissionDeniedCallback(superappBridge, cancelCallback);
                AutoBuyController autoBuyController = new AutoBuyController(context, permissionDeniedCallback);
                // The sheet layout is inflated without a parent; it is attached later by the
                // bottom-sheet builder.
                View inflate = LayoutInflater.from(autoBuyController.context).inflate(R.layout.vk_layout_cancel_subscription_bottom_sheet, null, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "view");
                boolean isGame = gameSubscription.isGame;
                View view = (Button) inflate.findViewById(R.id.dismiss_button);
                View view2 = (Button) inflate.findViewById(R.id.confirm_cancel_button);
                TextView textView = (TextView) inflate.findViewById(R.id.date);
                TextView textView2 = (TextView) inflate.findViewById(R.id.title);
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.image);
                Context context2 = autoBuyController.context;
                Object[] objArr = new Object[1];
                DateFormatter instance3 = DateFormatter.instance;
                // The next bill date is cast to int before formatting, and the result fills the
                // placeholder of the next-bill string.
                objArr[0] = DateFormatter.formatDate(context2, (int) gameSubscription.nextBillDate, false);
                textView.setText(context2.getString(R.string.vk_next_bill_will, objArr));
                // The title text is chosen by whether the subscription is for a game or a mini
                // app, and is formatted with the subscription title and the app name.
                textView2.setText(autoBuyController.context.getString(isGame ? R.string.vk_cancel_subscription_in_game : R.string.vk_cancel_subscription_in_miniapp, gameSubscription.title, gameSubscription.appName));
                // With no image URL the image frame is hidden (8 is View.GONE); otherwise a loader
                // view is created, added to the frame and pointed at the URL.
                if (StringUtils.isEmpty(gameSubscription.imageUrl)) {
                    frameLayout.setVisibility(8);
                } else {
                    ImageTarget<View> createImageView = SuperappServices.getSuperappImage().getLoadingView();
                    Context context3 = autoBuyController.context;
                    ImageLoader<ImageView> forImage = ((GlideImageProvider) (Object) createImageView).createLoader(context3);
                    if (!StringUtils.isEmpty(gameSubscription.imageUrl)) {
                        frameLayout.addView(((ViewImageLoader) forImage).getView());
                        String str2 = gameSubscription.imageUrl;
                        ImageLoader.ImageParams imageParams = new ImageLoader.ImageParams(14.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, false, 8190);
                        ((GlideImageFactory) forImage).showUrl(str2, imageParams);
                    }
                }
                // Both buttons share one controller; the index passed in (0 for dismiss, 1 for
                // confirm cancel) tells the listener which action to take.
                view.setOnClickListener(new BuyDialogClickListener(autoBuyController, 0));
                view2.setOnClickListener(new BuyDialogClickListener(autoBuyController, 1));
                Context context4 = autoBuyController.context;
                // The sheet is built around the inflated view with an empty title and a close
                // action that returns to the app, then shown; the shown dialog is stored on the
                // controller.
                autoBuyController.dialog = ((BottomSheetBase.Builder) ((BottomSheetBase.Builder) BottomSheetBase.Companion.show(new BottomSheetBase.Builder(context4, null), inflate, false, 2, null)).build())
                        .onClose(new ReturnToAppAction(autoBuyController)).setTitle("").show(null);
                return;
            case 22:
                FeatureManager featureManager = (FeatureManager) this.b;
                ConfigFactory configFactory = (ConfigFactory) this.c;
                FeatureModule featureModule = (FeatureModule) this.d;
                Intrinsics.checkNotNullParameter(featureManager, "$featureManager");
                Intrinsics.checkNotNullParameter(configFactory, "$configFactory");
                Intrinsics.checkNotNullParameter(featureModule, "this$0");
                // The initializer is wrapped lazily, so the module's setup runs only when the
                // session first reads the value.
                Lazy lazy = LazyKt.lazy(new Initializer(featureModule));
                boolean z = configFactory.isEnabled;
                FeatureSource featureSource = (FeatureSource) ((Function1) configFactory.sourceFactory).invoke(featureManager);
                Function0 function03 = (Function0) configFactory.callback;
                // Session work runs on a single-thread executor, so tasks handed to this scheduler
                // execute one at a time in submission order.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(SessionThreads.factory);
                Scheduler scheduler = Schedulers.computation;
                ExecutorScheduler executorScheduler = new ExecutorScheduler(newSingleThreadExecutor, false, false);
                // The manager is configured before its state is checked, so featureSource is set
                // by the time the load below uses it.
                featureManager.configure(new SessionManager.Config(lazy, z, "", featureSource, function03, executorScheduler));
                boolean isLoggedIn = ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).isLoggedIn();
                // The state is read under the manager's monitor, and z is reused to mean the
                // session is still empty.
                synchronized (featureManager) {
                    z = featureManager.state == SessionManager.SessionState.Empty;
                }
                // Features are loaded here only for an empty session, and only when the manager
                // always loads or no user is logged in.
                if (z && (featureManager.alwaysLoad || !isLoggedIn)) {
                    synchronized (featureManager) {
                        FeatureState.Snapshot f = featureManager.getSnapshot();
                        Iterator<FeatureState.Item> it3 = f.items.iterator();
                        Object found;
                        // Look for an item whose key has surrounding whitespace
                        while (true) {
                            if (!it3.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it3.next();
                            FeatureState.Item item = (FeatureState.Item) found;
                            // An item counts as found when trimming changes its key, e.g. " ads"
                            // trims to "ads"; the first such item stops the search, and finding
                            // one aborts the load with an exception carrying that key.
                            if (!Intrinsics.areEqual(StringSearch.trim(item.key).toString(), item.key)) {
                                break;
                            }
                        }
                        FeatureState.Item item2 = (FeatureState.Item) found;
                        if (item2 == null) {
                            FeatureState.Source source = featureManager.featureSource;
                            if (source == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("featureSource");
                                source = null;
                            }
                            // With every key clean, the source builds the new state from the
                            // current snapshot and the manager takes it.
                            featureManager.setState(source.load(f));
                        } else {
                            throw new SessionManager.ItemException(item2.key);
                        }
                    }
                    return;
                }
                return;
            case 23:
                CitySelectState citySelectState = (CitySelectState) this.b;
                CitySelectFragment citySelectFragment = (CitySelectFragment) this.c;
                RecyclerView recyclerView = (RecyclerView) this.d;
                CitySelectFragment.Companion companion2 = CitySelectFragment.Companion;
                Intrinsics.checkNotNullParameter(citySelectState, "$viewState");
                Intrinsics.checkNotNullParameter(citySelectFragment, "this$0");
                Intrinsics.checkNotNullParameter(recyclerView, "$citiesList");
                // The list scrolls to the top only when the result asks for it and the fragment
                // has no saved state. In every other case the saved-state flag is cleared, so a
                // later result can scroll.
                if (!((CitySelectState.Result) citySelectState).shouldScrollToTop || citySelectFragment.hasSavedState) {
                    citySelectFragment.hasSavedState = false;
                    return;
                } else {
                    recyclerView.scrollToPosition(0);
                    return;
                }
            case 24:
                // Runs once the web app fragment's view has been laid out: hands the app kind on.
                ((subjects.ResultSubject) this.d).onSuccess(this.c);
                return;
            default:
                // The default branch serves tag 25, the main-fragment scroll task.
                MainFragment mainFragment = (MainFragment) this.b;
                ConstraintListBinding constraintListBinding = (ConstraintListBinding) this.c;
                ScrollTarget scrollTarget = (ScrollTarget) this.d;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Intrinsics.checkNotNullParameter(constraintListBinding, "$this_with");
                // After a restore the scroll is skipped once and the flag reset, so the restored
                // position is kept and the next run may scroll.
                if (!mainFragment.isRestored) {
                    View view3 = constraintListBinding.list;
                    if (view3 != null) {
                        View view4 = view3;
                        // If the list is not laid out yet, or a layout is pending, scrolling is
                        // handed to a layout-change listener instead of being done now.
                        if (!ViewCompat.isLaidOut(view4) || view4.isLayoutRequested()) {
                            view4.addOnLayoutChangeListener(new LayoutChangeListener(constraintListBinding, scrollTarget));
                            return;
                        }
                        RecyclerView recyclerView2 = constraintListBinding.list;
                        if (recyclerView2 != null) {
                            // The list is already laid out, so it scrolls smoothly at once to the
                            // position the scroll target holds.
                            recyclerView2.smoothScrollToPosition(((ScrollTarget.Position) scrollTarget).position);
                            return;
                        }
                        return;
                    }
                    return;
                }
                mainFragment.isRestored = false;
                return;
        }
    }

    /**
     * Runs the tag 15 task: passes the receiver, the billing result and the list to the receiver
     * class's static handler.
     */
    private final void a() {
        com.my.tracker.obfuscated.m0_2.a((com.my.tracker.obfuscated.m0_2) this.b, (BillingResult) this.c, (List) this.d);
    }
}
