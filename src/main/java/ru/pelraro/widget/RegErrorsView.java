/*
 * Error panel that collects messages through addError and renders them on show, one inflated row
 * per message inside an inner container. show adds rows for every stored message each time it runs
 * without removing earlier rows, hides the last row's divider and makes the container visible;
 * clear empties both the list and the container.
 */
package ru.pelraro.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import registration.ui.res.R;

public class RegErrorsView extends LinearLayout implements ErrorsSink {

    /**
     * Inner layout from reg_error_container that holds the message rows.
     */
    private LinearLayout container;

    private ArrayList<String> messages;

    public RegErrorsView(Context context) {
        this(context, null);
    }

    public RegErrorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RegErrorsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void addError(String message) {
        messages.add(message);
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        messages = new ArrayList<String>();
        // Inflating with this view as root attaches the container layout directly to it.
        final View layout = LayoutInflater.from(getContext()).inflate(R.layout.reg_error_container, this);
        container = (LinearLayout) layout.findViewById(R.id.linear_container);
    }

    @Override
    public void show() {
        View divider = null;
        for (int i = 0; i < messages.size(); ++i) {
            // Inflated without a parent, so layout params are set explicitly before the row is
            // added.
            final RelativeLayout errorView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.reg_err_item, null);
            errorView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            final TextView section = (TextView) errorView.findViewById(R.id.err_item);
            // Ends up holding only the last row's divider, which is hidden so dividers appear only
            // between messages.
            divider = errorView.findViewById(R.id.err_divider);
            section.setText(messages.get(i));
            container.addView(errorView);
        }
        if (divider != null) {
            divider.setVisibility(GONE);
        }
        container.setVisibility(VISIBLE);
    }

    @Override
    public void clear() {
        // With no stored messages nothing is touched, and the container keeps its current
        // visibility.
        if (!messages.isEmpty()) {
            messages.clear();
            container.removeAllViews();
            container.setVisibility(GONE);
        }
    }
    /** Adds a message, shown by the next showErrors. */
    public void showError(String message) {
        addError(message);
    }

    /**
     * Renders the messages added so far.
     */
    public void showErrors() {
        show();
    }
}
