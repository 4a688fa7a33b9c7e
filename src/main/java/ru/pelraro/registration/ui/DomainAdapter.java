package ru.pelraro.registration.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The registration form's mail domains; it keeps the position the domain spinner has chosen.
 */
public class DomainAdapter extends ArrayAdapter<String> {

    private int selectedPosition;

    public DomainAdapter(Context context, int resource, int textViewResourceId, String[] domains) {
        super(context, resource, textViewResourceId, domains);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
