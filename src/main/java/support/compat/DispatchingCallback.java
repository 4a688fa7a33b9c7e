/*
 * Implements many unrelated callback interfaces in one class and routes each call through a single
 * stored delegate. Each constructor fixes a type code together with the delegate. A method that
 * switches on the code casts the delegate to the type its branch expects, and a code with no case
 * label falls to that method's default branch. The behaviours range from player listener
 * notifications, viewability changes and closing ad views, to a gzip JSON POST, frame timing from
 * the display refresh rate, task continuations and local store jobs. Both fields are final, so an
 * instance keeps one delegate and one code for its whole life.
 */
package support.compat;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;

import com.my.target.a1_2;
import com.my.target.c2_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.f0_2;
import com.my.target.f1_2;
import com.my.target.g0_2;
import com.my.target.i0_2;
import com.my.target.m0_2;
import com.my.target.o0_2;
import com.my.target.p1_2;
import com.my.target.r1_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ads.AdData;
import ads.Log2;

import cct.TransportBackend;

import codec.CodecInfo;
import codec.CodecUtil;

import display.AdContainer;

import drm.DrmEvents;

import encoders.DataEncoder;
import encoders.EncodingException;

import extractor.PacketReader;
import extractor.SeekTable;
import extractor.TimestampSeeker;

import files.FileStore;
import files.SessionFileFilter;

import json.JsonEncoder;

import loader.LoadTask;

import logging.Logger;

import messaging.TokenClient;

import meta.Metadata;

import model.BatchedRequest;
import model.LogResponse;
import model.LogResponseImpl;

import persistence.HealthStore;
import persistence.LocalEventStore;
import persistence.SchemaManager;
import persistence.SyncGuard;

import playback.PlaybackHelper;

import player.Format;
import player.MediaInfo;
import player.PlaybackSettings;
import player.Player;
import player.PlayerImpl;

import reports.AnalyticsEvents;
import reports.ReportResult;
import reports.ThreadUtils;

import retry.RetryHelper;

import runtime.TransportContext;

import scheduling.Uploader;
import scheduling.WorkInitializer;

import seeking.SeekMap;

import tasks.Continuation;
import tasks.Task;

import text.StringBuilders;

import util.Consumer;
import util.ListenerSet;

import video.FrameReleaseHelper;
import video.VideoSize;

public final class DispatchingCallback implements RetryHelper.Attempt, SyncGuard.CriticalSection, ListenerSet.Event, Consumer, TimestampSeeker.TimestampConverter, CodecUtil.ScoreProvider, SeekMap.TimeConverter, PlaybackHelper.Callback, FrameReleaseHelper.DisplayHelper.Listener, Continuation, com.my.target.j_2.b_2.a_2, g0_2.a_2, com.my.target.b_2.a_2, o0_2.a_2, m0_2.d_2, r1_2.a_2, c2_2.b_2 {
    /**
     * Final and set only by the constructors; each method casts it to the type its branch needs.
     */
    public final Object delegate;
    // Selects which behaviour of the delegate a callback runs
    public final int dispatchType;

