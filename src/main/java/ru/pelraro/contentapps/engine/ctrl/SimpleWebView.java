/*
 * A WebView with long presses disabled that tracks whether it is resumed and can resolve a link
 * before opening it. Attach, detach and temporary detach call onResume and onPause through the
 * Safely wrappers, which set the alive flag; onPause also disposes any pending lookup. loadByUrl
 * asks the network API what the URL points to. While the view is alive, handleUrlResponse then
 * either opens a news article screen or loads the URL in this view.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.network.models.GetObjectIdByUrlResponseWrapper;
import ru.pelraro.mailnews.arch.utils.Constants;

public class SimpleWebView extends WebView {
    /**
     * Stays false from construction until onResume. handleUrlResponse ignores any result that
     * arrives while it is false.
     */
    private boolean alive;

    /**
     * Holds the pending URL lookup, which onPause and each new loadByUrl dispose.
     */
    private Disposable subscription;

    public SimpleWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The listener returns true, so every long press is consumed. The same three setup steps
        // run in every constructor.
        setOnLongClickListener(v -> true);
        setLongClickable(false);
        setAlive(false);
    }

    public boolean isAlive() {
        return alive;
    }

    /**
     * Any Throwable from onPause is swallowed, so the detach callbacks that call this never fail
     * here.
     */
    public void pauseSafely() {
        try {
            onPause();
        } catch (Throwable e) {

        }
    }

    public void resumeSafely() {
        try {
            onResume();
        } catch (Throwable e) {

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeSafely();
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses before super detaches, mirroring onAttachedToWindow, which resumes after super.
        pauseSafely();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        resumeSafely();
    }

    @Override
    public void onPause() {
        super.onPause();
        setAlive(false);
        // Disposing keeps a pending lookup from reaching handleUrlResponse once the view is
        // paused.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setAlive(true);
    }

    @Override
    public void onStartTemporaryDetach() {
        pauseSafely();
        super.onStartTemporaryDetach();
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    /**
     * Resolves the URL through the network API and handles the result on the main thread. Errors
     * are only printed. Each call disposes the previous lookup first.
     */
    public void loadByUrl(String url) {
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = ((MailNewsApplication) getContext().getApplicationContext()).getComponent().getApi()
                .getObjectIdByUrl(url)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .subscribe(x -> this.handleUrlResponse(x, url), Throwable::printStackTrace);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> true);
        setLongClickable(false);
        setAlive(false);
    }

    public SimpleWebView(Context context) {
        super(context);
        setOnLongClickListener(v -> true);
        setLongClickable(false);
        setAlive(false);
    }

    private void handleUrlResponse(GetObjectIdByUrlResponseWrapper response, String url) {
        if (isAlive()) {
            // A null id becomes -1, so the type is never read and the URL is treated as external.
            long id = response.getId() == null ? -1 : response.getId();
            Constants.UrlType urlType = Constants.UrlType.EXTERNAL;
            if (id >= 0) {
                urlType = Constants.UrlType.fromString(response.getType());
            }
            // Example: id 42 with the news type opens the article. Id 42 with any other
            // non-external type still falls through to loadUrl, as does id -1.
            boolean isNewsArticle = urlType == Constants.UrlType.NEWS_ID;
            boolean canOpenWithSdk = urlType != Constants.UrlType.EXTERNAL;
            if (canOpenWithSdk && isNewsArticle) {
                // Opens the article as text without finishing the current activity.
                SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(getContext(),
                        ArticleFace.valueOf(id, ArticleType.TEXT));
                builder.setFinishActivity(false);
                builder.start();
            } else if (!TextUtils.isEmpty(url)) {
                try {
                    loadUrl(url);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
