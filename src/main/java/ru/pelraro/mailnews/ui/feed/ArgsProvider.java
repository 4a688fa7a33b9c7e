/*
 * Turns the fragment's arguments into the feed view model's creation input by handing the rubric
 * id and name to f.l0; ViewModelProvider passes this provider to f.q0.
 */
package ru.pelraro.mailnews.ui.feed;

import a.f;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsProvider extends Lambda<Object> implements Function0<Object> {
    public final FeedFragment fragment;

    public ArgsProvider(FeedFragment feedFragment) {
        super(0);
        this.fragment = feedFragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            // A missing id key reads as 0 and a missing name as null; only an absent Bundle fails.
            return f.l0(arguments.getLong("arg_rubric_id"), arguments.getString("arg_rubric_name"));
        }
        throw new IllegalStateException("Args are null. Create fragment via factory method.".toString());
    }
}
