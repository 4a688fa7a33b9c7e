/*
 * Shows one news item full screen. Intent extras written by IntentFactory reach the view model
 * through NewsArgsProvider, and the view model's state LiveData decides which of three views is
 * visible. On a Success state the article is placed in the fragment container as a
 * WebViewFragment. The value held in webResult decides what back does: null gives default back
 * handling, SUCCESS reports the result and finishes, and ERROR shows an error popup. The binding
 * is built in onCreate and must exist before any observer callback reads it.
 */
package ru.pelraro.mailnews.ui.newsviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import bs.c_2;


import app.font.Intrinsics;

import webview.WebViewErrorPopupFragment;
import webview.WebViewFragment;

import f.g_2;

import analytics2.OpenFrom;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ui.binding.ErrorViewBinding;

import java.util.Objects;

import k9.z0_2;

import app.migrate.ObserverCallback;

import rs.Function0;
import rs.Function1;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.web.WebViewResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import ss.Lambda;

import app.ui.binding.NewsLargeItemBinding;

import app.ui.listeners.NewsViewerViewModel;
import app.ui.listeners.ResultState;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.WebViewRenderCoroutine;
import app.ui.listeners.NewsViewerResultListener;

public final class NewsViewerActivity extends g_2 {
    /**
     * Callers build the launch intent here; NewsArgsProvider refuses to work without the news data
     * extra that createIntent adds.
     */
    public static final IntentFactory Companion = new IntentFactory(null);

    /**
     * Set in onCreate; each later use checks it for null and throws if it has not been built.
     */
    public NewsLargeItemBinding binding;
    public final Lazy service;
    /**
     * Last outcome reported from the web view; in this class it is read in onBackPressed, where
     * null means no outcome yet.
     */
    public WebViewResult webResult;
    public final Lazy viewModel$delegate;

    /**
     * Observer for the view model state: for Success, Loading or Error it shows exactly one of the
     * fragment container, the progress bar or the error view, and on Success it also loads the
     * article.
     */
    public final class ViewerStateObserver extends Lambda implements Function1 {
        public ViewerStateObserver() {
            super(1);
        }