    /**
     * Handles a state flag z. Code 24 acts only while the help view is a direct child of the root
     * view. Any other code (25 from its constructor) forwards only a true value to the visibility
     * listener.
     */
    @Override
    public void a(boolean z) {
        switch (this.dispatchType) {
            case 24: {
                com.my.target.z_2 tracker = (com.my.target.z_2) this.delegate;
                WeakReference<g0_2> helpViewRef = tracker.i;
                // A null reference, as left by the detach step below, ends handling with a log
                // only.
                if (helpViewRef == null) {
                    Log2.log("ViewabilityTracker: weak reference of help view is null");
                } else {
                    g0_2 helpView = helpViewRef.get();
                    // A cleared referent still falls through to setting tracker.i to null, so
                    // later calls stop at the first check.
                    if (helpView == null) {
                        Log2.log("ViewabilityTracker: help view is null");
                    } else {
                        WeakReference<View> rootViewRef = tracker.h;
                        View rootView = rootViewRef != null ? rootViewRef.get() : null;
                        ViewParent parent = helpView.getParent();
                        // The test is on reference identity with the root view. A null parent
                        // fails it even when rootView is also null, and so leads to detaching.
                        if (parent != null && parent == rootView) {
                            // With true, tracker.c() runs first, and tracker.c.a(tracker.a_5)
                            // follows unless both k and d are set. With false, j is cleared before
                            // tracker.c.b(tracker.a_5) is called.
                            if (z) {
                                tracker.c();
                                if (tracker.k && tracker.d) {
                                    return;
                                }
                                tracker.c.a(tracker.a_5);
                                return;
                            }
                            if (tracker.j) {
                                tracker.j = false;
                            }
                            tracker.c.b(tracker.a_5);
                            return;
                        }
                        // Detaching removes the listener from the help view and clears the weak
                        // reference before the field itself is set to null.
                        Log2.log("ViewabilityTracker: onStateChanged viewParent is null or not equals to rootView");
                        helpView.setStateChangedListener(null);
                        tracker.i.clear();
                    }
                    tracker.i = null;
                }
                return;
            }
            default: {
                i0_2 stateView = (i0_2) this.delegate;
                // A false flag does nothing for this code, and a null visibility listener is
                // skipped.
                if (z) {
                    f0_2.a_2 stateListener = (f0_2.a_2) stateView.a_5;
                    AdContainer.VisibilityListener visibilityListener = stateListener.a.g;
                    if (visibilityListener != null) {
                        visibilityListener.onVisible(stateListener.b);
                    }
                }
                return;
            }
        }
    }

    /**
     * Passes the captured value to one player listener. Codes 8 to 12 each choose a listener
     * method, and any other code is treated as a video size change (13 from its constructor). Code
     * 10 reads the settings from componentListener.player when invoke runs, so each listener sees
     * the value current at that moment, not the value at construction.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.dispatchType) {
            case 8: {
                PlaybackSettings settings = (PlaybackSettings) this.delegate;
                Player.Listener playerListener = (Player.Listener) listener;
                int defaultMode = PlayerImpl.DEFAULT_MODE;
                playerListener.onPlaybackSettingsChanged(settings);
                return;
            }
            case 9: {
                MediaInfo mediaInfo = (MediaInfo) this.delegate;
                ((Player.Listener) listener).onMediaInfoChanged(mediaInfo);
                return;
            }
            case 10: {
                PlayerImpl.ComponentListener componentListener = (PlayerImpl.ComponentListener) this.delegate;
                ((Player.Listener) listener).onPlaybackSettingsChanged(componentListener.player.playbackSettings);
                return;
            }
            case 11: {
                Metadata metadata = (Metadata) this.delegate;
                ((Player.Listener) listener).onMetadata(metadata);
                return;
            }
            case 12: {
                List items = (List) this.delegate;
                ((Player.Listener) listener).onListChanged(items);
                return;
            }
            default: {
                VideoSize videoSize = (VideoSize) this.delegate;
                ((Player.Listener) listener).onVideoSizeChanged(videoSize);
                return;
            }
        }
    }

    /**
     * Scores the captured format against one codec: 1 when it is supported, 0 when it is not, and
     * -1 when the query throws DecoderQueryException.
     */
    @Override
    public int getScore(Object codecInfo) {
        Format format = (Format) this.delegate;
        CodecInfo info = (CodecInfo) codecInfo;
        Pattern pattern = CodecUtil.CODEC_PATTERN;
        int score = -1;
        try {
            score = info.isFormatSupported(format) ? 1 : 0;
        } catch (CodecUtil.DecoderQueryException e) {
            // a failed query keeps the score at -1
        }
        return score;
    }

    /**
     * Code 23 only sets flag d on the delegate, code 26 calls its v0(), and any other code
     * finishes the delegate activity (27 from its constructor).
     */
    public void e() {
        switch (this.dispatchType) {
            case 23:
                ((com.my.target.j_2) this.delegate).d = true;
                return;
            case 26:
                ((a1_2) this.delegate).v0();
                return;
            default:
                ((MyTargetActivity) this.delegate).finish();
                return;
        }
    }

