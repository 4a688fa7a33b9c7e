/*
 * Packs twenty-eight unrelated deferred jobs into one Runnable type: each constructor stores a
 * fixed task number together with the object the job acts on, and run() switches on that number,
 * casts the payload back and does the job. The jobs cover UI work such as scrolling, showing the
 * soft keyboard and hiding sheets and dialogs, clearing encrypted preferences, zipping and pruning
 * a log directory, and loading or saving stat state held in static StatCollector fields. Instances
 * carry no state of their own beyond the two final fields. Kind 17 rethrows its stored throwable
 * and kind 18 always ends by throwing, so callers posting those kinds get an exception out of
 * run().
 */
package app.auth.login3;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import session.AuthInfo;
import action.ActionRunner;
import animation.AnimationHolder;
import ui.binding.ConstraintBinding;
import app.bottomsheet.BottomSheetBase;
import bottomsheet.BottomSheetFragment;
import app.bottomsheet.Onboarding;
import app.cache2.PageCache;
import crypto.SafePrefs;
import fragment.host.Dialog;
import fragment.host.DialogHolder;
import dialog.HostDialogState;
import gcm.VerifyRegistrar;
import auth.input.EditTextController;
import app.phone.ViewPostKeyboardListener;
import keystore.CryptoHolder;
import launch.LaunchTracker;
import app.geolocation.SingleLocationFetcher;
import app.logging.AppLog;
import app.files.CacheRoot;
import app.files.FileManager;
import app.logging2.BaseLogSink;
import app.logging2.LogCollector;
import app.logging2.NullLogSink;
import logging.Logger2;
import app.requests.ResponseParser;

import app.auth.VkSdkCore;
import stat.StatCollector;
import analytics5.EventState;
import analytics5.Platform;
import statstore.StatRecorder;
import app.ui.input.SearchInputBase;
import app.core2.AppUtils;
import verification.VerificationScreen;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity;
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior;

import kotlin.collections.CollectionsKt;
import is.v_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import rs.l_2;

import ru.pelraro.search.searchwidget.ui.search.SearchActivity;

public final class TaskRunnable implements Runnable {
    /**
     * Set once by the constructor that was used; run() uses it both to choose the branch and to
     * decide which type payload is cast to. Constructors set values 0 through 27, and 27 is
     * handled by the default branch.
     */
    public final int taskType;
    /**
     * Its runtime type matches taskType because each constructor sets both fields together and
     * neither can change, which is what keeps the casts in run() from failing.
     */
    public final Object payload;

    public TaskRunnable(LoginPasswordFragment loginPasswordFragment) {
        this.taskType = 0;
        this.payload = loginPasswordFragment;
    }

    public TaskRunnable(l_2 accessTokenProcessor) {
        this.taskType = 1;
        this.payload = accessTokenProcessor;
    }

    public TaskRunnable(VkAskPasswordActivity vkAskPasswordActivity) {
        this.taskType = 2;
        this.payload = vkAskPasswordActivity;
    }

    public TaskRunnable(ViewPostKeyboardListener viewPostKeyboardListener) {
        this.taskType = 3;
        this.payload = viewPostKeyboardListener;
    }

    public TaskRunnable(VerificationScreen verificationScreen) {
        this.taskType = 4;
        this.payload = verificationScreen;
    }

    public TaskRunnable(EditTextController editTextController) {
        this.taskType = 5;
        this.payload = editTextController;
    }

    public TaskRunnable(AnimationHolder animationHolder) {
        this.taskType = 6;
        this.payload = animationHolder;
    }

    public TaskRunnable(SafePrefs safePrefs) {
        this.taskType = 7;
        this.payload = safePrefs;
    }

    public TaskRunnable(BottomSheetBase bottomSheetBase) {
        this.taskType = 8;
        this.payload = bottomSheetBase;
    }

    public TaskRunnable(BottomSheetFragment bottomSheetFragment) {
        this.taskType = 9;
        this.payload = bottomSheetFragment;
    }

    public TaskRunnable(Onboarding onboarding) {
        this.taskType = 10;
        this.payload = onboarding;
    }

    public TaskRunnable(Bundle bundle) {
        this.taskType = 11;
        this.payload = bundle;
    }

