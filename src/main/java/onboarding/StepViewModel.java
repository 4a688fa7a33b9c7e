/*
 * Steps through a list of onboarding screens, publishing the current index as LiveData and a
 * finish event after the last step. next() advances the index only once something has set a first
 * value, and at the end it emits finish instead.
 */
package onboarding;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics2.NotificationAnalytics;

import app.livedata.PendingLiveData;

import kotlin.Pair;

import kotlin.Unit;

import is.v_2;

import app.core2.m_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class StepViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    public final NotificationAnalytics source;

    // index of the shown item, from 0 to the last index of items
    public final MutableLiveData<Integer> indexData = new MutableLiveData<>();

    public final PendingLiveData<Unit> finishEvent = new PendingLiveData<>();

    public final LiveData<Integer> index = this.indexData;

    public final LiveData<Unit> finished = this.finishEvent;

    public List<? extends OnboardingScreen> items;

    public String label;
    /**
     * Kept apart from indexData and starts at -1, so it must be set to a valid index before
     * getCurrentPair is called.
     */
    public int position;

    public StepViewModel(NotificationAnalytics notificationAnalytics) {
        this.source = notificationAnalytics;
        this.items = v_2.a;
        this.label = "";
        this.position = -1;
    }

    public final Pair<String, String> getCurrentPair() {
        // Pairs the label with the analytic name of the item at position; while position is still
        // -1 the list lookup throws.
        return new Pair<>(this.label, this.items.get(this.position).getAnalyticName());
    }

    public final void next() {
        Integer current = this.indexData.getValue();
        // With no index value yet, next() does nothing.
        if (current != null) {
            int intValue = current.intValue();
            // Reaching the index returned by m_2.e(items) emits finish and leaves the index
            // unchanged.
            if (intValue == m_2.e(this.items)) {
                finish();
            } else {
                this.indexData.setValue(intValue + 1);
            }
        }
    }

    public final void finish() {
        this.finishEvent.setValue(Unit.INSTANCE);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
