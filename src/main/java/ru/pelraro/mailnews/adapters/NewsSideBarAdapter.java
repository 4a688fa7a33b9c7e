package ru.pelraro.mailnews.adapters;

import android.content.Context;

import ru.pelraro.contentapps.engine.sidebar.SideBarAdapter;

/** The news app's side bar: the engine's rubric rows; the newest one becomes SideBarAdapter.currentAdapter. */
public class NewsSideBarAdapter extends SideBarAdapter {

    public NewsSideBarAdapter(Context context) {
        super(context);
    }
}