    public TaskRunnable(CacheRoot cacheRoot) {
        this.taskType = 12;
        this.payload = cacheRoot;
    }

    public TaskRunnable(NullLogSink nullLogSink) {
        this.taskType = 13;
        this.payload = nullLogSink;
    }

    public TaskRunnable(LogCollector logWriter) {
        this.taskType = 14;
        this.payload = logWriter;
    }

    public TaskRunnable(StatCollector statCollector) {
        this.taskType = 15;
        this.payload = statCollector;
    }

    public TaskRunnable(Platform platform) {
        this.taskType = 16;
        this.payload = platform;
    }

    /**
     * The throwable is kept as given, unwrapped, so run() can rethrow it unchanged whether it is
     * checked or unchecked.
     */
    public TaskRunnable(Throwable th) {
        this.taskType = 17;
        this.payload = th;
    }

    public TaskRunnable(ResponseParser responseParser) {
        this.taskType = 18;
        this.payload = responseParser;
    }

    public TaskRunnable(DialogHolder hostDialogHolder) {
        this.taskType = 19;
        this.payload = hostDialogHolder;
    }

    public TaskRunnable(HostDialogState hostDialogState) {
        this.taskType = 20;
        this.payload = hostDialogState;
    }

    public TaskRunnable(ActionRunner actionRunner) {
        this.taskType = 21;
        this.payload = actionRunner;
    }

    public TaskRunnable(ConstraintBinding constraintBinding) {
        this.taskType = 22;
        this.payload = constraintBinding;
    }

    public TaskRunnable(VerifyRegistrar verifyRegistrar) {
        this.taskType = 23;
        this.payload = verifyRegistrar;
    }

    public TaskRunnable(SearchInputBase inputFragment) {
        this.taskType = 24;
        this.payload = inputFragment;
    }

    public TaskRunnable(SingleLocationFetcher singleLocationFetcher) {
        this.taskType = 25;
        this.payload = singleLocationFetcher;
    }

    public TaskRunnable(SearchActivity searchActivity) {
        this.taskType = 26;
        this.payload = searchActivity;
    }