    /**
     * Sends one batched request as a gzip-compressed JSON POST and maps the outcome to an
     * HttpResponse. A connection failure while writing gives 500. An encoding error or any other
     * write error gives 400. Redirects 301, 302 and 307 return the Location URL. A 200 returns the
     * wait time parsed from the body. Any other status returns with no URL and a wait of 0.
     * Anything else thrown, including read failures, leaves unchanged through sneakyThrow.
     */
    public Object apply(Object input) throws IOException {
        try {
            TransportBackend backend = (TransportBackend) this.delegate;
            TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) input;
            Logger.info("CctTransportBackend", "Making request to: %s", request.url);
            HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
            // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
            // backend.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(backend.readTimeout);
            connection.setDoOutput(true);
            // Redirects are not followed automatically, so the 30x branch below can hand the
            // Location back to the caller.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            // The key header is sent only when the request carries a key; null sends no header.
            String apiKey = request.apiKey;
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Resources close in reverse order, the gzip stream first, so its trailer is written
            // and the output stream closed before getResponseCode is called.
            try (OutputStream outputStream = connection.getOutputStream();
                 OutputStream stream = new GZIPOutputStream(outputStream)) {
                DataEncoder encoder = backend.encoder;
                BatchedRequest body = request.requestBody;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                ((JsonEncoder) encoder).encode(body, writer);
            } catch (ConnectException | UnknownHostException e) {
                Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new TransportBackend.HttpResponse(500, null, 0L);
            } catch (EncodingException | IOException e) {
                Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                return new TransportBackend.HttpResponse(400, null, 0L);
            }
            // From here on, failures are not turned into a status; they reach the outer catch and
            // are rethrown.
            int responseCode = connection.getResponseCode();
            Logger.info("CctTransportBackend", "Status Code: %d", responseCode);
            Logger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
            Logger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
            // Example: a 307 skips this block and returns with the Location URL, a 404 returns 404
            // with no URL and wait 0, and a 200 parses the body.
            if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                if (responseCode != 200) {
                    return new TransportBackend.HttpResponse(responseCode, null, 0L);
                }
                try (InputStream inputStream = connection.getInputStream();
                     InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream) : inputStream) {
                    long nextRequestWaitMillis = ((LogResponseImpl) LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream)))).nextRequestWaitMillis;
                    return new TransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                }
            }
            // A malformed Location makes new URL throw, and that exception leaves through the
            // outer catch.
            String location = connection.getHeaderField("Location");
            return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Releases the container's controller once. It calls d() and then j(adData) on controller.c,
     * then a() on the controller, and clears container.j so that a second call does nothing.
     */
    public void g() {
        c2_2 container = (c2_2) this.delegate;
        f1_2 controller = container.j;
        if (controller != null) {
            AdData adData = container.a_5;
            controller.c.d();
            controller.c.j(adData);
            container.j.a();
            container.j = null;
        }
    }

    /**
     * Ignores dispatchType and always casts the delegate to Exception, so it expects the Exception
     * constructor (code 14).
     */
    @Override
    public void accept(Object listener) {
        Exception error = (Exception) this.delegate;
        ((DrmEvents.Listener) listener).onError(error);
    }

    /**
     * The period is in nanoseconds per frame, truncated by the cast, and the vsync offset is 80%
     * of it. At 60 Hz, 1e9 / 60 gives 16666666 ns, and 16666666 * 80 / 100 gives 13333332 ns.
     * Multiplying before dividing keeps integer precision. A null display sets both fields to the
     * same negative value in place of a measured period.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper _this = (FrameReleaseHelper) this.delegate;
        if (display != null) {
            _this.refreshPeriodNs = (long) (1.0E9d / display.getRefreshRate());
            _this.vsyncOffsetNs = (_this.refreshPeriodNs * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        _this.refreshPeriodNs = -9223372036854775807L;
        _this.vsyncOffsetNs = -9223372036854775807L;
    }

    /**
     * Code 20 deletes the session's report files and returns whether the report was enqueued. Code
     * 21 counts the latch down and returns null. Any other code (22 from its constructor) turns a
     * reply bundle into a token string or an IOException, and that branch never reads the
     * delegate.
     */
    @Override
    public Object then(Task task) {
        try {
            switch (this.dispatchType) {
                case 20: {
                    AnalyticsEvents analyticsEvents = (AnalyticsEvents) this.delegate;
                    boolean successful = task.isSuccessful();
                    boolean enqueued = false;
                    if (successful) {
                        ReportResult result = (ReportResult) task.getResult();
                        String message = StringBuilders.of("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(result.getSessionId()).toString();
                        // Level 3 is Log.DEBUG, so the success message is written only when debug
                        // logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null);
                        }
                        FileStore fileStore = analyticsEvents.fileStore;
                        String sessionId = result.getSessionId();
                        SessionFileFilter filter = new SessionFileFilter(sessionId);
                        // Files for the session id are collected from all three report directories
                        // and deleted. The return value of delete() is not checked, and enqueued
                        // does not depend on it.
                        for (File file : (List<File>) FileStore.combine(FileStore.listFiles(fileStore.reportsDir, filter),
                                FileStore.listFiles(fileStore.priorityReportsDir, filter), FileStore.listFiles(fileStore.nativeReportsDir, filter))) {
                            file.delete();
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    }
                    return enqueued;
                }
                case 21: {
                    CountDownLatch countDownLatch = (CountDownLatch) this.delegate;
                    ExecutorService executorService = ThreadUtils.EXECUTOR;
                    countDownLatch.countDown();
                    return null;
                }
                default: {
                    Bundle bundle = (Bundle) task.getResultOrThrow(IOException.class);
                    // A null bundle is reported as SERVICE_NOT_AVAILABLE.
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // The lookup order is registration_id, then unregistered, and error only when
                    // both are absent. An error of RST becomes INSTANCE_ID_RESET, any other error
                    // text becomes the exception message, and no error at all logs the bundle and
                    // throws SERVICE_NOT_AVAILABLE.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
                }
            }
        } catch (Throwable thrown) {
            // The IOExceptions thrown above pass through unchanged even though then declares no
            // checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs one store job. Code 2 returns the cleanup result, code 3 resets the uploader metrics,
     * code 4 returns the loaded metrics, and any other code (5 from its constructor) schedules
     * every active context with 1 as the second argument.
     */
    @Override
    public Object execute() {
        switch (this.dispatchType) {
            case 2:
                return ((LocalEventStore) this.delegate).cleanUp();
            case 3:
                ((Uploader) this.delegate).metrics.reset();
                return null;
            case 4:
                return ((HealthStore) this.delegate).loadMetrics();
            default: {
                WorkInitializer initializer = (WorkInitializer) this.delegate;
                for (TransportContext context : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    /**
     * Each constructor stores its argument and fixes the code that selects its branch. A switching
     * method sends any code without a case label to its default branch, whose cast succeeds only
     * for the delegate type that branch expects.
     */
    public DispatchingCallback(SQLiteDatabase delegate) {
        this.dispatchType = 7;
        this.delegate = delegate;
    }

    public DispatchingCallback(PacketReader delegate) {
        this.dispatchType = 17;
        this.delegate = delegate;
    }

    /**
     * Code 15 pairs with convert, which casts to SeekTable without checking the code.
     */
    public DispatchingCallback(SeekTable delegate) {
        this.dispatchType = 15;
        this.delegate = delegate;
    }

    public DispatchingCallback(a1_2 delegate) {
        this.dispatchType = 26;
        this.delegate = delegate;
    }

    /**
     * Code 29 pairs with g, which ignores the code.
     */
    public DispatchingCallback(c2_2 delegate) {
        this.dispatchType = 29;
        this.delegate = delegate;
    }

    /**
     * Code 27 has no case label in e, so e reaches it through its default branch and finishes the
     * activity.
     */
    public DispatchingCallback(MyTargetActivity delegate) {
        this.dispatchType = 27;
        this.delegate = delegate;
    }

    /**
     * Code 25 has no case label in a, so a reaches it through its default branch.
     */
    public DispatchingCallback(i0_2 delegate) {
        this.dispatchType = 25;
        this.delegate = delegate;
    }

    public DispatchingCallback(com.my.target.j_2 delegate) {
        this.dispatchType = 23;
        this.delegate = delegate;
    }

    public DispatchingCallback(p1_2 delegate) {
        this.dispatchType = 28;
        this.delegate = delegate;
    }

    public DispatchingCallback(com.my.target.z_2 delegate) {
        this.dispatchType = 24;
        this.delegate = delegate;
    }

    public DispatchingCallback(LoadTask delegate) {
        this.dispatchType = 18;
        this.delegate = delegate;
    }

    /**
     * Code 1 pairs with apply, which ignores the code and always casts the delegate to
     * TransportBackend.
     */
    public DispatchingCallback(TransportBackend delegate) {
        this.dispatchType = 1;
        this.delegate = delegate;
    }

    /**
     * Code 14 pairs with accept.
     */
    public DispatchingCallback(Exception delegate) {
        this.dispatchType = 14;
        this.delegate = delegate;
    }

    /**
     * Code 12 selects onListChanged in invoke.
     */
    public DispatchingCallback(List delegate) {
        this.dispatchType = 12;
        this.delegate = delegate;
    }

    public DispatchingCallback(CountDownLatch delegate) {
        this.dispatchType = 21;
        this.delegate = delegate;
    }

    public DispatchingCallback(Metadata delegate) {
        this.dispatchType = 11;
        this.delegate = delegate;
    }

    /**
     * Code 19 pairs with updateRefreshRate, which casts without checking the code.
     */
    public DispatchingCallback(FrameReleaseHelper delegate) {
        this.dispatchType = 19;
        this.delegate = delegate;
    }

    /**
     * Code 13 has no case label in invoke, so invoke reaches it through its default branch.
     */
    public DispatchingCallback(VideoSize delegate) {
        this.dispatchType = 13;
        this.delegate = delegate;
    }

    public DispatchingCallback(Uploader delegate) {
        this.dispatchType = 3;
        this.delegate = delegate;
    }

    /**
     * Code 5 has no case label in execute, so execute reaches it through its default branch.
     */
    public DispatchingCallback(WorkInitializer delegate) {
        this.dispatchType = 5;
        this.delegate = delegate;
    }

    public DispatchingCallback(HealthStore delegate) {
        this.dispatchType = 4;
        this.delegate = delegate;
    }

    public DispatchingCallback(LocalEventStore delegate) {
        this.dispatchType = 2;
        this.delegate = delegate;
    }

    public DispatchingCallback(SchemaManager delegate) {
        this.dispatchType = 6;
        this.delegate = delegate;
    }

    public DispatchingCallback(AnalyticsEvents delegate) {
        this.dispatchType = 20;
        this.delegate = delegate;
    }

    /**
     * Code 22 has no case label in then, so then uses its default branch, which reads only the
     * task result and never this delegate.
     */
    public DispatchingCallback(TokenClient delegate) {
        this.dispatchType = 22;
        this.delegate = delegate;
    }

    /**
     * Code 16 pairs with getScore, which casts the delegate to Format without checking the code.
     */
    public DispatchingCallback(Format delegate) {
        this.dispatchType = 16;
        this.delegate = delegate;
    }

    public DispatchingCallback(PlaybackSettings delegate) {
        this.dispatchType = 8;
        this.delegate = delegate;
    }

    public DispatchingCallback(MediaInfo delegate) {
        this.dispatchType = 9;
        this.delegate = delegate;
    }

    public DispatchingCallback(PlayerImpl.ComponentListener delegate) {
        this.dispatchType = 10;
        this.delegate = delegate;
    }

    /**
     * The lookup is done entirely by the seek table's getTimeUs, so this expects the SeekTable
     * constructor.
     */
    @Override
    public long convert(long j) {
        return ((SeekTable) this.delegate).getTimeUs(j);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
