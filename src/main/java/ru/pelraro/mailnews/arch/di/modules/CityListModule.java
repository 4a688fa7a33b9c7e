package ru.pelraro.mailnews.arch.di.modules;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.Module;
import dagger.Provides;

/**
 * How the picker's city list is laid out: one column, top to bottom.
 */
@Module
public class CityListModule {

    @Provides
    public RecyclerView.LayoutManager providesLayoutManager(Activity activity) {
        return new LinearLayoutManager(activity);
    }

    @Provides
    public RecyclerView.RecycledViewPool providesRecycledViewPool() {
        return new RecyclerView.RecycledViewPool();
    }
}