    public TaskRunnable(RecyclerView recyclerView) {
        this.taskType = 27;
        this.payload = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Kind 0: when the fragment has a scroll view, its vertical offset is set to the login
            // container's bottom edge, so a bottom of 840 px scrolls to y = 840; with no scroll
            // view nothing happens.
            case 0: {
                LoginPasswordFragment fragment = (LoginPasswordFragment) this.payload;
                NestedScrollView scrollView = fragment.getScrollView();
                if (scrollView != null) {
                    scrollView.scrollTo(0, fragment.loginPasswordContainer.getBottom());
                }
                return;
            }
            case 1: {
                l_2 accessTokenProcessor = (l_2) this.payload;
                VkSdkCore vkSdkCore = VkSdkCore.INSTANCE;
                Object keyStorage = vkSdkCore.getConfig().storage;
                // Kind 1: stored keys and values are wiped only when the SDK config's storage is a
                // CryptoHolder; storage of any other type is left as it is.
                CryptoHolder cryptoHolder = keyStorage instanceof CryptoHolder ? (CryptoHolder) keyStorage : null;
                if (cryptoHolder != null) {
                    SafePrefs prefs = cryptoHolder.prefs;
                    // Keys are cleared before values, the same order kind 7 uses.
                    prefs.clearKeys();
                    prefs.clearValues();
                }
                // The current user is synced only after the wipe, and only a non-null result is
                // passed on to the payload's b.
                AuthInfo currentUser = vkSdkCore.syncCurrentUser();
                if (currentUser != null) {
                    accessTokenProcessor.b(currentUser);
                }
                return;
            }
            case 2:
                // Kinds 2 to 6 each forward to a single method, static or instance, on the
                // payload.
                VkAskPasswordActivity.A((VkAskPasswordActivity) this.payload);
                return;
            case 3:
                ((ViewPostKeyboardListener) this.payload).action.invoke();
                return;
            case 4:
                VerificationScreen.onAttachedToFragment((VerificationScreen) this.payload);
                return;
            case 5:
                ((EditTextController) this.payload).showKeyboard();
                return;
            case 6:
                ((AnimationHolder) this.payload).startAnimation();
                return;
            case 7: {
                // Kind 7 clears the encrypted preferences: keys first, then values.
                SafePrefs safePrefs = (SafePrefs) this.payload;
                safePrefs.clearKeys();
                safePrefs.clearValues();
                return;
            }
            case 8:
                ((BottomSheetBase) this.payload).hideAnimated();
                return;
            case 9: {
                // Kind 9 may move the sheet's behavior to another state and then refreshes the
                // content.
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.payload;
                ModalBottomSheetBehavior behavior = bottomSheetFragment.behavior;
                // E is called only when a behavior exists and its j field equals 5; it gets 3 when
                // i is set or the fragment is force-expanded, and 4 only when both are false. The
                // content update below runs in every case, even without a behavior.
                if (behavior != null && behavior.j == 5) {
                    behavior.E(!behavior.i && !bottomSheetFragment.forceExpanded ? 4 : 3);
                }
                bottomSheetFragment.updateContent(bottomSheetFragment.content);
                return;
            }
            case 10: {
                // Kind 10 hides the hosting sheet at once, without animation.
                Onboarding onboarding = (Onboarding) this.payload;
                BottomSheetBase sheet = onboarding.host;
                if (sheet != null) {
                    sheet.hideImmediately();
                }
                // The reference is cleared even when it was already null, so a second run finds
                // nothing to hide.
                onboarding.host = null;
                return;
            }
            case 11: {
                // A null Bundle logs restored false, and any non-null Bundle logs restored true.
                boolean restored = ((Bundle) this.payload) != null;
                Log.d(LaunchTracker.tag, "onAppLaunched restored " + restored + "!");
                for (LaunchTracker.Listener listener : LaunchTracker.listeners) {
                    Objects.requireNonNull(listener);
                }
                return;
            }
            case 12: {
                // Kind 12 rebuilds the archive at cacheRoot.root from the log directory in
                // settings.dir, deletes everything else directly inside that directory, and tells
                // Logger2 listeners whether the archive was written.
                CacheRoot cacheRoot = (CacheRoot) this.payload;
                // The path is read before any deletion so listeners are later told the same path
                // whatever happens.
                String absolutePath = cacheRoot.root.toString();
                FileManager fileManager = cacheRoot.fileManager;
                // An empty path skips the first delete.
                if (!TextUtils.isEmpty(absolutePath)) {
                    fileManager.delete2(new File(absolutePath));
                }
                // Files are listed before root is recreated.
                ArrayList<File> files = CacheRoot.collectFiles(AppUtils.toArrayList(new File[]{new File(cacheRoot.settings.dir)}));
                cacheRoot.fileManager.recreate(cacheRoot.root);
                String dir = cacheRoot.settings.dir;
                File output = cacheRoot.root;
                boolean ok = false;
                // With nothing collected the output is deleted and ok stays false.
                if (files.isEmpty()) {
                    cacheRoot.fileManager.delete2(output);
                } else {
                    ZipOutputStream zipOutputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        byte[] buf = new byte[1024];
                        for (File file : files) {
                            // Missing entries, directories and files under 4 bytes are skipped, so
                            // a 3-byte file never reaches the archive.
                            if (!file.exists() || !file.isFile() || file.length() < 4L) {
                                continue;
                            }
                            // The output is opened lazily on the first qualifying file, so when
                            // none qualify no stream is ever opened.
                            if (fileOutputStream == null) {
                                fileOutputStream = new FileOutputStream(output);
                                zipOutputStream = new ZipOutputStream(fileOutputStream);
                            }
                            if (zipOutputStream == null) {
                                continue;
                            }
                            FileInputStream in = new FileInputStream(file.getAbsolutePath());
                            // entry names are relative to the log directory
                            String substring = file.getAbsolutePath().substring(dir.length());
                            // With dir "/data/logs" and file "/data/logs/app/1.txt" the entry is
                            // named "/app/1.txt".
                            zipOutputStream.putNextEntry(new ZipEntry(substring));
                            while (true) {
                                // Copies in 1024-byte chunks until read returns -1; a 2500-byte
                                // file is written as 1024, 1024 and 452 bytes.
                                int len = in.read(buf);
                                if (len <= 0) {
                                    break;
                                }
                                zipOutputStream.write(buf, 0, len);
                            }
                            zipOutputStream.closeEntry();
                            in.close();
                        }
                        // A zero-length output is deleted, and ok becomes true only otherwise.
                        if (output.length() == 0L) {
                            cacheRoot.fileManager.delete2(output);
                        } else {
                            ok = true;
                        }
                    } catch (Exception e) {
                        // Any exception while zipping deletes the partial output and leaves ok
                        // false.
                        cacheRoot.fileManager.delete2(output);
                    } finally {
                        // The zip stream is closed before the file stream it wraps, and errors
                        // from either close are ignored.
                        if (zipOutputStream != null) {
                            try {
                                zipOutputStream.close();
                            } catch (Exception e) {
                            }
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // Every direct child of the log directory other than root is deleted after the zip
                // step.
                File[] children = new File(cacheRoot.settings.dir).listFiles();
                Iterable staleFiles;
                if (children != null) {
                    ArrayList<File> arrayList = new ArrayList<>();
                    for (File child : children) {
                        // Objects.equals compares the two File paths, so root is spared only when
                        // its path matches the child exactly.
                        if (!Objects.equals(child, cacheRoot.root)) {
                            arrayList.add(child);
                        }
                    }
                    staleFiles = CollectionsKt.toList(arrayList);
                } else {
                    staleFiles = v_2.a;
                }
                for (File file : (Iterable<File>) staleFiles) {
                    cacheRoot.fileManager.delete2(file);
                }
                // Each Logger2 listener gets the path read at the start and whether an archive was
                // kept.
                for (Logger2.Listener listener : Logger2.listeners) {
                    listener.onLog(absolutePath, ok);
                }
                return;
            }
            case 13: {
                // Kind 13 deletes the sink's file while holding its lock, so other code
                // synchronized on the same lock cannot run in between.
                BaseLogSink logSink = (NullLogSink) this.payload;
                synchronized (logSink.lock) {
                    logSink.fileManager.delete2(new File(logSink.filePath));
                }
                return;
            }
            case 14: {
                LogCollector logWriter = (LogCollector) this.payload;
                // Kind 14 clears pending and stored entries as one step under the collector's
                // lock.
                synchronized (logWriter.lock) {
                    logWriter.clearPending();
                    logWriter.clearStored();
                }
                return;
            }
            case 15: {
                // Kind 15 reloads both stat states, but only when a config exists; otherwise the
                // static references stay as they were.
                StatCollector.Config config = StatCollector.config;
                if (config != null) {
                    AtomicReference<EventState> reference;
                    try {
                        StatRecorder recorder = StatCollector.recorder;
                        // The flag picks the store: true for state, false for stateBenchmark. A
                        // null recorder gives a fresh EventState.
                        EventState eventState = recorder != null ? recorder.loadState(true, config.key) : new EventState();
                        reference = new AtomicReference<>(eventState);
                    } catch (Throwable e) {
                        Log.w("Stat", e);
                        EventState eventState = new EventState();
                        reference = new AtomicReference<>(eventState);
                    }
                    // New AtomicReference objects replace the old ones, so code still holding an
                    // old reference keeps seeing the old state.
                    StatCollector.state = reference;
                    AtomicReference<EventState> benchmarkReference;
                    try {
                        StatRecorder recorder = StatCollector.recorder;
                        EventState eventState = recorder != null ? recorder.loadState(false, config.key) : new EventState();
                        benchmarkReference = new AtomicReference<>(eventState);
                    } catch (Throwable e) {
                        Log.w("Stat", e);
                        EventState eventState = new EventState();
                        benchmarkReference = new AtomicReference<>(eventState);
                    }
                    StatCollector.stateBenchmark = benchmarkReference;
                }
                return;
            }
            case 16: {
                // Kind 16 saves both states with the payload platform, mirroring kind 15's flags:
                // true for state, false for stateBenchmark.
                Platform platform = (Platform) this.payload;
                try {
                    StatRecorder recorder = StatCollector.recorder;
                    if (recorder != null) {
                        recorder.saveState((EventState) StatCollector.state.get(), true, platform);
                    }
                } catch (Throwable e) {
                    Log.w(StatCollector.class.getSimpleName(), e);
                }
                // Each save has its own try, so a failed first save still lets the benchmark state
                // be saved.
                try {
                    StatRecorder recorder = StatCollector.recorder;
                    if (recorder != null) {
                        recorder.saveState((EventState) StatCollector.stateBenchmark.get(), false, platform);
                    }
                } catch (Throwable e) {
                    Log.w("Stat", e);
                }
                return;
            }
            case 17:
                // rethrow never returns; the throw only marks the case as ending for the compiler.
                throw rethrow((Throwable) this.payload);
            case 18: {
                ResponseParser apiRequest = (ResponseParser) this.payload;
                // Kind 18 strips the method, v, access_token and sig keys from the parser's own
                // params map, so the payload object is changed too.
                Map params = apiRequest.params;
                params.remove("method");
                params.remove("v");
                params.remove("access_token");
                params.remove("sig");
                PageCache.open("web_persistent_request_queue");
                // always ends with a NullPointerException
                throw null;
            }
            case 19: {
                // Kind 19 dismisses the held dialog, ignoring any exception from dismiss.
                DialogHolder hostDialogHolder = (DialogHolder) this.payload;
                try {
                    Dialog dialog = hostDialogHolder.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // dismiss failures are ignored
                }
                // The reference is cleared even when dismiss threw, so the dialog is never
                // dismissed twice through this holder.
                hostDialogHolder.dialog = null;
                return;
            }
            case 20: {
                HostDialogState hostDialogState = (HostDialogState) this.payload;
                // Kind 20 acts only while showing is true.
                if (hostDialogState.showing) {
                    // The flag is cleared before dismiss, so a repeat run does nothing even if
                    // dismiss throws.
                    hostDialogState.showing = false;
                    hostDialogState.dialog.dismiss();
                }
                return;
            }
            case 21:
                ((ActionRunner) this.payload).run();
                return;
            case 22:
                ((SpringDotsIndicator) ((ConstraintBinding) this.payload).titleText).e();
                return;
            case 23: {
                VerifyRegistrar verifyRegistrar = (VerifyRegistrar) this.payload;
                // Kind 23: requestToken runs before token is read, and any failure in either call
                // is only logged.
                try {
                    try {
                        verifyRegistrar.requestToken();
                        ru.pelraro.libverify.s.a_2.a(verifyRegistrar.context, verifyRegistrar.config.getServerId(), verifyRegistrar.token);
                    } catch (Throwable e) {
                        AppLog.error("GcmRegistrar", "failed to register GCM", e);
                    }
                } finally {
                    // The finally always releases the lock and resets the registering flag, so a
                    // new registration can start even after a failure.
                    verifyRegistrar.lockManager.releaseLock(verifyRegistrar);
                    verifyRegistrar.registering.set(false);
                }
                return;
            }
            case 24: {
                // Kind 24 shows the keyboard only when the fragment is attached to an activity and
                // some view has focus.
                Fragment fragment = (SearchInputBase) this.payload;
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        FragmentActivity fragmentActivity = fragment.requireActivity();
                        InputMethodManager manager = ContextCompat.getSystemService(fragmentActivity, InputMethodManager.class);
                        if (manager != null) {
                            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                            manager.showSoftInput(currentFocus, 1);
                        }
                    }
                }
                return;
            }
            case 25:
                ((SingleLocationFetcher) this.payload).requestLocation();
                return;
            case 26: {
                // Kind 26 does the same as kind 24 directly on the activity, again only when a
                // view has focus.
                Activity activity = (SearchActivity) this.payload;
                View currentFocus = activity.getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager manager = ContextCompat.getSystemService(activity, InputMethodManager.class);
                    if (manager != null) {
                        manager.showSoftInput(currentFocus, 1);
                    }
                }
                return;
            }
            // Kind 27 lands here and jumps the list to its first item without animation.
            default:
                ((RecyclerView) this.payload).scrollToPosition(0);
                return;
        }
    }

    // lets a checked throwable pass through run()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged;
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
