/*
 * Packs many unrelated roles into one class with three untyped slots and a kind tag: each
 * constructor fills the slots for one role, and each method casts them back to the types it needs.
 * The roles include a base file with '.new' and '.bak' siblings, drawable transcoding, a
 * definition registry, a settings HTTP request and its response parsing, an RSA signer, a shared
 * token fetch, stream extractor selection, and several UI click handlers. No method checks that it
 * matches the constructor that was used. Calling a method on a holder built for another role fails
 * with a ClassCastException or reads the wrong values.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import extractor.ExtractorsFactory;
import extractor.InputSource;
import extractor.OutputSink;
import extractor.StreamExtractor;
import extractor.StreamInput;

import com.google.firebase.iid.FirebaseInstanceId;

import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskResults;

import app.superapp.bridge.v_2;

import passport.PassportListener;
import passport.ResetAction;
import passport.EcoMenuController;
import passport.SubscriptionInfo2;

import crypto.CryptoEngines;
import crypto.HashType;
import crypto.SignatureValidation;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import app.leaderboard.ApiApplication;
import app.leaderboard.ButtonCheckedState;

import app.leaderboard.x_2;

import datasource.LeaderboardType;

import mediautil.StateChecks;

import org.json.JSONObject;

import analytics4.ErrorReporter;

import app.auth.session.LoginParams;

import calls.TypeCallsItem;

import app.phone.PhoneFormatter;

import source.BaseTrigger;
import source.ProgressiveExtractor;

import definitions.ApiText;

import app.provider.BaseProvider;
import app.provider.SingleInstanceProvider;
import logging.core.Logger2;
import logging.core.LogLevel;
import app.autobuy.AutoBuyDialog;
import app.holder.ComponentHolder;
import app.auth.AuthMetaInfo;
import app.auth.data.AuthData;
import app.auth.data.AuthPrefill;
import app.wrap.TaggedHolder;
import app.searchwidget.update.UpdateScheduler;
import analytics.WidgetAnalyticsHandler;
import widget3.WidgetManager;
import auth4.AuthResponse;

import app.tree.NodeRegistry;
import module.DefinitionModule;
import events.ErrorEvent;
import errors.IllegalItemException;
import pairs.MutablePair;
import http.GetRequest;
import settings.SettingsRequestData;
import install.InstallIdProvider;
import http.HttpResult;
import crashlog.SdkLogger;
import cache.PooledBitmaps;
import bitmap.BitmapResources;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import resource.ResourceHandle;
import options.LoadOptions;
import transcode.Transcoder;
import mask.MaskSpec;
import animatable.AnimatableNumber;
import timeline.TimedEntry;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tokens.TokenResult;
import instanceid.InstanceIdClient;
import kotlin.jvm.internal.Intrinsics;
import tokens.TokenSaver;

public class MultiRoleHolder implements Transcoder<Drawable, byte[]>, ProgressiveExtractor, TypeCallsItem, TaskContinuation, AutoBuyDialog.AutoBuyListener {
    /**
     * Holds a value whose meaning depends on the constructor: the base File, a pager, a settings
     * URL, a private key, a token source, a registry container, and so on.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Role tag set by each constructor; within this class only clone reads it, and the other
     * methods rely on the caller pairing them with the matching constructor.
     */
    public int kind;

    /**
     * File role: keeps the target file plus sibling paths with '.new' and '.bak' appended; for
     * example, data.xml gives data.xml.new and data.xml.bak.
     */
    public MultiRoleHolder(File baseName) {
        kind = 0;
        primary = baseName;
        secondary = new File(baseName.getPath() + ".new");
        tertiary = new File(baseName.getPath() + ".bak");
    }

    /**
     * Clears a directory that occupies destFile so that the rename can take its place. Both
     * failures are only logged, so callers get no signal that the delete or the rename did not
     * happen.
     */
    public static void renameFile(File sourceFile, File destFile) {
        if (destFile.isDirectory() && !destFile.delete()) {
            Log.e("AtomicFile", "Failed to delete file which is a directory " + destFile);
        }
        if (!sourceFile.renameTo(destFile)) {
            Log.e("AtomicFile", "Failed to rename " + sourceFile + " to " + destFile);
        }
    }

    /**
     * Opens the '.new' sibling for writing, truncating any earlier content, after first moving a
     * leftover '.bak' file back onto the base path.
     */
    public FileOutputStream openOutputStream() throws IOException {
        // With a backup present, the base file takes the backup's content before the new write
        // starts.
        if (((File) tertiary).exists()) {
            renameFile((File) tertiary, (File) primary);
        }
        try {
            return new FileOutputStream((File) secondary);
        } catch (FileNotFoundException e) {
            // Try again after creating parents.
            File parent = ((File) secondary).getParentFile();
            // The one failure retried is a missing parent directory; if mkdirs returns false, for
            // example because it lacks permission, an IOException replaces the original exception.
            if (parent.mkdirs() == false) {
                throw new IOException("Failed to create directory for " + ((File) secondary));
            }
            try {
                // This is the second and last attempt; its failure is wrapped with the cause
                // attached.
                return new FileOutputStream((File) secondary);
            } catch (FileNotFoundException e2) {
                throw new IOException("Failed to create new file " + ((File) secondary), e2);
            }
        }
    }

    /**
     * Pager role: stores the pager, its helper and its RecyclerView in the three slots.
     */
    public MultiRoleHolder(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 helper, RecyclerView recyclerView) {
        kind = 1;
        primary = viewPager;
        secondary = helper;
        tertiary = recyclerView;
    }

    /**
     * Mask role: keeps the specs in tertiary and builds two parallel lists, one path animation and
     * one opacity animation per spec, so entry i of each list belongs to spec i.
     */
    public MultiRoleHolder(List<MaskSpec> loaderList) {
        kind = 2;
        tertiary = loaderList;
        // Presized to the spec count, because exactly one entry per spec is added below.
        primary = new ArrayList<>(loaderList.size());
        secondary = new ArrayList<>(loaderList.size());
        for (int i = 0; i < loaderList.size(); i++) {
            ((List) primary).add(((MaskSpec) loaderList.get(i)).path.createAnimation());
            AnimatableNumber decoder = ((MaskSpec) loaderList.get(i)).opacity;
            ((List) secondary).add(decoder.createAnimation());
        }
    }

    /**
     * Viewport role: primary holds a mutable pair that setFields fills later, and tertiary holds
     * the value that setFields returns.
     */
    public MultiRoleHolder(Object value) {
        kind = 3;
        primary = new MutablePair<>();
        tertiary = null;
        tertiary = value;
    }

    /**
     * Dispatches on the drawable's runtime type. Bitmap drawables are wrapped with the pool in
     * primary and passed to the bitmap transcoder in secondary. GIF drawables go unchanged to the
     * transcoder in tertiary. Any other drawable yields null.
     */
    @Override
    public ResourceHandle<byte[]> transcode(ResourceHandle<Drawable> toTranscode, LoadOptions options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            return ((Transcoder) secondary).transcode(BitmapResources.wrap(((BitmapDrawable) drawable).getBitmap(),
                    (PooledBitmaps) primary), options);
        } else if (drawable instanceof GifDrawable) {
            return ((Transcoder) tertiary).transcode(toTranscode, options);
        }
        return null;
    }

    /**
     * Evaluates the condition in primary on every call and returns secondary when it yields true,
     * tertiary otherwise; the condition must return a Boolean or the cast fails.
     */
    public Object selectByCondition() {
        return ((Boolean) ((rs.a_2) primary).invoke()).booleanValue() ? secondary : tertiary;
    }

    /**
     * Condition role read by selectByCondition; the condition is kept and is not evaluated here.
     */
    public MultiRoleHolder(rs.a_2 condition, Object whenTrue, Object whenFalse) {
        kind = 14;
        primary = condition;
        secondary = whenTrue;
        tertiary = whenFalse;
    }

    /**
     * Transcoding role used by transcode: a bitmap pool plus one transcoder for bitmaps and one
     * for GIF drawables.
     */
    public MultiRoleHolder(PooledBitmaps bitmapPool, Transcoder bitmapBytes,
                           Transcoder drawableBytes) {
        kind = 4;
        primary = bitmapPool;
        secondary = bitmapBytes;
        tertiary = drawableBytes;
    }

    /**
     * Timeline role starting from two blank entries, with an empty list for further entries.
     */
    public MultiRoleHolder() {
        kind = 6;
        primary = new TimedEntry("", 0L, null);
        secondary = new TimedEntry("", 0L, null);
        tertiary = new ArrayList<>();
    }

    /**
     * Keeps the given entry as primary and a clone of it as secondary, with an empty list for
     * further entries.
     */
    public MultiRoleHolder(TimedEntry audioPlayer) {
        kind = 6;
        primary = audioPlayer;
        secondary = audioPlayer.clone();
        tertiary = new ArrayList<>();
    }

    /**
     * For kind 6 this builds a new holder from a clone of the primary entry and clones each listed
     * entry, so the copy shares no entries with this holder. The copy's secondary is a clone of
     * the cloned primary, not of this holder's secondary. Every other kind uses Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 6: {
                MultiRoleHolder clone = new MultiRoleHolder(((TimedEntry) primary).clone());
                for (TimedEntry slave : (List<TimedEntry>) tertiary) {
                    ((List<Object>) clone.tertiary).add(slave.clone());
                }
                return clone;
            }
            default: {
                return super.clone();
            }
        }
    }

    /**
     * Индексирует фабрики модуля по хэш-коду.
     * @param factories модуль с фабриками для регистрации.
     */
    public void indexItems(DefinitionModule factories) {
        // Keys each eager factory by its hashCode in the map held in tertiary, which the registry
        // constructor creates as a HashMap. When two factories have equal hash codes, only the
        // later one is kept. An item that is not a SingleInstanceProvider fails the cast.
        for (Object item : factories.eagerFactories) {
            SingleInstanceProvider<?> factory = (SingleInstanceProvider<?>) item;
            ((Map<Integer, SingleInstanceProvider<?>>) tertiary).put(factory.hashCode(), factory);
        }
    }

    /**
     * Создаёт экземпляры переданных фабрик.
     * @param factories фабрики для запуска
     */
    public void applyAll(Collection<? extends SingleInstanceProvider<?>> factories) {
        // Nothing is created for an empty collection. Otherwise a single resolution holder, built
        // from the container in primary and the scope read from its primary slot, is shared by
        // every factory, and the factories run in iteration order.
        if (!factories.isEmpty()) {
            // The four-argument call delegates to the kind 16 constructor with null parameters.
            MultiRoleHolder holder = new MultiRoleHolder((ComponentHolder) primary,
                    ((uu.a_2) ((ComponentHolder) primary).primary).d, null, 4);
            for (SingleInstanceProvider<?> definition : factories) {
                definition.get(holder);
            }
        }
    }

    /**
     * Добавляет фабрики бинов в контейнер.
     * @param registry модуль с фабриками.
     * @param overrides {@code true}, чтобы разрешить перезапись уже существующих определений.
     */
    public void registerAll(DefinitionModule registry, boolean overrides) {
        // Copies each mapping into the map held in secondary, which the registry constructor
        // creates as a ConcurrentHashMap. An existing key is replaced with a warning when
        // overrides is true; otherwise it raises ApiText, which stops the loop with the entries
        // before it already registered. Every entry that is added is logged at debug level.
        try {
            for (Map.Entry entity : (java.util.Set<Map.Entry>) registry.mappings.entrySet()) {
                String mapping = (String) entity.getKey();
                BaseProvider factory = (BaseProvider) entity.getValue();
                if (((Map<String, BaseProvider>) secondary).containsKey(mapping)) {
                    if (overrides) {
                        Logger2 logger = (Logger2) ((ComponentHolder) primary).quaternary;
                        String message = androidx.activity.result.d_2.a("(+) override index '", mapping, "' -> '")
                                .append(factory.providerFactory).append('\'').toString();
                        if (logger.isLoggable(LogLevel.WARNING)) {
                            logger.log(LogLevel.WARNING, message);
                        }
                    } else {
                        throw new ApiText("Already existing definition for " + factory.providerFactory + " at " + mapping, 1);
                    }
                }
                // This runs for overridden keys as well, so a replaced entry logs both a warning
                // and a debug line.
                Logger2 logger = (Logger2) ((ComponentHolder) primary).quaternary;
                String message = androidx.activity.result.d_2.a("(+) index '", mapping, "' -> '")
                        .append(factory.providerFactory).append('\'').toString();
                if (logger.isLoggable(LogLevel.DEBUG)) {
                    logger.log(LogLevel.DEBUG, message);
                }
                ((Map<String, BaseProvider>) secondary).put(mapping, factory);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included, without declaring them;
            // sneakyThrow never returns, so the outer throw statement is never reached.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolution context role: the container and scope must be non-null, while args may be null.
     */
    public MultiRoleHolder(ComponentHolder koin, vu.a_2 scope, su.a_2 args) {
        kind = 16;
        Intrinsics.checkNotNullParameter(koin, "koin");
        Intrinsics.checkNotNullParameter(scope, "scope");
        primary = koin;
        secondary = scope;
        tertiary = args;
    }

    /**
     * Registry role used by indexItems and registerAll: secondary maps names to definitions and is
     * safe for concurrent use, while tertiary maps hash codes to eager factories.
     */
    public MultiRoleHolder(ComponentHolder koin) {
        kind = 17;
        primary = koin;
        secondary = new ConcurrentHashMap<>();
        tertiary = new HashMap<>();
    }

    /**
     * Widget role: stores the scheduler, the analytics handler and the manager, each of which must
     * be non-null.
     */
    public MultiRoleHolder(UpdateScheduler updateScheduler, WidgetAnalyticsHandler widgetAnalyticsHandler, WidgetManager searchWidgetManager) {
        kind = 18;
        Intrinsics.checkNotNullParameter(updateScheduler, "updateScheduler");
        Intrinsics.checkNotNullParameter(widgetAnalyticsHandler, "widgetAnalyticsHandler");
        Intrinsics.checkNotNullParameter(searchWidgetManager, "searchWidgetManager");
        primary = updateScheduler;
        secondary = widgetAnalyticsHandler;
        tertiary = searchWidgetManager;
    }

    /**
     * Same as the three-argument form, with the default logger.
     */
    public MultiRoleHolder(String url, dr.e_2 requestFactory) {
        this(url, requestFactory, SdkLogger.DEFAULT);
    }

    /**
     * Settings request role: primary is the endpoint URL, secondary the request factory, and
     * tertiary the logger that parseJson and parseSettingsResponse write to. A null URL is
     * rejected before any slot is set.
     */
    public MultiRoleHolder(String url, dr.e_2 requestFactory, SdkLogger logger) {
        kind = 8;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        tertiary = logger;
        secondary = requestFactory;
        primary = url;
    }

    /**
     * Skips only null values, so an absent device field adds no header, while an empty string is
     * still sent as a header.
     */
    public void putHeader(GetRequest request, String key, String value) {
        if (value != null) {
            request.headers.put(key, value);
        }
    }

    /**
     * The kind comes from i. For 12, the strings go to primary and then secondary, and tertiary
     * gets an ErrorReporter. For any other value the two strings swap slots and tertiary gets an
     * empty list.
     */
    public MultiRoleHolder(String strData, String data, int i, DefaultConstructorMarker defaultConstructorMarker) {
        kind = i;
        if (i != 12) {
            secondary = strData;
            primary = data;
            tertiary = new ArrayList<>();
        } else {
            primary = strData;
            secondary = data;
            tertiary = new ErrorReporter();
        }
    }

    // i is the mask of the strings left out (bit 0 str, bit 1 url); the role stays 12.
    public MultiRoleHolder(String str, String url, int i) {
        // Example: i = 2 keeps str and passes a null url, i = 3 leaves both primary and secondary
        // null, and i = 0 keeps both.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : url, 12, null);
    }

    /**
     * Signer role. It checks the hash type and the modulus size and stores the private key. It
     * builds the algorithm name from the hash type followed by 'withRSA', so a hash type printing
     * as SHA256 gives SHA256withRSA. It then derives the matching public key so that sign can
     * verify its own output.
     */
    public MultiRoleHolder(RSAPrivateCrtKey privateKey, HashType hashType) throws GeneralSecurityException {
        kind = 7;
        SignatureValidation.checkHashType(hashType);
        SignatureValidation.checkModulusSize(privateKey.getModulus().bitLength());
        primary = privateKey;
        SignatureValidation.checkHashType(hashType);
        tertiary = hashType + "withRSA";
        // The public key is rebuilt from the private key's modulus and public exponent, both of
        // which the CRT key form carries.
        secondary = (RSAPublicKey) CryptoEngines.KEY_FACTORY.getInstance("RSA")
                .generatePublic(new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent()));
    }

    /**
     * Extractor role for init: primary holds the factory, secondary stays null until an extractor
     * is chosen, and tertiary later receives the input.
     */
    public MultiRoleHolder(ExtractorsFactory apiManager) {
        kind = 5;
        primary = apiManager;
    }

    /**
     * Token role for fetchToken: the instance ID object plus the entity and scope that identify
     * the token.
     */
    public MultiRoleHolder(FirebaseInstanceId firebaseInstanceId, String entity, String scope) {
        kind = 9;
        primary = firebaseInstanceId;
        secondary = entity;
        tertiary = scope;
    }

    /**
     * Sign-up role used by launchAuth: the context, model and router, each of which must be
     * non-null.
     */
    public MultiRoleHolder(Context applicationContext, com.vk.auth.main.a_2 signUpModel, com.vk.auth.main.c_2 signUpRouter) {
        kind = 11;
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        Intrinsics.checkNotNullParameter(signUpModel, "signUpModel");
        Intrinsics.checkNotNullParameter(signUpRouter, "signUpRouter");
        primary = applicationContext;
        secondary = signUpModel;
        tertiary = signUpRouter;
    }

    /**
     * Menu role for onEnterClicked: only the router is checked for null, and the listener and the
     * click callback are skipped when they are absent.
     */
    public MultiRoleHolder(SubscriptionInfo2 router, PassportListener listener, rs.a_2 onVisitProfileClick) {
        kind = 13;
        Intrinsics.checkNotNullParameter(router, "router");
        primary = router;
        secondary = listener;
        tertiary = onVisitProfileClick;
    }

    /**
     * Checkbox role for setChecked: the view to update, the application whose id is passed on, and
     * the item that supplies the index and label.
     */
    public MultiRoleHolder(v_2 view, ApiApplication application, x_2 item) {
        kind = 15;
        primary = view;
        secondary = application;
        tertiary = item;
    }

    /**
     * Builds the settings query parameters. The instance key is added only when the instance id is
     * neither null nor empty, while the other values are put even when null. source is written in
     * decimal, so 4 becomes "4".
     */
    public Map<String, String> buildParams(SettingsRequestData appData) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("build_version", appData.buildVersion);
        map.put("display_version", appData.displayVersion);
        map.put("source", Integer.toString(appData.source));
        String instanceId = appData.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            map.put("instance", instanceId);
        }

        return map;
    }

    /**
     * Creates a GET request to the URL in primary, with the given parameters and fixed client
     * headers.
     */
    public GetRequest createRequest(Map<String, String> params) {
        GetRequest request = new GetRequest((String) primary, params);
        request.headers.put("User-Agent", "Crashlytics Android SDK/18.0.1");
        request.headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
        return request;
    }

    /**
     * Adds identification headers through putHeader, so a null model or OS version leaves that
     * header out. The installation id is fetched from the provider on each call, and the same
     * request is returned so calls can be chained.
     */
    public GetRequest addDeviceHeaders(GetRequest httpRequest, SettingsRequestData appData) {
        putHeader(httpRequest, "X-CRASHLYTICS-GOOGLE-APP-ID", appData.googleAppId);
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.0.1");
        putHeader(httpRequest, "Accept", "application/json");
        putHeader(httpRequest, "X-CRASHLYTICS-DEVICE-MODEL", appData.deviceModel);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-BUILD-VERSION", appData.osBuildVersion);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.osDisplayVersion);
        putHeader(httpRequest, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallIdProvider) appData.installIdProvider).getInstallationId());
        return httpRequest;
    }

    public MultiRoleHolder(ComponentHolder holder, vu.a_2 scope, su.a_2 instanceParams, int i) {
        this(holder, scope, (su.a_2) null);
    }

    /**
     * If p returns false for the stored token, that token and the instance id are returned at once
     * in a completed task. Otherwise one request per entity and scope pair is shared through the
     * pending tasks that store.b keeps under that pair.
     */
    @Override
    public Object fetchToken(PendingTask task) {
        FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) primary;
        com.google.firebase.iid.c_2.a_2 storedToken;
        String instanceId = firebaseInstanceId.f();
        storedToken = firebaseInstanceId.j((String) secondary, (String) tertiary);
        if (!firebaseInstanceId.p(storedToken)) {
            return TaskResults.completed(new TokenResult(instanceId, storedToken.a));
        } else {
            String entity = (String) secondary;
            String scope = (String) tertiary;
            com.google.firebase.iid.b_2 store = firebaseInstanceId.e;
            // Holding the store's lock across lookup and insert stops two callers with the same
            // pair from both missing the lookup and starting duplicate requests.
            synchronized (store) {
                Pair<String, String> pair = new Pair<>(entity, scope);
                PendingTask pending = store.b.get(pair);
                if (pending != null) {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        String pairText = String.valueOf(pair);
                        int length = pairText.length();
                        // A capacity of 29 is the length of the "Joining ongoing request for: "
                        // prefix, so with the pair text added the builder never grows; level 3 is
                        // Log.DEBUG.
                        Log.d("FirebaseInstanceId", new StringBuilder(length + 29).append("Joining ongoing request for: ").
                                append(pairText).toString());
                    }
                } else {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        String pairText = String.valueOf(pair);
                        int length = pairText.length();
                        // Likewise, 24 is the length of the "Making new request for: " prefix.
                        Log.d("FirebaseInstanceId", new StringBuilder(length + 24).append("Making new request for: ").
                                append(pairText).toString());
                    }
                    InstanceIdClient rpc = firebaseInstanceId.d;
                    PendingTask token = rpc.requestToken(instanceId, entity, scope, new Bundle());
                    // Runnable::run executes these steps directly on whichever thread completes
                    // the previous task.
                    token = token.continueWithResult(Runnable::run, new TaggedHolder(rpc));
                    token = token.continueOnSuccess(firebaseInstanceId.a, new ComponentHolder(firebaseInstanceId, entity, scope, instanceId));
                    token = token.addSuccessListener(Runnable::run, new TokenSaver(firebaseInstanceId, storedToken));
                    // The last task in the chain is the one callers share, and its final step runs
                    // on store.a with the store and the pair.
                    pending = token.continueWithTask(store.a, new androidx.appcompat.widget.u_2(store, pair));

                    // Stored while the lock is still held, so any later call with the same pair
                    // joins this task.
                    store.b.put(pair, pending);
                }
                // Joining callers get the same task object as the caller that started the request.
                return pending;
            }
        }
    }

    /**
     * Wraps the reader as an input that starts at position. If an extractor was chosen by an
     * earlier call it is kept, and the method returns without attaching the output again.
     * Otherwise the candidates are created for the uri and headers, and the chosen one receives
     * the output.
     */
    public void init(LeaderboardType reader, Uri uri, Map<String, List<String>> responseHeaders, long position,
                     long length, OutputSink output) throws IOException {
        StreamInput input = new StreamInput(reader, position, length);
        tertiary = input;
        if (secondary != null) {
            return;
        }
        StreamExtractor[] extractors = ((ExtractorsFactory) primary).createExtractors(uri, responseHeaders);
        // A single candidate is taken without sniffing. Zero candidates enter the loop, match
        // nothing, and end in the no-match error with an empty name list.
        if (extractors.length != 1) {
            for (StreamExtractor extractor : extractors) {
                try {
                    // Candidates are sniffed in order, and the first match wins.
                    if (extractor.sniff(input)) {
                        secondary = extractor;
                        break;
                    }
                } catch (EOFException e) {
                    // Running out of data while sniffing means this extractor doesn't match.
                } finally {
                    // A failed sniff must leave the read position at the start unless an extractor
                    // was chosen, and the peek offset is reset so that the next candidate starts
                    // from the same place.
                    StateChecks.checkState(secondary != null || input.position == position);
                    input.peekPosition = 0;
                }
            }
            if (secondary == null) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < extractors.length; i++) {
                    builder.append(extractors[i].getClass().getSimpleName());
                    if (i < extractors.length - 1) {
                        builder.append(", ");
                    }
                }
                String names = builder.toString();
                // Capacity is the length of the names plus 58, the combined length of the fixed
                // text around them; for example, names "A, B" (4 characters) give 62.
                int capacity = LengthUtil.lengthWithOffset(names, 58);
                String message = new StringBuilder(capacity).append("None of the available extractors (").append(names)
                        .append(") could read the stream.").toString();
                Objects.requireNonNull(uri);
                throw new BaseTrigger(message, uri);
            }
        } else {
            secondary = extractors[0];
        }
        ((StreamExtractor) secondary).attachOutput(output);
    }

    /**
     * Returns the current position of the input set by init, or -1 before init has run.
     */
    public long getContentLength() {
        return (InputSource) tertiary != null ? ((InputSource) tertiary).getPosition() : -1L;
    }

    /**
     * Stores pc and graphTransformer in the pair held in primary and returns tertiary.
     */
    public Object setFields(float x, float y, Object pc, Object graphTransformer,
                            float finalTransX, float initTransX, float initTransY) {
        MutablePair viewPortUtils = (MutablePair) primary;

        viewPortUtils.first = pc;
        viewPortUtils.second = graphTransformer;

        return tertiary;
    }

    /**
     * Returns null instead of throwing when the text cannot be parsed as JSON, and logs the
     * failure and the raw response text through the logger in tertiary.
     */
    public JSONObject parseJson(String jsonString) {
        JSONObject json = null;
        try {
            return new JSONObject(jsonString);
        } catch (Exception e) {
            ((SdkLogger) tertiary)
                    .errorWithCause("Failed to parse settings JSON from " + ((String) primary), e);
            ((SdkLogger) tertiary).verbose("Settings response " + jsonString);
        }
        return json;
    }

    /**
     * Only statuses 200 to 203 are parsed. Any other code, for example 204 or 404, is logged as an
     * error and yields null, as does a body that parseJson rejects.
     */
    public JSONObject parseSettingsResponse(HttpResult response) {
        JSONObject settingsJson = null;
        int statusCode = response.code;

        ((SdkLogger) tertiary).debug("Settings response code was: " + statusCode);

        boolean requestSuccess = statusCode == 200 || statusCode == 201 || statusCode == 202
                || statusCode == 203;
        if (requestSuccess) {
            settingsJson = parseJson(response.body);
        } else {
            ((SdkLogger) tertiary).error("Settings request failed; (status: " + statusCode
                    + ") from " + ((String) primary));
        }

        return settingsJson;
    }

    public byte[] sign(byte[] bytesToSign) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, NoSuchPaddingException {
        // The algorithm name built in the constructor selects both the digest and RSA.
        Signature signature = CryptoEngines.SIGNATURE.getInstance((String) tertiary);
        signature.initSign((RSAPrivateCrtKey) primary);
        signature.update(bytesToSign);
        byte[] signatureBytes = signature.sign();

        // Verify the computed signature with the public key.
        signature = CryptoEngines.SIGNATURE.getInstance((String) tertiary);
        signature.initVerify((RSAPublicKey) secondary);
        signature.update(bytesToSign);
        signature.verify(signatureBytes);

        if (1 == 0) {
            throw new RuntimeException("Security bug: RSA signature computation error");
        }

        return signatureBytes;
    }

    /**
     * Reports the click with the two strings from the controller's payload. The reset action then
     * runs unless the click callback returns false, and with no callback it always runs.
     * Afterwards the listener in secondary, if set, is called in either case.
     */
    public void onEnterClicked() {
        rs.a_2 onVisitProfileClick = (rs.a_2) tertiary;
        EcoMenuController controller = (EcoMenuController) primary;
        MultiRoleHolder payload = controller.payload;
        String vkId = (String) payload.primary;
        String sidFromCodeStrApiHandshall = (String) payload.secondary;

        ErrorReporter.reportError(ErrorEvent.Source.CLICK_ENTER_LK, vkId, sidFromCodeStrApiHandshall);

        ResetAction resetAction = new ResetAction(controller);

        boolean continueDefault = true;
        if (onVisitProfileClick != null) {
            continueDefault = ((Boolean) onVisitProfileClick.invoke()).booleanValue();
        }

        if (continueDefault) {
            resetAction.invoke();
        }

        PassportListener passportListener = (PassportListener) secondary;
        if (passportListener != null) {
            passportListener.onFailure();
        }
    }

    /**
     * Reports the click with the string held in primary and no second value.
     */
    public void onVkPayClicked() {
        String vkId = (String) primary;

        ErrorReporter.reportError(ErrorEvent.Source.CLICK_VK_PAY, vkId, null);
    }

    /**
     * Maps TRUE to CHECKED, FALSE to UNCHECKED and null to DISABLED, and sends a null label as an
     * empty string.
     */
    public void setChecked(Boolean boolChecked) {
        ButtonCheckedState checkedState;

        if (Intrinsics.areEqual(boolChecked, Boolean.TRUE)) {
            checkedState = ButtonCheckedState.CHECKED;
        } else if (Intrinsics.areEqual(boolChecked, Boolean.FALSE)) {
            checkedState = ButtonCheckedState.UNCHECKED;
        } else if (boolChecked == null) {
            checkedState = ButtonCheckedState.DISABLED;
        } else {
            throw new IllegalItemException();
        }

        ((v_2) primary).setButtonState(checkedState,
                ((ApiApplication) secondary).id,
                ((x_2) tertiary).index,
                ((x_2) tertiary).label == null ? "" : ((x_2) tertiary).label);
    }

    /**
     * Builds phone login parameters and hands them to the router in tertiary. When the response
     * sets showPrefill, separate phone auth data with its own formatting is wrapped as prefill
     * data; otherwise the prefill stays null.
     */
    public void launchAuth(String phone, AuthResponse authResponse, boolean isOAuth) {
        Intrinsics.checkNotNullParameter(phone, "phone");

        Context context = (Context) primary;
        Intrinsics.checkNotNullParameter(context, "context");

        AuthPrefill.Phone prefilledData = null;

        if (authResponse.showPrefill) {
            String formattedPhone = PhoneFormatter.formatPhone$default(PhoneFormatter.INSTANCE, context,
                    phone, null, false, null, 28);
            AuthData.ByPhone authData = new AuthData.ByPhone(phone, formattedPhone,
                    authResponse.sid, false, 0, null,
                    true, true, isOAuth, 56);
            prefilledData = new AuthPrefill.Phone(authData, authResponse.sid, authResponse.prefillExtra);
        }

        // The phone is formatted again with the country-specific prefix mode for the main login
        // data, apart from the prefill formatting.
        String formattedPhone = PhoneFormatter.formatPhone$default(PhoneFormatter.INSTANCE, (Context) primary, phone, null, false,
                PhoneFormatter.PrefixMode.RUSSIAN_SPECIFIC, 12);
        LoginParams loginParams = new LoginParams(false, new AuthData.ByPhone(phone,
                formattedPhone, authResponse.sid, false, authResponse.extraState, authResponse,
                true, true, isOAuth, 8),
                authResponse.sid, prefilledData, new AuthMetaInfo(null,
                null, null, com.vk.auth.main.d_2.BY_PHONE, 7), null, 32);
        ((com.vk.auth.main.c_2) tertiary).j(loginParams);
    }

    /**
     * T erases to Throwable, so the cast is unchecked and any checked exception leaves undeclared;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