        @Override // rs.Function1
        public Object b(Object obj) {
            ResultState resultState = (ResultState) obj;
            NewsLargeItemBinding newsLargeItemBinding = NewsViewerActivity.this.binding;
            if (newsLargeItemBinding == null) {
                Intrinsics.q("binding");
                throw null;
            }
            FragmentContainerView fragmentContainerView = (FragmentContainerView) newsLargeItemBinding.dateText;
            Intrinsics.f(fragmentContainerView, "binding.mainActivityFragmentContainer");
            boolean isSuccess = resultState instanceof ResultState.Success;
            // 0 and 8 are View.VISIBLE and View.GONE, so hidden views take no layout space; the
            // progress bar and error view below use the same mapping.
            fragmentContainerView.setVisibility(isSuccess ? 0 : 8);
            NewsLargeItemBinding newsLargeItemBinding2 = NewsViewerActivity.this.binding;
            if (newsLargeItemBinding2 == null) {
                Intrinsics.q("binding");
                throw null;
            }
            ProgressBar progressBar = (ProgressBar) newsLargeItemBinding2.imageView;
            Intrinsics.f(progressBar, "binding.newsViewerLoading");
            progressBar.setVisibility(resultState instanceof ResultState.Loading ? 0 : 8);
            NewsLargeItemBinding newsLargeItemBinding3 = NewsViewerActivity.this.binding;
            if (newsLargeItemBinding3 == null) {
                Intrinsics.q("binding");
                throw null;
            }
            LinearLayout root = (LinearLayout) ((ErrorViewBinding) newsLargeItemBinding3.titleText).first;
            Intrinsics.f(root, "binding.newsViewerError.root");
            root.setVisibility(resultState instanceof ResultState.Error ? 0 : 8);
            if (isSuccess) {
                OpenFrom.Companion companion = OpenFrom.Companion;
                String stringExtra = NewsViewerActivity.this.getIntent().getStringExtra("extra_from");
                // A missing extra becomes the empty string before the lookup, and a null lookup
                // result falls back to PUSH below, so the fragment always receives a non-null
                // origin.
                OpenFrom openFrom = companion.fromValue(stringExtra == null ? "" : stringExtra);
                NewsViewerActivity activity = NewsViewerActivity.this;
                NewsData newsData = ((ResultState.Success) resultState).newsData;
                OpenFrom openFrom2 = openFrom == null ? OpenFrom.PUSH : openFrom;
                // Registered before the fragment is added; registering again under the same key on
                // a later Success replaces the earlier listener rather than adding a second one.
                activity.getSupportFragmentManager()
                        .setFragmentResultListener("web_view_fragment_result_key", activity, new NewsViewerResultListener(activity, 1));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // replace removes whatever fragment is in the container, so a repeated Success
                // swaps in a fresh WebViewFragment instead of stacking them; with no back stack
                // entry, back never returns to the replaced fragment.
                transaction.replace(R.id.mainActivityFragmentContainer,
                        WebViewFragment.Companion.newInstance$default(WebViewFragment.Companion, null, newsData, openFrom2, 1));
                transaction.commit();
            } else if (!Intrinsics.b(resultState, ResultState.Loading.INSTANCE)) {
                Intrinsics.b(resultState, ResultState.Error.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Both delegates resolve on first access. NONE does no locking and expects single-thread use
     * such as the main thread, while SYNCHRONIZED lets concurrent first reads share one service
     * instance.
     */
    public NewsViewerActivity() {
        NewsArgsProvider newsArgsProvider = new NewsArgsProvider();
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy(this, null, null, newsArgsProvider));
        this.service = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLazy(this, null, null));
    }

    @Override
    public void onBackPressed() {
        WebViewResult webViewResult = this.webResult;
        // No result reported by the web view yet: default back handling.
        if (webViewResult == null) {
            super.onBackPressed();
            return;
        }
        // Any stored result other than SUCCESS or ERROR consumes the back press with no action.
        if (webViewResult != WebViewResult.SUCCESS) {
            if (webViewResult == WebViewResult.ERROR) {
                // The popup answers under its own result key; the activity is not finished here,
                // and what follows depends on that listener.
                getSupportFragmentManager().setFragmentResultListener("web_view_error_popup_result_key", this, new NewsViewerResultListener(this, 0));
                Objects.requireNonNull(WebViewErrorPopupFragment.Companion);
                new WebViewErrorPopupFragment().show(getSupportFragmentManager(), null);
                return;
            }
            return;
        }
        NewsViewerViewModel viewModel$app_ruRelease = getViewModel();
        WebViewResult webViewResult2 = WebViewResult.SUCCESS;
        Objects.requireNonNull(viewModel$app_ruRelease);
        Intrinsics.g(webViewResult2, "result");
        // run() is called directly, so the result reaches the view model on this thread before
        // finish() starts closing the activity.
        new WebViewRenderCoroutine(webViewResult2, viewModel$app_ruRelease).run();
        finish();
    }

    public final NewsViewerViewModel getViewModel() {
        return (NewsViewerViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_news_viewer, null, false);
        // missingId moves past each child that is found, so the exception below names the first
        // one that is missing. Example: with the container and error view present but the progress
        // bar absent, missingId ends as newsViewerLoading.
        int missingId = R.id.mainActivityFragmentContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) z0_2.h(view, R.id.mainActivityFragmentContainer);
        if (fragmentContainerView != null) {
            missingId = R.id.newsViewerError;
            View errorView = z0_2.h(view, R.id.newsViewerError);
            if (errorView != null) {
                ErrorViewBinding errorViewBinding = ErrorViewBinding.bind(errorView);
                ProgressBar progressBar = (ProgressBar) z0_2.h(view, R.id.newsViewerLoading);
                if (progressBar != null) {
                    FrameLayout rootLayout = (FrameLayout) view;
                    this.binding = new NewsLargeItemBinding(rootLayout, fragmentContainerView, errorViewBinding, progressBar);
                    setContentView(rootLayout);
                    NewsLargeItemBinding newsLargeItemBinding = this.binding;
                    if (newsLargeItemBinding == null) {
                        Intrinsics.q("binding");
                        throw null;
                    }
                    ((TextView) ((ErrorViewBinding) newsLargeItemBinding.titleText).second).setOnClickListener(new ClickHandler(this));
                    LiveData state = getViewModel().state;
                    // The getViewModel call above creates the view model from the intent extras.
                    // With this activity as owner, LiveData delivers states only while the
                    // activity is started and drops the observer on destroy.
                    state.observe(this, new ObserverCallback(new ViewerStateObserver(), 16));
                    return;
                }
                missingId = R.id.newsViewerLoading;
            }
        }
        // Reached only when a required child is missing; the message carries that id's full
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the view model arguments from the launch intent. Unlike the observer, it passes the
     * origin lookup result on without the PUSH fallback. A missing sent time becomes 0 and a
     * missing analytic link becomes the empty string.
     */
    public final class NewsArgsProvider extends Lambda implements Function0 {
        public NewsArgsProvider() {
            super(0);
        }

        @Override // rs.Function0
        public Object invoke() {
            NewsData newsData = (NewsData) NewsViewerActivity.this.getIntent().getParcelableExtra("extra_news_data");
            if (newsData != null) {
                OpenFrom.Companion companion = OpenFrom.Companion;
                String from = NewsViewerActivity.this.getIntent().getStringExtra("extra_from");
                OpenFrom openFrom = companion.fromValue(from == null ? "" : from);
                long sentTime = NewsViewerActivity.this.getIntent().getLongExtra("extra_sent_time", 0L);
                String pushAnalyticLink = NewsViewerActivity.this.getIntent().getStringExtra("extra_push_analytic_link");
                String link = pushAnalyticLink != null ? pushAnalyticLink : "";
                return c_2.o(newsData, openFrom, sentTime, link);
            }
            // Without the news data extra the view model cannot be built, so the activity fails at
            // its first getViewModel call, which happens in onCreate.
            throw new IllegalStateException("News id is null. Start activity via factory method.".toString());
        }
    }

    public static final class IntentFactory {
        public IntentFactory(DefaultConstructorMarker marker) {
        }

        /**
         * sentTime and pushAnalyticLink may be null: a null sentTime is stored as a null extra
         * that getLongExtra reads back as 0, and a null link is read back as the empty string.
         */
        public final Intent createIntent(Context context, NewsData newsData, OpenFrom openFrom, Long sentTime, String pushAnalyticLink) {
            Intrinsics.g(context, "context");
            Intrinsics.g(newsData, "newsData");
            Intrinsics.g(openFrom, "from");
            Intent intent = new Intent(context, NewsViewerActivity.class);
            intent.putExtra("extra_news_data", newsData);
            // Stored as its string value; readers turn it back into an OpenFrom through
            // OpenFrom.fromValue.
            intent.putExtra("extra_from", openFrom.getValue());
            intent.putExtra("extra_sent_time", sentTime);
            intent.putExtra("extra_push_analytic_link", pushAnalyticLink);
            return intent;
        }
    }
}
