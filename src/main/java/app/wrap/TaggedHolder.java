/*
 * Gathers many unrelated callback and adapter roles in one class. Each constructor records an
 * integer kind and stores the matching helper object in target. Each interface method then casts
 * target to the type its role needs, so a method only works on an instance of the kind it expects.
 * Several callbacks switch on kind to pick between two roles that share an interface, such as the
 * email consent flow and the recommendation dialog. The h_2 target is touched only while its m
 * lock is held. Task completion is first-wins under the task's lock, and checked exceptions from
 * binder and task calls leave unchanged through sneakyThrow.
 */
package app.wrap;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Parcel;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.fragment.app.FragmentActivity;

import apiclient.LifecycleCallback;
import apiclient.ResultHolder;
import apiclient.TaskListener;

import app.auth.SignUpData2;

import connection.ConnectionCallbacks;

import com.google.android.gms.common.api.internal.m_2;

import flows.EmailFlow;
import flows.GeoAction;
import app.geodata.LeaveGroupController;
import flows.PhoneFlow;

import phone.RegionMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import splits.ContextDelegate;
import splits.ContextProvider;
import splits.FileCache;

import client.CallbackStub;
import client.ClientApi;
import client.ClientRequest;
import client.ClientService;
import client.ServiceConstants;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.TaskCallback;
import tasks.TaskState;

import settings.ContentQuery;
import splits.SettingsLoader;

import remote.TaskCompleter;

import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import app.init.ErrorDescriptor;
import app.launch.Permissions;
import app.permissions.PermissionManager;
import app.superapp.SuperappServices;
import app.sdk.AnalyticsTracker;
import recommendations.RecommendationDialog;
import app.webview.handlers.MiniAppBridge;
import host.ActivityHost;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import functions.Functions;
import eventlog.BridgeEventLogger;
import kotlin.jvm.internal.Intrinsics;
import collection.CompactMap;
import text.Strings;

import suppression.ValueProvider;
import com.google.android.gms.common.ConnectionResult;
import instanceid.InstanceIdClient;
import async.ResponseCallback;
import async.TaskRequest;
import app.account.ResponseHolder;
import parcel.ParcelableStub;
import binder.BinderFactory;
import binder.BinderRequest;
import binder.BinderStub;
import binder.ResultCallbackStub;
import binder.BinderDescriptor;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import regex.PatternCache;
import adapters.WrapperHolder;
import events.EventListener;
import breadcrumbs.BreadcrumbSink;
import breadcrumbs.BreadcrumbSinkHolder;
import app.model3.WebAppBottomSheet;

public class TaggedHolder implements Encoder, ConnectionCallbacks, LifecycleCallback, TaskListener, SettingsLoader, ValueProvider, TaskCallback, TaskCompleter, EventListener, BreadcrumbSinkHolder, ResponseCallback, WebAppBottomSheet.SheetActionCallback, WebAppBottomSheet.ButtonClickListener {

    public static volatile TaggedHolder instance;
    // Selects the role of this instance; the type of target depends on it.
    public final int kind;

    /**
     * Helper for the current role, whose type follows kind: a FileCache for 13, an EmailFlow for
     * 26, a TaskState for 14, and a HashSet for the int constructor's default branch. It stays
     * null for kinds 11, 16 and 22, and within this class only setSink reassigns it after
     * construction.
     */
    public Object target;

    /**
     * Alternates on the flag l under lock m. A call that finds l false sets it and passes
     * resultCode to d.i, and a later call that finds it true clears it and hands both arguments to
     * h_2.o. For example, two calls with (7, false) reach d.i(7) first, then o(holder, 7, false).
     */
    @Override
    public void updateState(int resultCode, boolean fromService) {
        ((com.google.android.gms.common.api.internal.h_2) this.target).m.lock();
        // The finally releases m even when o or i throws, so the lock taken above is not left
        // held.
        try {
            Object holder = this.target;
            if (((com.google.android.gms.common.api.internal.h_2) holder).l) {
                ((com.google.android.gms.common.api.internal.h_2) holder).l = false;
                com.google.android.gms.common.api.internal.h_2.o((com.google.android.gms.common.api.internal.h_2) holder, resultCode, fromService);
            } else {
                ((com.google.android.gms.common.api.internal.h_2) holder).l = true;
                ((com.google.android.gms.common.api.internal.h_2) holder).d.i(resultCode);
            }
        } finally {
            ((com.google.android.gms.common.api.internal.h_2) this.target).m.unlock();
        }
    }

