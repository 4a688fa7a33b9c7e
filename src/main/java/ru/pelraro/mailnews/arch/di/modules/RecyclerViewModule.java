/*
 * Builds the touch listener for the city picker's list. A GestureDetector decides whether a touch
 * is a single tap, the tapped row's adapter position is looked up, and the adapter's city at that
 * position picks the action: return the city to the activity, or ask it to refresh when the row
 * holds no city.
 */
package ru.pelraro.mailnews.arch.di.modules;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.models.City;
import ru.pelraro.mailnews.arch.ui.activities.CitySelectorActivity;
import ru.pelraro.mailnews.arch.ui.adapters.CitiesAdapter;

/**
 * Taps on the picker's list: a city row returns that city to the caller, the error row retries.
 * The list is given lazily, since it exists only after the screen's layout is set.
 */
@Module
public class RecyclerViewModule {
    private final Provider<RecyclerView> recyclerView;

    public RecyclerViewModule(Provider<RecyclerView> recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Provides
    public RecyclerView.OnItemTouchListener providesItemTouchListener(CitySelectorActivity activity, CitiesAdapter adapter) {
        GestureDetector taps = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes the detector report the tap, so only a completed
                // single tap gets past the check below.
                return true;
            }
        });
        return new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (!taps.onTouchEvent(e)) {
                    return false;
                }
                // The list is taken from the Provider at tap time, so the view need not exist when
                // the module is built.
                View child = recyclerView.get().findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                // A tap on empty space, or on a row without an adapter position, is not
                // intercepted.
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                City city = adapter.getCity(position);
                if (city != null) {
                    activity.returnCity(city);
                } else {
                    // A null city at a valid position is treated as the error row, and tapping it
                    // retries.
                    activity.onRefresh();
                }
                // Intercepting the tap keeps it from reaching the row's own views.
                return true;
            }
        };
    }
}
