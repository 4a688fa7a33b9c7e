/*
 * Fetches a captcha bitmap and its id from a server through a GetCaptchaRequest run as an async
 * command, and shows progress on views the caller supplies. startAsync clears the image, shows the
 * progress bar and disables the button before the request starts. onTaskFinished undoes those view
 * changes, shows the bitmap if one arrived and reports to the callback. The views and the callback
 * are held through weak references, so any that were collected are skipped.
 */
package ru.pelraro.registration.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

import ru.pelraro.auth.request.GetCaptchaRequest;
import ru.pelraro.mailbox.cmd.AsyncTaskCmd;
import ru.pelraro.mailbox.cmd.CommandResult;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.PreferenceHostProvider;
import ru.pelraro.resources.AppResources;

/**
 * Asynch task that executes getting captcha bitmap from server
 *
 */
public class LoadCaptchaTask extends AsyncTaskCmd {

    /**
     * onCaptchaLoaded fires only when both a bitmap and an id arrived; any other outcome,
     * including a non-OK status, gives onCaptchaFailed.
     */
    public static interface CaptchaCallback {
        public void onCaptchaLoaded(String captchaId);

        public void onCaptchaFailed();
    }

    /**
     * The callback as the registration screens take it: the loaded captcha's id, or a network
     * error when no captcha came.
     */
    public static interface Callback extends CaptchaCallback {
        public void onCaptchaId(String captchaId);

        public void onNetworkError();

        /**
         * These defaults route the raw events to the screen-facing methods, so an implementer
         * supplies only onCaptchaId and onNetworkError.
         */
        @Override
        public default void onCaptchaLoaded(String captchaId) {
            onCaptchaId(captchaId);
        }

        @Override
        public default void onCaptchaFailed() {
            onNetworkError();
        }
    }

    private final WeakReference<CaptchaCallback> callbackRef;
    private final WeakReference<ImageView> imageRef;
    private final WeakReference<ProgressBar> progressBarRef;
    private final WeakReference<ImageButton> buttonRef;
    private final Context context;

    public LoadCaptchaTask(Context context, CaptchaCallback captchaHandler, ImageView imageView, ProgressBar progressBar, ImageButton button) {
        // The request's host comes from a PreferenceHostProvider given the "doreg_captcha" key and
        // default scheme and host resources.
        super(new GetCaptchaRequest(context, new PreferenceHostProvider(context,
                "doreg_captcha", AppResources.string.doreg_captcha_def_scheme, AppResources.string.doreg_captcha_def_host)));
        callbackRef = new WeakReference<>(captchaHandler);
        imageRef = new WeakReference<>(imageView);
        progressBarRef = new WeakReference<>(progressBar);
        buttonRef = new WeakReference<>(button);
        this.context = context;

    }

    @Override
    protected CommandResult onExecute() {
        // Both entry points go through startAsync, so the views are prepared the same way either
        // way.
        return startAsync();
    }

    @Override
    protected CommandResult startAsync() {
        final ImageView imageView = imageRef.get();
        if (imageView != null) {
            imageView.setImageDrawable(null);
        }
        ProgressBar progressBar = progressBarRef.get();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ImageButton button = buttonRef.get();
        if (button != null) {
            button.setEnabled(false);
        }
        super.startAsync();
        // An empty result is returned at once; the real outcome is read later from
        // getCommand().getResult() in onTaskFinished.
        return new CommandResult();
    }

    @Override
    protected void onTaskFinished() {
        super.onTaskFinished();
        // A cancelled task (replaced by a newer one, or its screen gone) reports nothing.
        if (isCancelled()) {
            return;
        }
        Bitmap bitmap = null;
        String captctaId = null;
        // A status other than OK leaves bitmap and id null, which leads to onCaptchaFailed below.
        CommandStatus status = (CommandStatus) getCommand().getResult();
        if (status instanceof CommandStatus.OK) {
            GetCaptchaRequest.CaptchaData bitmapAndCaptchaKey = (GetCaptchaRequest.CaptchaData) status.getData();
            bitmap = bitmapAndCaptchaKey.getBitmap();
            captctaId = bitmapAndCaptchaKey.getCaptchaId();
        }
        ImageView imageView = imageRef.get();
        // On failure the image stays empty, as startAsync left it.
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        ProgressBar progressBar = progressBarRef.get();
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        ImageButton button = buttonRef.get();
        if (button != null) {
            button.setEnabled(true);
        }
        // The callback is read last, so the views are reset even when detachCallback has cleared
        // it.
        final CaptchaCallback callback = callbackRef.get();
        if (callback != null) {
            if (bitmap != null && captctaId != null) {
                callback.onCaptchaLoaded(captctaId);
            } else {
                callback.onCaptchaFailed();
            }
        }
    }

    /**
     * After this, a finishing load still resets the views but reports to no one.
     */
    public void detachCallback() {
        callbackRef.clear();
    }
}
