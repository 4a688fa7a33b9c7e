/*
 * Static helpers shared across the app: collection builders that choose an empty, singleton or
 * copied collection by element count, Parcel boolean encoding, analytics flag strings, and Rx
 * helpers. apiRequest wraps an ApiRequest in a SourceObservable driven by a
 * NetworkRequestSubscriber, subscribes on Schedulers.single and delivers on the Android main
 * thread; apiRequestWithDefaults fills in defaults before calling it. disposeWithActivity ties a
 * Disposable to an ActivityHost's disposables or to an activity's lifecycle. applyAppTheme wraps a
 * Context in a theme style unless ThemeAccentChecker.hasAccentAttr accepts the current theme.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.auth.session.ResultConsumer;
import app.font.Intrinsics;
import app.launch.ActivityDestroyListener;
import app.network.NetworkRequestSubscriber;
import app.requests.CancellableTask;
import app.requests.ResponseParser;
import app.sdk.WebViewCustomizer;
import app.superapp.SuperappServices;
import app.task.ApiManager2;
import app.theme.ThemeAccentChecker;

import analytics4.AnalyticsEvents;
import analytics4.InteractionTimeTracker;

import app.base.ApiRequest;

import kotlin.collections.ArraysKt;
import collections.EmptyList;
import collections.EmptySet;


import auth.AnalyticsEvent;

import or.Functions;

import host.ActivityHost;


import kotlin.jvm.functions.Function0;

import logging.Loggable;

import observables.SourceObservable;

import io.reactivex.Observable;

import ru.pelraro.mailnews.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.rx.Schedulers;

import androidx.appcompat.view.ContextThemeWrapper;

import kotlin.Pair;

import superapp.bridge.ServiceFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppUtils implements Loggable {

    /**
     * Errors go to ResultConsumer.onCloseConsumer; emissions pass through unchanged.
     */
    public static final <T> Observable<T> subscribeQuietly(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        return observable.doOnError(ResultConsumer.onCloseConsumer);
    }

    /**
     * Maps each (event, supplier) pair to an AnalyticsEvent carrying the event's builder, its
     * recorded first and last interaction times as decimal strings, and the supplier's value; a
     * null list gives null rather than an empty list.
     */
    public static final ArrayList<AnalyticsEvent> toAnalyticsEntries(
            List<? extends Pair<? extends AnalyticsEvents.Event, ? extends Function0<String>>> list) {
        ArrayList<AnalyticsEvent> arrayList;

        if (list != null) {
            arrayList = new ArrayList<>();
            for (Pair<? extends AnalyticsEvents.Event, ? extends Function0<String>> pair : list) {
                AnalyticsEvent.Builder createBuilder = pair.getFirst().createBuilder();
                InteractionTimeTracker instance = InteractionTimeTracker.INSTANCE;
                AnalyticsEvents.Event firstEvent = pair.getFirst();

                Intrinsics.checkNotNullParameter(firstEvent, "element");
                InteractionTimeTracker.InteractionTime firstInteraction = InteractionTimeTracker.interactionTimes.get(firstEvent);
                if (firstInteraction == null) {
                    // An event with no recorded interaction falls back to a newly built
                    // InteractionTime instead of failing on null.
                    firstInteraction = new InteractionTimeTracker.InteractionTime(0L, 0L, 3);
                }

                String valueOf = String.valueOf(firstInteraction.firstTime);
                AnalyticsEvents.Event event = pair.getFirst();

                Intrinsics.checkNotNullParameter(event, "element");
                InteractionTimeTracker.InteractionTime interactionTime = InteractionTimeTracker.interactionTimes.get(event);
                if (interactionTime == null) {
                    interactionTime = new InteractionTimeTracker.InteractionTime(0L, 0L, 3);
                }

                String valueOf2 = String.valueOf(interactionTime.lastTime);
                // The supplier is invoked here, once per pair, in list order.
                arrayList.add(new AnalyticsEvent(createBuilder, valueOf, valueOf2, pair.getSecond().invoke()));
            }
        } else {
            arrayList = null;
        }

        return arrayList;
    }

    public static final io.reactivex.disposables.Disposable disposeWithActivity(io.reactivex.disposables.Disposable disposable, ActivityHost activityHost) {
        Activity activity2;
        FragmentActivity componentActivity;
        if (activityHost != null) {
            activity2 = activityHost.getActivity();
        } else {
            activity2 = null;
        }

        if (activity2 instanceof FragmentActivity) {
            componentActivity = (FragmentActivity) activity2;
        } else {
            componentActivity = null;
        }

        // A non-null host takes precedence: the disposable joins the host's disposables and no
        // lifecycle callback is registered.
        if (activityHost != null) {
            activityHost.getDisposables().add(disposable);
        } else if (componentActivity != null) {
            // If the activity is already finishing or destroyed, the disposable is disposed at
            // once instead of being registered.
            if (!componentActivity.isFinishing() && !componentActivity.isDestroyed()) {

                Application application = componentActivity.getApplication();
                // Callbacks registered on the Application fire for every activity, so
                // ActivityDestroyListener is given the specific activity along with the
                // disposable.
                Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityDestroyListener(componentActivity, disposable);
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
            } else {
                disposable.dispose();
            }
        }

        return disposable;
    }

    /**
     * The result is an immutable one-entry map.
     */
    public static final <K, V> Map<K, V> toSingletonMap(Pair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");

        Map<K, V> map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        return map;
    }

    /**
     * Empty input returns the shared EmptySet, one element a Collections.singleton, and more a
     * LinkedHashSet that keeps first-seen order and drops duplicates; setOf("a", "b", "a") gives
     * [a, b], sized with calculateCapacity(3) = 5.
     */
    public static final <T> Set<T> setOf(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");

        Set<T> set;
        if (elements.length > 0) {
            Intrinsics.checkNotNullParameter(elements, "<this>");
            switch (elements.length) {
                case 0:
                    set = EmptySet.INSTANCE;
                    break;
                case 1:
                    set = toSingletonSet(elements[0]);
                    break;
                default:
                    set = new LinkedHashSet<>(calculateCapacity(elements.length));
                    ArraysKt.toCollection(elements, set);
                    break;
            }
        } else {
            set = EmptySet.INSTANCE;
        }

        return set;
    }

    /**
     * No schedulers are applied here; apiRequest adds them.
     */
    public static final <R> Observable<R> buildApiRequest(ApiRequest<R> apiRequest, ApiManager2 apiManager, CancellableTask cancellableTask, String method, boolean flag, ResponseParser<R> responseParser) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(method, "method");
        NetworkRequestSubscriber networkRequestSubscriber = new NetworkRequestSubscriber(cancellableTask, apiRequest, apiManager, method, flag, responseParser);
        SourceObservable<R> sourceObservable = new SourceObservable<>(networkRequestSubscriber);

        return sourceObservable;
    }

    public static final <R> Observable<R> apiRequest(ApiRequest<R> apiRequest, ApiManager2 apiManager, CancellableTask cancellableTask, String method, boolean flag, ResponseParser<R> responseParser) {

        Intrinsics.checkNotNullParameter(apiRequest, "<this>");
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(method, "method");

        // A null cancellableTask is replaced by a new CancellableTask, so the subscriber always
        // gets one; work is subscribed on Schedulers.single and results are observed on the main
        // thread.
        return buildApiRequest(apiRequest,
                apiManager,
                cancellableTask == null ? new CancellableTask() : cancellableTask,
                method,
                flag,
                responseParser).subscribeOn(Schedulers.single).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Always returns a new mutable ArrayList, so later writes to it do not touch the varargs
     * array.
     */
    public static final <T> ArrayList<T> toArrayList(T... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(ArraysKt.asList(elements));
    }

    /**
     * Returns -1 for an empty list.
     */
    public static final <T> int lastIndex(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Duplicates collapse; the capacity from calculateCapacity lets all elements fit under the
     * default 0.75 load factor.
     */
    public static final <T> HashSet<T> toHashSet(T... elements) {
        HashSet<T> hashSet = new HashSet<>(calculateCapacity(elements.length));
        ArraysKt.toCollection(elements, hashSet);
        return hashSet;
    }

    /**
     * Returns "1" or "0": checked state for a CheckBox, non-empty text for other TextViews,
     * otherwise a Boolean view tag; CheckBox is tested first because it is itself a TextView
     * subclass.
     */
    public static final String getViewFlag(View view) {
        if (view instanceof CheckBox) {
            return booleanToFlag(((CheckBox) view).isChecked());
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return booleanToFlag(text != null ? text.toString().length() > 0 : null);
        }
        // A missing or non-Boolean tag yields "0".
        Object tag = view.getTag(R.id.vk_tag_extra_analytics_info);
        return booleanToFlag(tag instanceof Boolean ? (Boolean) tag : null);
    }

    public static final <T> List<T> toSingletonList(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    /**
     * Non-empty input becomes a fixed-size list backed by the array, so later changes to the array
     * show through; empty input gives the shared EmptyList.
     */
    public static final <T> List<T> toReadOnlyList(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        List<T> list;
        if (elements.length > 0) {
            list = ArraysKt.asList(elements);
        } else {
            list = EmptyList.INSTANCE;
        }

        return list;
    }

    public static final <T> List<T> asList(T... elements) {
        return ArraysKt.asList(elements);
    }

    /** Initial capacity for a hash-based collection that should hold the given number of elements. */
    public static final int calculateCapacity(int expectedSize) {
        // Negative sizes are returned unchanged.
        if (expectedSize < 0) {
            return expectedSize;
        }
        // Small sizes get one spare slot: 0 becomes 1 and 2 becomes 3.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Below 2^30 the size is divided by the 0.75 load factor plus one, so the entries fit
        // under the resize threshold: 10 gives (int)(13.33 + 1) = 14.
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75F + 1.0F);
        }
        // Sizes of 2^30 and above are capped at Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }

    /**
     * Always a fresh ArrayList, even for empty input, so the caller may add to it.
     */
    public static final <T> List<T> toMutableList(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(ArraysKt.asList(elements));
    }

    /**
     * Empty lists become the shared EmptyList, one-element lists an immutable singleton copy, and
     * larger lists are returned as the same instance, not copied.
     */
    public static final <T> List<T> normalizeList(List<? extends T> list) {
        List<T> emptyList;

        switch (list.size()) {
            case 0:
                emptyList = EmptyList.INSTANCE;
                break;
            case 1:
                emptyList = (List<T>) toSingletonList(list.get(0));
                break;
            default:
                emptyList = (List<T>) list;
                break;
        }

        return emptyList;
    }

    public static final boolean readBoolean(Parcel parcel) {
        boolean value = false;
        // Any non-zero byte is true, matching writeBoolean, which writes 1 or 0.
        if (parcel.readByte() != 0) {
            value = true;
        }
        return value;
    }

    public static int nextPowerOfTwo(int value) {
        // Smallest power of two not below value, for positive values up to 2^30: 5 gives 1 << (32
        // - 29) = 8, and 8 also gives 1 << (32 - 29) = 8.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    public static final <T> Set<T> toSingletonSet(T element) {
        Set<T> singleton = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    public static final Context applyAppTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Default style kept when the lookup below throws.
        int themeRes = R.style.VkSuperappkit_Light;
        try {
            Resources.Theme theme = context.getTheme();
            Intrinsics.checkNotNullExpressionValue(theme, "theme");
            // A theme that passes hasAccentAttr returns the original context unwrapped; otherwise
            // the style comes from the getInternalUi service, cast to ServiceFactory and given the
            // superapp UI object.
            if (!ThemeAccentChecker.hasAccentAttr(theme)) {
                Object internalUi = SuperappServices.getInternalUi();
                WebViewCustomizer superappUi = SuperappServices.getSuperappUi();
                themeRes = ((ServiceFactory) internalUi).getThemeStyle(superappUi);
            } else {
                return context;
            }
        } catch (Throwable ignored) {
            // fall back to the default theme
        }

        // Any Throwable, including a failed cast, leaves themeRes at the default, so the caller
        // still gets a themed wrapper.
        return new ContextThemeWrapper(context, themeRes);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final String booleanToFlag(Boolean bool) {
        // null and false both map to "0".
        return (bool == null || !bool.booleanValue()) ? "0" : "1";
    }

    public static final <K, V> Map<K, V> firstEntryAsMap(Map<? extends K, ? extends V> map) {
        // Takes the first entry in the map's iteration order; an empty map makes next() throw
        // NoSuchElementException.
        Map.Entry<? extends K, ? extends V> next = map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    /** Calls {@link #apiRequest} with defaults for the parameters whose bits are set in defaultMask. */
    public static Observable apiRequestWithDefaults(ApiRequest apiRequest, ApiManager2 apiManager, CancellableTask cancellableTask, String method, boolean flag, ResponseParser responseParser, int defaultMask) {
        String resolvedMethod;
        boolean resolvedFlag;

        // The 4 bit replaces method with an empty string and the 8 bit replaces flag with false;
        // other bits are ignored here, so a mask of 12 resets both.
        if ((defaultMask & 4) != 0) {
            resolvedMethod = "";
        } else {
            resolvedMethod = method;
        }

        if ((defaultMask & 8) != 0) {
            resolvedFlag = false;
        } else {
            resolvedFlag = flag;
        }

        Observable result = apiRequest(apiRequest, apiManager, cancellableTask, resolvedMethod, resolvedFlag, responseParser);

        return result;
    }

    public static final void writeBoolean(Parcel parcel, boolean value) {
        // One byte per boolean, read back by readBoolean.
        parcel.writeByte(value ? (byte) 1 : 0);
    }

}
