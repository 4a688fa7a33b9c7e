// Stand-in for the VK UI kit's search bar (com.vk.internal.core.ui.search.BaseVkSearchView): a back
// button, the query field (N) and a secondary action button (L, the search parameters), with the
// members the app calls; the query stream C() is built on the field's text changes (usable as RxJava 3 or 2).
package com.vk.internal.core.ui.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;

import textevents.UserInfo;

public class BaseVkSearchView extends LinearLayout {
    // Companion constants: the app reads them only to load the class.
    public static final int ID = 0;
    public static final int e0 = 0;
    private static final Scheduler MAIN = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    /** The secondary action button (search parameters). */
    public final ImageView L;
    /** Receives the editor actions other than IME_ACTION_DONE. */
    public TextView.OnEditorActionListener M;
    /** The query field. */
    public final EditText N;
    private final ImageView backButton;
    private View.OnClickListener onActionSearchQueryClick;
    private boolean voiceInputEnabled;

    public BaseVkSearchView(Context context) {
        this(context, null);
    }

    public BaseVkSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVkSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.backButton = new ImageView(context);
        this.backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(this.backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.N = new EditText(context);
        this.N.setSingleLine(true);
        this.N.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        this.N.setHint(android.R.string.search_go);
        this.N.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                B();
            } else if (this.M != null) {
                this.M.onEditorAction(v, actionId, event);
            }
            return true;
        });
        addView(this.N, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.L = new ImageView(context);
        this.L.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        this.L.setVisibility(GONE);
        addView(this.L, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Kotlin's default-arguments constructor: the mask says which of attrs and defStyleAttr were left out. */
    public BaseVkSearchView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /** Shows or hides the back button. */
    public final void A(boolean showBack) {
        this.backButton.setVisibility(showBack ? VISIBLE : GONE);
    }

    /** Hides the keyboard and takes the focus off the query field. */
    public final void B() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.N.getWindowToken(), 0);
        }
        this.N.clearFocus();
    }

    /**
     * The query's changes, on the main thread, each one delivered once the text has stayed the same
     * for debounceMillis; with emitCurrent the current text comes first.
     */
    public final QueryChanges C(long debounceMillis, boolean emitCurrent) {
        Observable<UserInfo> changes = Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    emitter.onNext(new UserInfo(N, s.toString()));
                }
            };
            N.addTextChangedListener(watcher);
            emitter.setCancellable(() -> N.removeTextChangedListener(watcher));
        });
        Observable<UserInfo> debounced = changes.debounce(debounceMillis, TimeUnit.MILLISECONDS, MAIN);
        return new QueryChanges(emitCurrent ? debounced.startWithItem(new UserInfo(this.N, getQuery())) : debounced);
    }

    /**
     * The query stream in both of the app's Rx forms: an RxJava 3 Observable, and an RxJava 2 source
     * (w = observeOn on the RxJava 2 side, jr.j_2).
     */
    public static final class QueryChanges extends Observable<UserInfo> implements io.reactivex.ObservableSource<UserInfo> {
        private final Observable<UserInfo> source;

        QueryChanges(Observable<UserInfo> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super UserInfo> observer) {
            source.subscribe(observer);
        }

        @Override
        public void subscribe(final io.reactivex.Observer<? super UserInfo> observer) {
            source.subscribe(new io.reactivex.rxjava3.core.Observer<UserInfo>() {
                @Override
                public void onSubscribe(final io.reactivex.rxjava3.disposables.Disposable d) {
                    observer.onSubscribe(io.reactivex.disposables.Disposables.fromAction(d::dispose));
                }

                @Override
                public void onNext(UserInfo value) {
                    observer.onNext(value);
                }

                @Override
                public void onError(Throwable e) {
                    observer.onError(e);
                }

                @Override
                public void onComplete() {
                    observer.onComplete();
                }
            });
        }

        /** observeOn, RxJava 2 form. */
        public jr.j_2<UserInfo> w(io.reactivex.Scheduler scheduler) {
            return jr.j_2.a(this).w(scheduler);
        }
    }

    /** Shows the secondary action button; highlighted marks it (e.g. search parameters set). */
    public final void E(boolean showSecondary, boolean highlighted) {
        this.L.setVisibility(showSecondary ? VISIBLE : GONE);
        this.L.setActivated(highlighted);
    }

    public final String getQuery() {
        return this.N.getText().toString();
    }

    public final void setQuery(String query) {
        this.N.setText(query);
        this.N.setSelection(this.N.getText().length());
    }

    public final void setVoiceInputEnabled(boolean enabled) {
        this.voiceInputEnabled = enabled;
    }

    public final void setSecondaryActionListener(Function0<?> listener) {
        this.L.setOnClickListener(listener == null ? null : v -> listener.invoke());
    }

    public final void setOnBackClickListener(Function0<?> listener) {
        this.backButton.setOnClickListener(listener == null ? null : v -> listener.invoke());
    }

    public final View.OnClickListener getOnActionSearchQueryClick() {
        return this.onActionSearchQueryClick;
    }

    public final void setOnActionSearchQueryClick(View.OnClickListener listener) {
        this.onActionSearchQueryClick = listener;
    }
}