    /**
     * Kinds whose helper is made here: 18 gets a PatternCache built with 100 for matchesPattern,
     * 23 a ConcurrentHashMap for cacheGlobalSetting, 19 a fair ReentrantLock that grants waiters
     * in arrival order, 14 a TaskState for completeTask and failTask, and 5 a SparseArray. Any
     * other number, including kinds used by the other constructors, falls to the default and gets
     * the HashSet that snapshotSet reads.
     */
    public TaggedHolder(int taskType) {
        this.kind = taskType;
        switch (taskType) {
            case 11:
                // target unused (null)
                break;
            case 18:
                target = new PatternCache(100);
                break;
            case 23:
                target = new ConcurrentHashMap<>();
                break;
            case 22:
                // target unused (null)
                break;
            case 16:
                // target unused (null)
                break;
            case 19:
                target = new ReentrantLock(true);
                break;
            case 14:
                target = new TaskState<Object>();
                break;
            case 5:
                target = new SparseArray<Object>();
                break;
            default:
                target = new HashSet<Object>();
                break;
        }
    }

    /**
     * Sends one binder call addressed through the request's D() object, passing a callback binder
     * that wraps the response holder. Kind 8 writes the service's interface token, then 1 followed
     * by the parcelled stub (the marker-then-value layout AIDL uses for a non-null Parcelable),
     * then the callback binder, and makes a synchronous transaction with code 1. Every other kind
     * writes only the token and a ResultCallbackStub and hands the parcel to the stub's own
     * transact with code 1.
     */
    @Override
    public void sendRequest(Object descriptor, Object callback) {
        try {
            switch (this.kind) {
                case 8: {
                    ClientApi client = (ClientApi) this.target;
                    ClientRequest request = (ClientRequest) descriptor;
                    ResponseHolder holder = (ResponseHolder) callback;
                    ClientService service = (ClientService) request.D();

                    ParcelableStub stub = new ParcelableStub(null, null);
                    CallbackStub callbackStub = new CallbackStub(holder);
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken(service.descriptor);
                    int flags = ServiceConstants.code;
                    data.writeInt(1);
                    stub.writeToParcel(data, 0);
                    data.writeStrongBinder(callbackStub);
                    Parcel reply = Parcel.obtain();
                    try {
                        service.binder.transact(1, data, reply, 0);
                        // readException rethrows any exception the remote side wrote into the
                        // reply. The finally recycles both parcels whether or not the call or that
                        // rethrow fails.
                        reply.readException();
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                    break;
                }
                default: {
                    BinderFactory factory = (BinderFactory) this.target;
                    BinderRequest request = (BinderRequest) descriptor;
                    ResponseHolder holder = (ResponseHolder) callback;
                    BinderStub binderStub = (BinderStub) request.D();

                    ResultCallbackStub resultStub = new ResultCallbackStub(holder, 1);
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken(binderStub.descriptor);
                    int flags = BinderDescriptor.code;
                    data.writeStrongBinder(resultStub);
                    binderStub.transact(1, data);
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Installs the sink that logEvent forwards to, replacing whatever target held. The message is
     * logged only when the tag is enabled at DEBUG level (3).
     */
    @Override
    public void setSink(BreadcrumbSink destination) {
        this.target = destination;
        boolean hasLog = Log.isLoggable("FirebaseCrashlytics", 3);
        if (hasLog) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Kind 26 answers the pending GET_EMAIL bridge request with USER_DENIED and logs a deny,
     * skipping each step when its bridge or logger is null. Any other kind treats dismissal as
     * onSecondary, which for a recommendation dialog records a cancel.
     */
    @Override
    public void onDismiss() {
        switch (this.kind) {
            case 26: {
                EmailFlow flow = (EmailFlow) this.target;
                MiniAppBridge bridge = flow.bridge;
                if (bridge != null) {
                    BridgeResponses.DefaultImpls.replyError(bridge, BridgeMethod.GET_EMAIL, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                }
                BridgeEventLogger logger = flow.logger;
                if (logger != null) {
                    logger.logEvent("get_email", "deny");
                    break;
                }
                break;
            }
            default:
                this.onSecondary();
                break;
        }
    }

    /**
     * Deletes a cached file only when its name is missing from keepers and its stored version
     * differs from the cache's current one, so either condition keeps it. With version 5 and
     * keepers [a], file a at version 3 stays, b at 5 stays, and c at 3 is deleted.
     */
    @Override
    public void retainOnly(Object keepers) {
        FileCache cache = (FileCache) this.target;
        List allowed = (List) keepers;

        int version = cache.versionInfo.getVersion();
        List entries = (ArrayList) cache.listFiles();
        int i = 0;
        for (int size = entries.size(); i < size; i++) {
            File file = (File) entries.get(i);
            if (!allowed.contains(file.getName()) && FileCache.readVersion(file) != version) {
                FileCache.delete(file);
            }
        }
    }

    /**
     * Maps column 0 of every row to column 1. A null cursor or zero rows gives an immutable empty
     * map, and a repeated key keeps the last row's value.
     */
    @Override
    public Object provide() {
        ContentQuery query = (ContentQuery) this.target;
        Cursor cursor = query.resolver.query(query.uri, ContentQuery.PROJECTION, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        Map map = null;
        try {
            int i = cursor.getCount();
            if (i != 0) {
                // Up to 256 rows use a CompactMap sized to the count. Above that, a HashMap with
                // load factor 1.0 never resizes while filling, because its table rounds up to a
                // power of two at least the count: 300 rows give 512 slots and a threshold of 512.
                if (i <= 256) {
                    CompactMap arrayMap = new CompactMap(i);
                    map = arrayMap;
                } else {
                    HashMap hashMap = new HashMap(i, 1.0f);
                    map = hashMap;
                }
                while (cursor.moveToNext()) {
                    map.put(cursor.getString(0), cursor.getString(1));
                }
            } else {
                return Collections.emptyMap();
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    /**
     * True only when target's d exists and reports ready; a null d counts as absent instead of
     * throwing.
     */
    @Override
    public boolean isPresent() {
        ResultHolder holder = ((m_2) this.target).d;
        return holder != null && holder.isReady();
    }

    /**
     * Copies the whole stream into destination through a 64 KiB buffer borrowed from the pool. It
     * returns true only when every byte was written and the file closed without error. Any
     * IOException, including failure to open the file, is logged at DEBUG and turns into false.
     * The input stream is left open for the caller.
     */
    @Override
    public boolean encode(Object data, File destination, Options options) {
        InputStream input = (InputStream) data;
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            FileOutputStream out = new FileOutputStream(destination);
            output = out;
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.close();
            success = true;
        } catch (IOException err) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", err);
            }
        } finally {
            // The second close covers the failure path; after a successful close it has no effect.
            // The buffer goes back to the pool on every path, so it must not be used after return.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
        }
        return success;
    }

    /**
     * Kind 27 denies the pending GET_PHONE_NUMBER bridge request and logs a deny. Every other kind
     * takes target as a LeaveGroupController and denies LEAVE_GROUP without logging. Each reply is
     * skipped when its bridge is null.
     */
    @Override
    public void onClick() {
        switch (this.kind) {
            case 27: {
                PhoneFlow flow = (PhoneFlow) this.target;
                MiniAppBridge bridge = flow.bridge;
                if (bridge != null) {
                    BridgeResponses.DefaultImpls.replyError(bridge, BridgeMethod.GET_PHONE_NUMBER, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                }
                BridgeEventLogger logger = flow.logger;
                if (logger != null) {
                    logger.logEvent("get_phone_number", "deny");
                    break;
                }
                break;
            }
            default: {
                MiniAppBridge bridge = ((LeaveGroupController) this.target).bridge;
                if (bridge != null) {
                    BridgeResponses.DefaultImpls.replyError(bridge, BridgeMethod.LEAVE_GROUP, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Drops the event while no sink is set. Otherwise it sends the JSON from serializeEvent
     * prefixed with $A$:, so an event purchase with value 5 arrives as $A$: followed by an object
     * holding name purchase and parameters value 5. A serialization failure is logged as a warning
     * and the event is lost.
     */
    @Override
    public void logEvent(String eventName, Bundle eventArgs) {
        BreadcrumbSink sink = (BreadcrumbSink) this.target;
        if (sink != null) {
            try {
                String serialized = serializeEvent(eventName, eventArgs);
                sink.handleBreadcrumb("$A$:" + serialized);
            } catch (JSONException err) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Marks the task failed with err unless it already finished. The first of failTask and
     * completeTask wins, and later calls return before flushing, so listeners are flushed once.
     * The flush runs after the lock is released, so listeners run without holding state.lock.
     */
    public void failTask(Exception err) {
        TaskState state = (TaskState) this.target;
        synchronized (state.lock) {
            if (state.complete) {
                return;
            }
            state.complete = true;
            state.exception = err;
        }
        state.listeners.flush(state);
    }

    /**
     * Same first-wins rule as failTask, storing value as the result instead of an exception.
     */
    public void completeTask(Object value) {
        TaskState state = (TaskState) this.target;
        synchronized (state.lock) {
            if (state.complete) {
                return;
            }
            state.complete = true;
            state.result = value;
        }
        state.listeners.flush(state);
    }

    /**
     * Turns the response Bundle into an id. registration_id wins; failing that, the unregistered
     * value is returned in its place. Without either, error RST becomes INSTANCE_ID_RESET, any
     * other error string becomes the IOException message, and a missing error or a null bundle
     * becomes SERVICE_NOT_AVAILABLE. These IOExceptions leave undeclared through sneakyThrow.
     */
    @Override
    public Object fetchRegistrationId(TaskRequest request) {
        try {
            Objects.requireNonNull((InstanceIdClient) this.target);
            Bundle bundle = (Bundle) request.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String id = bundle.getString("registration_id");
            if (id == null) {
                id = bundle.getString("unregistered");
                if (id == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    String text = String.valueOf(bundle);
                    int length = text.length();
                    // 21 is the length of Unexpected response: including its trailing space, so
                    // the builder is sized exactly for the message.
                    Log.w("FirebaseInstanceId", Strings.concat(new StringBuilder(length + 21), "Unexpected response: ", text),
                            new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return id;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds an object with name and a parameters object holding one entry per Bundle key. It
     * throws JSONException for values org.json rejects, such as a NaN or infinite double.
     */
    public static String serializeEvent(String str, Bundle bundle) throws JSONException {
        JSONObject obj = new JSONObject();
        JSONObject params = new JSONObject();
        for (String k : bundle.keySet()) {
            Object value = bundle.get(k);
            params.put(k, value);
        }
        obj.put("name", str);
        obj.put("parameters", params);
        return obj.toString();
    }

    /**
     * Kind 26 acts only when permissions is set. It checks the EMAIL permission and, when the
     * flow's disposables exist, subscribes with GeoAction mode 2 for results, mode 3 for errors
     * and an empty completion action, keeping the subscription there; it then logs allow. Any
     * other kind takes target as a RecommendationDialog, records the recommend button, and opens
     * the fragment's app through ActivityHost.
     */
    @Override
    public void onPrimary() {
        switch (this.kind) {
            case 26: {
                EmailFlow flow = (EmailFlow) this.target;
                Permissions permissions = flow.permissions;
                if (permissions != null) {
                    Permissions.Permission permission = Permissions.Permission.EMAIL;
                    Observable observable = ((PermissionManager) permissions).checkPermission(permission);
                    CompositeDisposable disposables = flow.getDisposables();
                    if (disposables != null) {
                        disposables.add(observable.subscribe(new GeoAction(flow, 2), new GeoAction(flow, 3), Functions.EMPTY_ACTION));
                    }
                    BridgeEventLogger logger = flow.logger;
                    if (logger != null) {
                        logger.logEvent("get_email", "allow");
                        break;
                    }
                }
                break;
            }
            default:
                SuperappServices.getSuperappAnalytics().trackRecommendationModal(((RecommendationDialog) this.target).fragment.getApp(), AnalyticsTracker.ModalButton.RECOMMENDATION_MODAL_RECOMMEND);
                ActivityHost.Companion.open(((RecommendationDialog) this.target).fragment.getView(), ((RecommendationDialog) this.target).fragment.getApp(), true, null, null, true, false, 44, null);
                break;
        }
    }

    /**
     * Kind 26 gives the same deny reply and log as onDismiss; any other kind only records the
     * recommendation modal's cancel button.
     */
    @Override
    public void onSecondary() {
        switch (this.kind) {
            case 26: {
                EmailFlow flow = (EmailFlow) this.target;
                MiniAppBridge bridge = flow.bridge;
                if (bridge != null) {
                    BridgeResponses.DefaultImpls.replyError(bridge, BridgeMethod.GET_EMAIL, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                }
                BridgeEventLogger logger = flow.logger;
                if (logger != null) {
                    logger.logEvent("get_email", "deny");
                    break;
                }
                break;
            }
            default:
                SuperappServices.getSuperappAnalytics().trackRecommendationModal(((RecommendationDialog) this.target).fragment.getApp(), AnalyticsTracker.ModalButton.RECOMMENDATION_MODAL_CANCEL);
                break;
        }
    }

    /**
     * Stores success in k and runs h_2.p under lock m. onConnectionFailed takes the same path with
     * the failure result, so p finds k already set either way.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.h_2) this.target).m.lock();
        try {
            Object holder = this.target;
            ((com.google.android.gms.common.api.internal.h_2) holder).k = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.h_2.p((com.google.android.gms.common.api.internal.h_2) holder);
        } finally {
            ((com.google.android.gms.common.api.internal.h_2) this.target).m.unlock();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.h_2) this.target).m.lock();
        try {
            Object holder = this.target;
            ((com.google.android.gms.common.api.internal.h_2) holder).k = connectionResult;
            com.google.android.gms.common.api.internal.h_2.p((com.google.android.gms.common.api.internal.h_2) holder);
        } finally {
            ((com.google.android.gms.common.api.internal.h_2) this.target).m.unlock();
        }
    }

    /**
     * Kind 1 keeps the group's overlay rather than the group, for removeFromOverlay.
     */
    public TaggedHolder(ViewGroup overlay) {
        this.kind = 1;
        this.target = overlay.getOverlay();
    }

    public TaggedHolder(FragmentActivity activity) {
        this.kind = 21;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.target = activity;
    }

    public TaggedHolder(SignUpData2 signUpData) {
        this.kind = 20;
        Intrinsics.checkNotNullParameter(signUpData, "signUpData");
        this.target = signUpData;
    }

    public TaggedHolder(com.google.android.gms.common.api.internal.h_2 target) {
        this.kind = 7;
        this.target = target;
    }

    public TaggedHolder(m_2 delegate) {
        this.kind = 6;
        this.target = delegate;
    }

    public TaggedHolder(EmailFlow flow) {
        this.kind = 26;
        this.target = flow;
    }

    public TaggedHolder(PhoneFlow flow) {
        this.kind = 27;
        this.target = flow;
    }

    public TaggedHolder(LeaveGroupController flow) {
        this.kind = 28;
        this.target = flow;
    }

    /**
     * Kind 24 starts the thread at the given priority before asking for its looper, since
     * getLooper returns null for a thread that was never started. The Handler then posts to that
     * thread.
     */
    public TaggedHolder(String name, int priority) {
        this.kind = 24;
        HandlerThread thread = new HandlerThread(name, priority);
        thread.start();
        this.target = new Handler(thread.getLooper());
    }

    public TaggedHolder(ArrayPool pool) {
        this.kind = 4;
        this.target = pool;
    }

    public TaggedHolder(FileCache cache) {
        this.kind = 13;
        this.target = cache;
    }

    public TaggedHolder(InstanceIdClient idClient) {
        this.kind = 17;
        this.target = idClient;
    }

    public TaggedHolder(ClientApi api) {
        this.kind = 8;
        this.target = api;
    }

    public TaggedHolder(ValueProvider provider) {
        this.kind = 12;
        this.target = provider;
    }

    public TaggedHolder(WebSettingsBoundaryInterface webSettings) {
        this.kind = 2;
        this.target = webSettings;
    }

    public TaggedHolder(WebkitToCompatConverterBoundaryInterface converter) {
        this.kind = 3;
        this.target = converter;
    }

    public TaggedHolder(BinderFactory factory) {
        this.kind = 9;
        this.target = factory;
    }

    public TaggedHolder(rs.a_2 clientFactory) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(clientFactory, "okhttpClientProvider");
        this.target = clientFactory;
    }

    public TaggedHolder(ContentQuery query) {
        this.kind = 10;
        this.target = query;
    }

    public TaggedHolder(RecommendationDialog dialog) {
        this.kind = 29;
        this.target = dialog;
    }

    /**
     * Kind 15 accepts only a 32-byte key: a 31-byte array throws IllegalArgumentException saying
     * the length is not 32. The holder wraps the whole array from offset 0.
     */
    public TaggedHolder(byte[] publicKey) {
        this.kind = 15;
        if (publicKey.length != 32) {
            throw new IllegalArgumentException(String.format("Given public key's length is not %s.", Integer.valueOf(32)));
        }
        int offset = 0;
        int length = publicKey.length;
        this.target = new WrapperHolder(publicKey, offset, length);
    }

    /**
     * Asks the ContextProvider target for a Context on each call and wraps it in a new
     * ContextDelegate.
     */
    @Override
    public Object get() {
        Context context = ((ContextProvider) this.target).get();
        return new ContextDelegate(context);
    }

    /**
     * Returns a read-only view of the HashSet, not a copy, so later changes to the set show
     * through it. The lock on the set is held only while the view is created.
     */
    public Set<AppIdentity> snapshotSet() {
        Set current = (Set) this.target;
        synchronized (current) {
            return Collections.unmodifiableSet(current);
        }
    }

    /**
     * Removes the view from the overlay that the kind 1 constructor stored.
     */
    public void removeFromOverlay(View drawable) {
        ViewGroupOverlay overlay = (ViewGroupOverlay) this.target;
        overlay.remove(drawable);
    }

    /**
     * Stores the global setting's string under key in the kind 23 map, falling back to the
     * fallback's toString. When both are absent nothing is stored, since ConcurrentHashMap rejects
     * null values. Any Throwable is swallowed and leaves the map unchanged. For example, a missing
     * key with fallback 0 stores the string 0.
     */
    public void cacheGlobalSetting(ContentResolver resolver, String key, Object fallback) {
        try {
            String current = Settings.Global.getString(resolver, key);
            if (current == null) {
                current = fallback != null ? fallback.toString() : null;
            }
            if (current == null) {
                return;
            }
            ((ConcurrentHashMap) this.target).put(key, current);
        } catch (Throwable err) {
            return;
        }
    }

    /**
     * Returns false for an empty rule without looking it up. Otherwise the input must match the
     * rule from its start: with acceptPartial a prefix match is enough, and without it the whole
     * input must match. For rule \d{3}, input 1234 returns acceptPartial's value, 123 returns true
     * and a12 returns false.
     */
    public boolean matchesPattern(CharSequence input, RegionMetadata pattern, boolean acceptPartial) {
        String rule = pattern.pattern;
        int length = rule.length();
        if (length == 0) {
            return false;
        }

        PatternCache cache = (PatternCache) this.target;
        Pattern compiled = cache.get(rule);
        Matcher matcher = compiled.matcher(input);
        boolean decided;
        if (matcher.lookingAt()) {
            decided = matcher.matches();
            if (acceptPartial) {
                decided = true;
            }
        } else {
            decided = false;
        }
        return decided;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is required,
        // and the erased cast lets the original throwable propagate. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
